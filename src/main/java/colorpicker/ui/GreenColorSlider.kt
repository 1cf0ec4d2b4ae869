/*
 * Draws a horizontal slider for the green channel of an IntRgb held in a MutableState: a rounded
 * bar shaded across all green values at the current red and blue, plus a round thumb. Pointer
 * input goes to greenSliderGesture, which writes both the color and a thumb offset. The drawing
 * code reads those two states back, so each write leads to a redraw.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.color.codec.contrastColor
import app.prefs.toComposeColor
import color.IntRgb

@Composable
fun GreenColorSlider(
    color: MutableState<IntRgb>,
    modifier: Modifier = Modifier
) {
    val view = LocalView.current
    // Null until the first press. While it is null, the thumb is placed from the green value
    // instead.
    val thumbOffset = remember { mutableStateOf<Offset?>(null) }

    BoxWithConstraints(modifier = modifier.pointerInput(Unit) { greenSliderGesture(view, color, thumbOffset) }) {
        val colorWidth = maxWidth
        // Half the height serves as both the bar's corner radius and the thumb's radius, which
        // gives the bar a pill shape.
        val radius = maxHeight / 2

        Canvas(modifier = Modifier.fillMaxWidth()) {
            drawSliderCanvas(color, colorWidth, this@BoxWithConstraints, radius, thumbOffset)
        }
    }
}

private fun DrawScope.drawSliderCanvas(
    color: MutableState<IntRgb>,
    colorWidth: Dp,
    scope: BoxWithConstraintsScope,
    radius: Dp,
    thumbOffset: MutableState<Offset?>
) {
    val currentColor = color.value
    // Gradient over every green value, keeping the current red and blue
    val gradientColors = (0..255).map {
        IntRgb(currentColor.red, it, currentColor.blue).toComposeColor()
    }
    drawRoundRect(
        brush = Brush.horizontalGradient(gradientColors),
        topLeft = Offset(0f, 0f),
        size = Size(colorWidth.toPx(), scope.maxHeight.toPx()),
        cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
    )
    // Keeps the thumb center one radius in from each end. For example, width 300px, radius 20px
    // and green 255 give 20 + 1 * 260 = 280.
    val targetX = radius.toPx() + (currentColor.green / 255f) * (colorWidth.toPx() - 2 * radius.toPx())
    // Once a gesture has stored an offset, its x wins over the position derived from green, even
    // if the color is later changed elsewhere.
    val thumbPosition = thumbOffset.value?.x ?: targetX
    val constrainedThumbPosition = thumbPosition.coerceIn(radius.toPx(), colorWidth.toPx() - radius.toPx())
    val encodedColor = contrastColor(currentColor)
    // Outer disc in the contrast color, 3dp inside the bar's edge. The inner disc drawn next is
    // 2dp smaller, which leaves a visible ring.
    drawCircle(encodedColor.toComposeColor(), radius.toPx() - 3.dp.toPx(), Offset(constrainedThumbPosition, radius.toPx()))
    drawCircle(currentColor.toComposeColor(), radius.toPx() - 5.dp.toPx(), Offset(constrainedThumbPosition, radius.toPx()))
}

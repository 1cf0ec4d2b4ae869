/*
 * Draws a horizontal, pill-shaped bar for the current hue and lightness, with a circular thumb,
 * and lets touch set the saturation in a shared Hsl state. The bar's gradient runs from saturation
 * 0 on the left to 1 on the right. The composable remembers an optional touch offset and passes
 * it, with the color state, to saturationBarGesture. The Canvas then redraws from both values.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import color.Hsl
import app.color.codec.contrastColor
import app.prefs.toComposeColor

@Composable
fun SaturationBar(color: MutableState<Hsl>, modifier: Modifier = Modifier) {
    val view = LocalView.current
    // Stays null until the first touch. While it is null, the thumb's x position is derived from
    // the saturation instead.
    val selection = remember { mutableStateOf<Offset?>(null) }

    // Because the key is Unit, the gesture loop is not restarted on recomposition. It sees fresh
    // values by reading through the MutableState objects.
    BoxWithConstraints(modifier = modifier.pointerInput(Unit) {
        awaitEachGesture {
            saturationBarGesture(view, color, selection)
        }
    }) {
        val width = maxWidth
        // Half the height makes the bar's ends semicircular and also sets the size of the thumb.
        val radius = maxHeight / 2
        Canvas(Modifier.fillMaxSize()) {
            drawSaturationBar(color.value, selection.value, width, maxHeight, radius, this)
        }
    }
}

private fun drawSaturationBar(
    hsl: Hsl,
    selected: Offset?,
    width: Dp,
    height: Dp,
    radius: Dp,
    drawScope: DrawScope
) = with(drawScope) {
    val colors = mutableListOf<Color>()
    // There are 101 gradient stops, one per saturation percent, with hue and lightness held fixed.
    for (i in 0..100) {
        val c = Color.hsl(hue = hsl.hue, saturation = i.toFloat() / 100f, lightness = hsl.lightness)
        colors.add(c)
    }
    drawScope.drawRoundRect(
        brush = Brush.horizontalGradient(colors),
        topLeft = Offset(0f, 0f),
        size = Size(
            width = width.toPx(),
            height = height.toPx()
        ),
        cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
    )
    // For a 300px-wide bar with a 20px radius at saturation 0.5, x is 0.5 × 260 + 20 = 150, the
    // centre of the bar.
    val selectionX = selected?.x
        ?: (hsl.saturation * (width.toPx() - 2 * radius.toPx()) + radius.toPx())
    val selectionY = radius.toPx()
    // Keep the selector inside the rounded ends of the bar
    val centerX = selectionX.coerceIn(radius.toPx(), width.toPx() - radius.toPx())

    //draw selection
    drawScope.drawCircle(
        color = contrastColor(hsl).toComposeColor(),
        radius = radius.toPx() - 3.dp.toPx(),
        center = Offset(centerX, selectionY)
    )
    // This fill is 2dp smaller than the contrast circle drawn before it, so a contrasting ring
    // shows around the current color.
    drawScope.drawCircle(
        color = hsl.toComposeColor(),
        radius = radius.toPx() - 5.dp.toPx(),
        center = Offset(centerX, selectionY)
    )
}

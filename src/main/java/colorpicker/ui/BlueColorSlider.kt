/*
 * Draws a horizontal slider for the blue component of a shared color: a rounded track filled with
 * a gradient that varies only blue, plus a two-ring thumb. Pointer input goes to
 * blueSliderGesture, which writes both the color and a remembered thumb position. The canvas reads
 * both, and prefers the touch position over the one computed from the color. Half the box height
 * serves as the corner radius, the thumb's base radius and the inset at both track ends.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.color.codec.contrastColor
import app.prefs.toComposeColor
import color.IntRgb
import kotlin.ranges.coerceIn

@Composable
fun BlueColorSlider(
    color: MutableState<IntRgb>,
    modifier: Modifier = Modifier
) {
    val view = LocalView.current
    // Stays null until the first touch, so until then the thumb is placed from the color alone.
    val position = remember { mutableStateOf<Offset?>(null) }
    BoxWithConstraints(modifier = modifier.pointerInput(Unit) {
        awaitEachGesture { blueSliderGesture(view, color, position) }
    }) {
        val width = maxWidth
        val height = maxHeight / 2
        Canvas(modifier = Modifier.fillMaxWidth()) {
            val originColorVal = color.value
            // One gradient stop for every possible value of the blue component
            val gradientColors = (0..255).map {
                IntRgb(originColorVal.red, originColorVal.green, it).toComposeColor()
            }
            drawRoundRect(
                brush = Brush.horizontalGradient(gradientColors),
                topLeft = Offset(0f, 0f),
                size = Size(width.toPx(), maxHeight.toPx()),
                cornerRadius = CornerRadius(height.toPx(), height.toPx())
            )
            // Maps blue 0..255 onto [height, width - height]; e.g. width 200px, height 20px, blue
            // 255 gives 255/255*160+20 = 180.
            val offsetVal =
                originColorVal.blue / 255f * (width.toPx() - 2 * height.toPx()) + height.toPx()
            // Clamped so a stored touch position cannot push the thumb past the rounded track
            // ends.
            val thumbX = (position.value?.x ?: offsetVal).coerceIn(height.toPx(), width.toPx() - height.toPx())
            val offset = Offset(thumbX, height.toPx())
            // Outer ring in a contrasting color, 2dp larger than the inner fill, keeps the thumb
            // visible on any part of the gradient.
            drawCircle(
                color = contrastColor(originColorVal).toComposeColor(),
                radius = height.toPx() - 3.dp.toPx(),
                center = offset
            )
            drawCircle(
                color = originColorVal.toComposeColor(),
                radius = height.toPx() - 5.dp.toPx(),
                center = offset
            )
        }
    }
}

/*
 * Draws a horizontal slider for the red channel of a shared color: a rounded bar shaded from red 0
 * to 255 at the current green and blue, topped by a two-layer thumb. Touch handling goes to
 * redSliderGesture, which writes both the color state and the thumb offset, and the canvas reads
 * both on each redraw. While the thumb offset is null, the thumb position is derived from the red
 * value.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.color.codec.contrastColor
import app.prefs.toComposeColor
import color.IntRgb

@Composable
fun RedColorSlider(color: MutableState<IntRgb>, modifier: Modifier = Modifier) {
    val view = LocalView.current
    // Null means no gesture has placed the thumb yet.
    val sliderValue = remember { mutableStateOf<Offset?>(null) }
    BoxWithConstraints(
        modifier = modifier.pointerInput(Unit) {
            redSliderGesture(this, view, color, sliderValue)
        }
    ) {
        Canvas(modifier = Modifier.fillMaxWidth()) {
            // Padding is half the height, so the bar's corners become semicircular ends and the
            // thumb fits inside the bar's height.
            drawSlider(color.value, sliderValue.value, maxWidth, maxHeight, maxHeight / 2)
        }
    }
}

private fun DrawScope.drawSlider(color: IntRgb, sliderOffset: Offset?, maxWidth: Dp, maxHeight: Dp, padding: Dp) {
    val width = maxWidth.toPx()
    val paddingPx = padding.toPx()

    // Gradient over the red channel, keeping the current green and blue
    val gradientColors = (0..255).map { red ->
        IntRgb(red, color.green, color.blue).toComposeColor()
    }

    drawRoundRect(
        brush = Brush.horizontalGradient(gradientColors),
        topLeft = Offset(0f, 0f),
        size = Size(width, maxHeight.toPx()),
        cornerRadius = CornerRadius(paddingPx, paddingPx),
    )

    // The track runs from padding to width minus padding; with width 300px and padding 20px, red
    // 255 gives 255/255*260+20 = 280 and red 0 gives 20.
    val defaultOffset = color.red / 255f * (width - 2 * paddingPx) + paddingPx
    // A touch offset takes priority over the red-derived position and is clamped so the thumb
    // center never enters the rounded ends.
    val finalOffset = (sliderOffset?.x ?: defaultOffset).coerceIn(paddingPx, width - paddingPx)

    // The outer disc in the contrast color sits 2dp wider than the inner disc below, leaving a
    // visible ring around the current color.
    drawCircle(
        color = contrastColor(color).toComposeColor(),
        radius = paddingPx - 3.dp.toPx(),
        center = Offset(finalOffset, paddingPx)
    )
    drawCircle(
        color = color.toComposeColor(),
        radius = paddingPx - 5.dp.toPx(),
        center = Offset(finalOffset, paddingPx)
    )
}

/*
 * Draws an HWB selection area for one fixed hue and converts between pointer positions and
 * whiteness and blackness in both directions. ColorPicker remembers an indicator offset and passes
 * it, with the color state, to colorPickerGesture. It redraws through drawColorPicker, which reads
 * both states. The two conversion functions are inverses, so the indicator can be placed from the
 * color alone until a pointer position exists.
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.prefs.toComposeColor
import color.Hwb
import kotlin.math.max

@Composable
fun ColorPicker(color: MutableState<Hwb>, modifier: Modifier = Modifier) {
    val view = LocalView.current
    // Starts unspecified, so the first draw places the indicator from the color rather than from a
    // pointer.
    val offset = remember { mutableStateOf(Offset.Unspecified) }
    BoxWithConstraints(
        modifier
            .pointerInput(Unit) {
            // Passing 0f for both minimums lets whiteness and blackness cover the full 0..1 range.
            colorPickerGesture(view, color, 0f, 0f, offset)
            },
    ) {
        // The lambda reads the color and offset states during drawing, so a change to either
        // redraws the canvas. The lambda is recreated only when the state object or the bounds
        // change.
        val draw: DrawScope.() -> Unit =
            remember(color, maxWidth, maxHeight) { { drawColorPicker(color, offset, maxWidth, maxHeight) } }
        Canvas(Modifier.fillMaxWidth(), onDraw = draw)
    }
}

private fun DrawScope.drawColorPicker(color: MutableState<Hwb>, offset: MutableState<Offset>, maxWidth: Dp, maxHeight: Dp) {
    val width = maxWidth.toPx()
    val height = maxHeight.toPx()
    val snapshot = color.value
    // Full saturation and value give the pure hue shown at the right edge of the horizontal
    // gradient.
    val base = Color.hsv(snapshot.hue, 1f, 1f)
    drawRect(Brush.horizontalGradient(listOf(Color.White, base)), size = Size(width, height))
    // The transparent-to-black overlay darkens toward the bottom, matching blackness = 1 - v in
    // computeFractionFromPointer.
    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)), size = Size(width, height))
    // Without a pointer position yet, place the indicator from the current color.
    val indicatorOffset =
        if (offset.value != Offset.Unspecified) offset.value
        else fractionToOffset(snapshot.whiteness, snapshot.blackness, width, height)
    drawCircle(
        color = snapshot.toComposeColor(),
        radius = 12.dp.toPx(),
        center = indicatorOffset,
        style = Stroke(width = 2.dp.toPx()),
    )
}

internal fun pointerToFraction(x: Float, y: Float, width: Float, height: Float): Pair<Float, Float> =
    computeFractionFromPointer(x, y, width, height)

/**
 * The callee divides by at least 1e-6, so a color with blackness 1 and whiteness 0 still gets an
 * indicator position, at Offset(width, height).
 */
internal fun fractionToOffset(whiteness: Float, blackness: Float, width: Float, height: Float): Offset =
    computeOffsetFromFraction(whiteness, blackness, width, height)

internal fun computeFractionFromPointer(x: Float, y: Float, width: Float, height: Float): Pair<Float, Float> {
    // The area shows saturation along x and value down y; HWB has whiteness = (1 - s) * v and
    // blackness = 1 - v. With width 200 and height 100, a pointer at (50, 25) gives (0.5625, 0.25).
    // Points outside the area clamp to 0..1.
    val nx = (x / width).coerceIn(0f, 1f)
    // Y is flipped so that the top edge has full value and blackness 0, and the bottom edge has
    // blackness 1.
    val ny = (1f - y / height).coerceIn(0f, 1f)
    val whiteness = (1f - nx) * ny
    val blackness = 1f - ny
    return Pair(whiteness, blackness)
}

/**
 * This is the inverse of computeFractionFromPointer: (0.5625, 0.25) in a 200 by 100 area gives
 * Offset(50, 25).
 */
internal fun computeOffsetFromFraction(whiteness: Float, blackness: Float, width: Float, height: Float): Offset =
    Offset((1f - whiteness / max(1f - blackness, 1e-6f)).coerceIn(0f, 1f) * width, blackness * height)

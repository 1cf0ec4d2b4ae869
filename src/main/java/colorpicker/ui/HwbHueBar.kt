/*
 * Draws a rounded bar of hues with a circular thumb, and sets the hue of a shared Hwb state from
 * where the user presses and drags. HueBar's pointer handler maps each clamped touch x onto 0–360,
 * writes that hue into color, and records the touch in thumbOffset. drawHueBar reads both states
 * on each draw. It places the thumb at the touched x when there is one, otherwise at the x derived
 * from the hue.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.color.codec.contrastColor
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import color.Hwb
import color.copy

/**
 * The thumb's track runs from one radius in from the left edge to one radius in from the right, so
 * the whole circle stays inside the rounded bar.
 */
private fun drawHueBar(
    size: Dp,
    drawScope: DrawScope,
    radius: Dp,
    color: MutableState<Hwb>,
    thumbOffset: MutableState<Offset?>,
    box: BoxWithConstraintsScope
) {
    with(drawScope) {
        // Step 5 Draw the hue bar
        val colors = (0..360).map { hue ->
            Color.hsl(
                hue.toFloat(),
                1f,
                0.5f
            )
        }
        // The 361 fully saturated, half-lightness stops are spread over the whole width, including
        // the rounded ends.
        drawScope.drawRoundRect(
            Brush.horizontalGradient(colors),
            topLeft = Offset(0f, 0f),
            size = Size(size.toPx(), box.maxHeight.toPx()),
            cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
        )

        // Step 6 Calculate picker position on hue bar
        val hwb = color.value

        // Maps the hue onto the track; for example, with size 300px, radius 20px and hue 180, the
        // x is 180/360 × 260 + 20 = 150, the middle of the bar.
        val posX = hwb.hue / 360f * (size.toPx() - 2 * radius.toPx()) + radius.toPx()
        // Prefer the touched position, falling back to the one derived from the hue
        val pickerX = (thumbOffset.value?.x ?: posX)
            .coerceIn(radius.toPx(), size.toPx() - radius.toPx())

        // Draw the outer circle of the picker
        drawScope.drawCircle(
            contrastColor(hwb).toComposeColor(),
            radius = radius.toPx() - 3.dp.toPx(),
            center = Offset(pickerX, radius.toPx())
        )

        // Draw the inner circle of the picker
        drawScope.drawCircle(
            hwb.copy(whiteness = 0f, blackness = 0f).toComposeColor(),
            radius = radius.toPx() - 5.dp.toPx(),
            center = Offset(pickerX, radius.toPx()),
        )
    }
}

@Composable
fun HueBar(color: MutableState<Hwb>, modifier: Modifier = Modifier) {
    // Step 1 Get the current activity view
    val view = LocalView.current

    // Step 2 State to store the position of pointer
    val thumbOffset = remember {
        // Stays null until the first press, so the thumb at first follows the hue alone.
        mutableStateOf<Offset?>(null)
    }

    // Step 3 Detect touch and position
    BoxWithConstraints(
        modifier = modifier.pointerInput(Unit) {
            awaitEachGesture {
                val down = awaitFirstDown()
                view.performHaptic(HapticType.BUTTON)
                val width = size.width
                val radius = size.height / 2f
                // Clamping keeps the hue within range: with width 300 and height 40, a press at
                // x=5 clamps to 20, giving hue 0, while x=150 gives (130/260) × 360 = 180.
                val posX = down.position.x.coerceIn(radius, width - radius)
                // Captured once per gesture, so each drag step copies from the press-time value
                // and keeps its whiteness and blackness.
                val hwb = color.value
                color.value = hwb.copy(
                    hue = ((posX - radius) / (width - 2 * radius) * 360f).coerceIn(0f, 360f)
                )
                // Only x is read when drawing; y is just the bar's vertical centre.
                thumbOffset.value = Offset(posX, size.height / 2f)
                // Follow the pointer until it is lifted
                drag(down.id) { change ->
                    val dragX = change.position.x.coerceIn(radius, width - radius)
                    color.value = hwb.copy(
                        hue = ((dragX - radius) / (width - 2 * radius) * 360f).coerceIn(0f, 360f)
                    )
                    thumbOffset.value = Offset(dragX, size.height / 2f)
                    // Consuming each move stops other pointer handlers from also acting on it.
                    change.consume()
                }
            }
        }
    ) { // this: BoxWithConstraintsScope
        // Step 4 Read the width and height of the box
        val size = this.maxWidth
        // Half the height, matching the radius the gesture code derives, so the drawn thumb and
        // the touch mapping use the same track.
        val radius = this.maxHeight / 2

        Canvas(
            modifier = Modifier
                .fillMaxWidth(),
            onDraw = {
                drawHueBar(size, this, radius, color, thumbOffset, this@BoxWithConstraints)
            }
        )
    }
}

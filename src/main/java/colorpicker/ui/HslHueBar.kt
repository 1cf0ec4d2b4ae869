/*
 * Draws a horizontal hue slider and writes the hue picked by touch into a shared
 * MutableState<Hsl>. The pointer handler maps each press and drag position to a hue, stores it in
 * that state and records the finger's pixel position. The canvas reads both to paint a rainbow
 * track and a thumb, placing the thumb at the recorded touch when there is one and otherwise at
 * the spot derived from the current hue.
 */
package colorpicker.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import color.Hsl
import color.copy

@Composable
fun HueBar(
    color: MutableState<Hsl>,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    // Stays null until the first press; nothing here resets it, so after that the thumb follows
    // the last touch.
    val offset = remember {
        mutableStateOf<Offset?>(null)
    }

    BoxWithConstraints(
        modifier = modifier
            .pointerInput(Unit) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    view.performHaptic(HapticType.BUTTON)

                    // The hue runs along the width, inset by the thumb radius (half the height)
                    val width = size.width
                    val halfThumb = size.height / 2f
                    // Clamping keeps the thumb centre inside the rounded ends. Example: width 300,
                    // height 40 gives halfThumb 20, so x lies in 20..280, and x = 150 maps to 130
                    // / 260 * 360 = 180.
                    val x = down.position.x.coerceIn(halfThumb, width - halfThumb)
                    val hsl = color.value
                    color.value = hsl.copy(
                        hue = ((x - halfThumb) / (width - 2 * halfThumb) * 360f).coerceIn(0f, 360f)
                    )
                    offset.value = Offset(x, size.height / 2f)

                    // Each drag step copies the hsl captured at the press, keeping that snapshot's
                    // saturation and lightness.
                    horizontalDrag(down.id) {
                        val x = it.position.x.coerceIn(halfThumb, width - halfThumb)
                        color.value = hsl.copy(
                            hue = ((x - halfThumb) / (width - 2 * halfThumb) * 360f).coerceIn(0f, 360f)
                        )
                        offset.value = Offset(x, size.height / 2f)
                        // Consuming the change stops other handlers from acting on the same
                        // movement.
                        it.consume()
                    }
                }
            }
    ) {
        val width = maxWidth
        val radius = maxHeight / 2
        Canvas(modifier = Modifier.fillMaxWidth()) {
            drawRoundRect(
                brush = Brush.horizontalGradient(
                    (0..360).map { Color.hsl(it.toFloat(), 1f, .5f) }
                ),
                topLeft = Offset(0f, 0f),
                size = Size(width.toPx(), maxHeight.toPx()),
                cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
            )

            val c = color.value
            // Reverses the touch mapping: hue 180 with a 300px width and 20px radius gives 180 /
            // 360 * 260 + 20 = 150.
            val x = c.hue / 360f * (width.toPx() - 2 * radius.toPx()) + radius.toPx()
            val thumbX = (offset.value?.x ?: x).coerceIn(radius.toPx(), width.toPx() - radius.toPx())
            drawCircle(
                color = c.toComposeColor(),
                radius = radius.toPx() - 3.dp.toPx(),
                center = Offset(thumbX, radius.toPx()),
            )

            // A 2dp narrower circle in the pure hue leaves a ring of the actual colour from the
            // first circle showing around it.
            drawCircle(
                color = c.copy(saturation = 1f, lightness = .5f).toComposeColor(),
                radius = radius.toPx() - 5.dp.toPx(),
                center = Offset(thumbX, radius.toPx()),
            )
        }
    }
}

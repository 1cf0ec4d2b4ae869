/*
 * Handles one press-and-drag on the blue slider: the press triggers a haptic and sets blue at
 * once, then each drag move updates it until the pointer lifts. The x position is clamped to the
 * same inset range BlueColorSlider draws, so color and thumb agree.
 */
package colorpicker.ui

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.prefs.HapticType
import app.prefs.performHaptic
import color.IntRgb
import color.copy

// Maps the pointer's x position along the track to the color's blue component
internal suspend fun AwaitPointerEventScope.blueSliderGesture(
    view: View,
    color: MutableState<IntRgb>,
    position: MutableState<Offset?>
) {
    val event = awaitFirstDown()
    view.performHaptic(HapticType.BUTTON)
    val width = size.width
    val height = size.height / 2f
    val offset = event.position.x.coerceIn(height, width - height)
    // Fraction along the usable track; e.g. width 200, height 20, x 100 gives (100-20)/160 = 0.5,
    // so blue 127.
    val startOffset = ((offset - height) / (width - 2 * height)).coerceIn(0f, 1f)
    // Red and green come from this snapshot taken at press, and every drag update copies from it.
    val colorVal = color.value
    color.value = colorVal.copy(blue = (startOffset * 255).toInt())
    position.value = Offset(offset, size.height / 2f)
    drag(event.id) { change ->
        val offset = change.position.x.coerceIn(height, width - height)
        color.value = colorVal.copy(blue = (((offset - height) / (width - 2 * height)).coerceIn(0f, 1f) * 255).toInt())
        position.value = Offset(offset, size.height / 2f)
        // Consumed so other pointer handlers do not also act on this move.
        change.consume()
    }
}

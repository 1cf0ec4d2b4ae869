/*
 * Turns presses and drags on the red slider into updates of the shared color and the thumb
 * position. Each gesture gives haptic feedback, applies the down position immediately, then
 * follows that pointer until release.
 */
package colorpicker.ui

import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.prefs.HapticType
import app.prefs.performHaptic
import color.IntRgb
import color.copy

internal suspend fun redSliderGesture(
    scope: PointerInputScope,
    view: View,
    color: MutableState<IntRgb>,
    sliderValue: MutableState<Offset?>
) {
    scope.awaitEachGesture {
        val down = awaitFirstDown()

        view.performHaptic(HapticType.BUTTON)
        val width = size.width.toFloat()
        val padding = size.height / 2f
        // The color is captured once per gesture, so green and blue come from touch-down and only
        // red changes while dragging.
        val startColor = color.value

        // Maps the touch x to the red channel and the thumb position
        fun update(x: Float) {
            val xPos = x.coerceIn(padding, width - padding)
            // With width 300 and height 40, padding is 20; x 150 gives 130/260 = 0.5, so red
            // becomes 127 because toInt truncates.
            val f = ((xPos - padding) / (width - 2 * padding)).coerceIn(0f, 1f)
            color.value = startColor.copy(red = (f * 255).toInt())
            sliderValue.value = Offset(xPos, padding)
        }

        update(down.position.x)

        drag(down.id) { change ->
            update(change.position.x)
            // Consuming each move keeps other pointer handlers from acting on the same drag.
            change.consume()
        }
    }
}

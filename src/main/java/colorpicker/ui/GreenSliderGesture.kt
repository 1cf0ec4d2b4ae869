/*
 * Turns presses and horizontal drags on the slider into green-channel values. Each gesture clamps
 * the pointer's x to the thumb's travel and maps it onto 0..255. It writes the result into the
 * shared color state and records the thumb position that the slider draws from.
 */
package colorpicker.ui

import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.prefs.HapticType
import app.prefs.performHaptic
import color.IntRgb
import color.copy

internal suspend fun PointerInputScope.greenSliderGesture(view: View, color: MutableState<IntRgb>, thumbOffset: MutableState<Offset?>) {
    awaitEachGesture {
        val down = awaitFirstDown()
        // Haptic feedback fires once per press, not during the drag.
        view.performHaptic(HapticType.BUTTON)
        val sliderWidth = size.width.toFloat()
        val sliderRadius = size.height.toFloat() / 2
        // Clamping to one radius from each end matches where the thumb can be drawn.
        val clampedOffset = (down.position.x).coerceIn(sliderRadius, sliderWidth - sliderRadius)
        // Example: width 300 and height 40 give radius 20 and a travel of 260. x = 150 maps to 130
        // / 260 = 0.5, which is stored as green 127 because toInt truncates 127.5.
        val newGreen = ((clampedOffset - sliderRadius) / (sliderWidth - 2 * sliderRadius)).coerceIn(0f, 1f)
        // Captured once per gesture. Every drag update copies from it, so red and blue stay as
        // they were at the press for the whole drag.
        val currentColor = color.value
        color.value = currentColor.copy(green = (newGreen * 255).toInt())
        thumbOffset.value = Offset(clampedOffset, size.height / 2f)

        // Runs for each horizontal move of the pressed pointer until it lifts or the drag is
        // cancelled.
        horizontalDrag(down.id) {
            updateSliderState(
                sliderRadius = sliderRadius,
                sliderWidth = sliderWidth,
                color = color,
                currentColor = currentColor,
                scope = this@awaitEachGesture,
                thumbOffset = thumbOffset,
                change = it
            )
        }
    }
}

// Maps the dragged x position onto the green channel and moves the thumb there
private fun updateSliderState(
    sliderRadius: Float,
    sliderWidth: Float,
    color: MutableState<IntRgb>,
    currentColor: IntRgb,
    scope: AwaitPointerEventScope,
    thumbOffset: MutableState<Offset?>,
    change: PointerInputChange
) {
    val clampedWheelOffset = change.position.x.coerceIn(sliderRadius, sliderWidth - sliderRadius)
    val green = ((clampedWheelOffset - sliderRadius) / (sliderWidth - 2 * sliderRadius)).coerceIn(0f, 1f)
    color.value = currentColor.copy(green = (green * 255).toInt())
    thumbOffset.value = Offset(clampedWheelOffset, scope.size.height / 2f)
    // Consuming the change keeps other handlers from acting on the same move.
    change.consume()
}

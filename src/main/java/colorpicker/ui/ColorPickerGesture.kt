/*
 * Handles pointer input for the picker. Each press and each drag move is clamped to the area and
 * stored as the indicator offset. It is then turned into whiteness and blackness, which are
 * written to the color state. The two minimums set the lowest value either component can take.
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
import color.Hwb
import color.copy

internal suspend fun PointerInputScope.colorPickerGesture(
    view: View,
    color: MutableState<Hwb>,
    minWhiteness: Float,
    minBlackness: Float,
    offset: MutableState<Offset>,
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        view.performHaptic(HapticType.BUTTON)
        // The size is read at the start of each gesture, so the next press after a resize uses the
        // new bounds.
        val width = size.width.toFloat()
        val height = size.height.toFloat()
        val startX = down.position.x.coerceIn(0f, width)
        val startY = down.position.y.coerceIn(0f, height)
        // The gesture does not reset the offset after release, so the indicator stays where the
        // pointer left it.
        offset.value = Offset(startX, startY)
        val (startWhiteness, startBlackness) = pointerToFraction(startX, startY, width, height)
        val hwb = color.value
        color.value = hwb.copy(
            whiteness = startWhiteness.coerceIn(minWhiteness, 1f),
            blackness = startBlackness.coerceIn(minBlackness, 1f),
        )
        // Drag updates are applied to the color captured at the initial press.
        drag(down.id) { change ->
            val x = change.position.x.coerceIn(0f, width)
            val y = change.position.y.coerceIn(0f, height)
            offset.value = Offset(x, y)
            val (whiteness, blackness) = pointerToFraction(x, y, width, height)
            color.value = hwb.copy(
                whiteness = whiteness.coerceIn(minWhiteness, 1f),
                blackness = blackness.coerceIn(minBlackness, 1f),
            )
            // Consuming each move stops other pointer handlers from acting on the same drag.
            change.consume()
        }
    }
}

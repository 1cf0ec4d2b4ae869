/*
 * Handles one press-and-drag on the bar. It gives haptic feedback on press, maps each pointer x to
 * a saturation, and writes both the color and the thumb offset until the pointer lifts. The x is
 * clamped to half the height from either end, then scaled over the remaining width. For example,
 * with width 300 and height 40, x = 150 gives (150 − 20) / 260 = 0.5.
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
import color.Hsl
import color.copy

internal suspend fun AwaitPointerEventScope.saturationBarGesture(
    view: View,
    color: MutableState<Hsl>,
    selection: MutableState<Offset?>
) {
    val gesture = awaitFirstDown()
    view.performHaptic(HapticType.BUTTON)
    val screenWidth = size.width
    val paddingDp = size.height / 2f
    // Keep the touch inside the rounded ends of the bar
    val touchX = gesture.position.x.coerceIn(paddingDp, screenWidth - paddingDp)

    val newSaturation =
        ((touchX - paddingDp) / (screenWidth - paddingDp * 2)).coerceIn(0f, 1f)
    // Drag updates copy from this value taken at press time, so only the saturation changes during
    // the drag.
    val hsl = color.value
    color.value = hsl.copy(
        saturation = newSaturation
    )
    selection.value = Offset(touchX, paddingDp)
    drag(gesture.id) { change ->
        val dragX = change.position.x.coerceIn(paddingDp, screenWidth - paddingDp)
        val newSaturation =
            ((dragX - paddingDp) / (screenWidth - paddingDp * 2)).coerceIn(
                0f,
                1f
            )
        color.value = hsl.copy(
            saturation = newSaturation
        )
        selection.value = Offset(dragX, paddingDp)
        // Consuming each change keeps other pointer handlers from also acting on this drag.
        change.consume()
    }
}

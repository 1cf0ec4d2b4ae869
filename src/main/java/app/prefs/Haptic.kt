package app.prefs

import android.view.HapticFeedbackConstants
import android.view.View
import ua.com.obrovan.ComposeSettings

enum class HapticType { BUTTON, TICK }

/** A button press or a slider tick felt as a vibration, while the vibration setting is on. */
fun View.performHaptic(type: HapticType) {
    if (!ComposeSettings.VibrationSetting.value) return
    performHapticFeedback(
        when (type) {
            HapticType.BUTTON -> HapticFeedbackConstants.VIRTUAL_KEY
            HapticType.TICK -> HapticFeedbackConstants.CLOCK_TICK
        }
    )
}

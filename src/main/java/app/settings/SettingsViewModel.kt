package app.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import format.ColorFormat
import ua.com.obrovan.ComposeSettings

/** The settings sheet's model: the colour-text formats offered as chips, and storing the chosen one. */
class SettingsViewModel : ViewModel() {

    val options: State<List<ColorFormat>> = mutableStateOf(ColorFormat.all())

    fun selectOption(option: ColorFormat) {
        ComposeSettings.ChoiceSetting.value = option
    }
}

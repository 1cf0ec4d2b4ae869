package slider

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import color.Hsl
import color.copy

/** A slider over the lightness of the colour in [state], from 0 to 1. */
@Composable
fun BrightnessSlider(state: MutableState<Hsl>, modifier: Modifier = Modifier) {
    Slider(
        value = state.value.lightness,
        onValueChange = { state.value = state.value.copy(lightness = it) },
        modifier = modifier,
    )
}

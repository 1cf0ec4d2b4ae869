/*
 * Builds the state for a color screen: the selected color and two settings flows are combined into
 * ColorState and published as LiveData, a bitmap is reduced to swatch colors, and a color can be
 * saved. Each action launches on viewModelScope with Dispatchers.IO and returns its Job.
 */
package app.palette

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import app.color.codec.fromArgb
import app.colorpicker.ColorState
import ua.com.obrovan.data.ColorItem
import usecase.AddColorUseCase
import color.Color2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ua.com.obrovan.ComposeSettings

class PaletteViewModel(
    private val addColorUseCase: AddColorUseCase,
) : ViewModel() {
    /**
     * Holds the current color. StateFlow skips a value equal to the one it holds, so selecting the
     * same color again does not re-emit uiState.
     */
    private val selectedColor = MutableStateFlow<Color2>(
        fromArgb(-1)
    )
    private val nameModeFlow = ComposeSettings.EnumSetting.flow()
    private val languageFlow = ComposeSettings.StyleSetting.flow()
    /**
     * The third flow's value is ignored; it is combined only so a change to it re-emits, with the
     * text read fresh from ChoiceSetting each time.
     */
    val uiState = combine(
        selectedColor,
        nameModeFlow,
        languageFlow
    ) { color, nameMode, _ ->
        ColorState(
            color,
            ComposeSettings.ChoiceSetting.value.format(color),
            nameMode
        )
    }.flowOn(Dispatchers.Default).asLiveData()

    /**
     * This list is not observed. It is filled before showSwatches turns true, and that flag is the
     * signal to read it.
     */
    val swatches: MutableList<Color2> = ArrayList()
    val showSwatches: MutableState<Boolean> = mutableStateOf(false)

    fun selectColor(color: Color2): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            selectedColor.value = color
        }
    }

    fun extractPalette(bitmap: Bitmap): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Keeps up to 50 colors, ordered by pixel population with the most common first.
            Palette.from(bitmap)
                .maximumColorCount(50)
                .generate()
                .swatches
                .sortedByDescending { it.population }
                .map { fromArgb(it.rgb) }
                .also {
                    // Clearing first makes a new bitmap replace the earlier swatches instead of
                    // adding to them.
                    swatches.clear()
                    swatches += it
                }
            showSwatches.value = true
        }
    }

    fun addColor(color: Color2): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The event is logged before the save, so it is sent even if execute then fails.
            Analytics.getInstance().log(
                AnalyticsEvent(AnalyticsEvents.Palette.addColor())
            )
            addColorUseCase.execute(
                listOf(ColorItem(color = color))
            )
        }
    }
}

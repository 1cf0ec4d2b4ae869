package app.palette

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvents
import app.color.codec.fromArgb
import app.color.codec.rgbToColor
import app.colorpicker.ColorState
import app.model.ColorItem
import app.usecase.AddColorUseCase
import color.Color2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import l7.Z_2
import ua.com.obrovan.ComposeSettings

class PaletteViewModel(
    private val addColorUseCase: AddColorUseCase,
) : ViewModel() {
    private val selectedColor = MutableStateFlow<Color2>(
        fromArgb(-1)
    )
    private val paletteFlow = ComposeSettings.EnumSetting.flow()
    private val nameFlow = ComposeSettings.StyleSetting.flow()
    /**
     * The third flow's value is ignored; it is combined only so a change to it re-emits, with the
     * name read fresh from NameSetting each time.
     */
    val uiState = combine(
        selectedColor,
        paletteFlow,
        nameFlow
    ) { color, config, _ ->
        ColorState(
            color,
            ComposeSettings.NameSetting.value().nameOf(color),
            config
        )
    }.flowOn(Z_2.a()).asLiveData()

    val swatches: MutableList<Color2> = ArrayList()
    val loading: MutableState<Boolean> = mutableStateOf(false)

    fun selectColor(color: Color2): Job {
        return viewModelScope.launch(Z_2.b()) {
            selectedColor.value = color
        }
    }

    fun extractPalette(bitmap: Bitmap): Job {
        return viewModelScope.launch(Z_2.b()) {
            // Swatches are ordered by population, largest first, and maximumColorCount limits
            // extraction to at most 50 colors.
            Palette.from(bitmap)
                .maximumColorCount(50)
                .generate()
                .swatches
                .sortedByDescending { it.population }
                .map { rgbToColor(it.rgb) }
                .also {
                    // Clearing first makes each extraction replace the previous list instead of
                    // appending to it.
                    swatches.clear()
                    swatches += it
                }
            loading.value = true
        }
    }

    fun addColor(color: Color2): Job {
        return viewModelScope.launch(Z_2.b()) {
            // The event is logged before the color is stored, so it is sent even if execute
            // throws.
            Analytics.instance().logEvent(
                AnalyticsEvent(AnalyticsEvents.Palette.addColor())
            )
            addColorUseCase.execute(
                listOf(ColorItem(color = color))
            )
        }
    }
}

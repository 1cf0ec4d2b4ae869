/*
 * Drives a palette-generation screen. loadPalettes clears earlier results and selections, then
 * asks the generation service for colors off the main thread. On success it fills results, logs an
 * event, stores today's date and a raised daily count, and re-derives state through refreshState;
 * on a null palette only state becomes ApiError. uiState joins the stored date, count and toggle
 * flows into one flag for the daily limit. addColor saves a picked color through the use case and
 * appends it to selectedColors.
 */
package app.feedback

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.chat.PaletteGenerateService
import app.prefs.startOfDay
import app.prefs.Connectivity
import app.prefs2.DatePreference
import app.prefs2.ZeroIntPreference
import color.Color2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ua.com.obrovan.data.ColorItem
import status.ApiStatus
import ua.com.obrovan.ComposeSettings
import usecase.AddColorUseCase
import java.util.Date

class PaletteViewModel(
    private val applicationContext : Context,
    private val paletteGenerateService : PaletteGenerateService,
    private val addColorUseCase : AddColorUseCase
) : ViewModel() {

    /**
     * Each case's toString returns a fixed short label, so Available prints as NONE rather than
     * its own name.
     */
    interface LoadState {
        data object NoInternet : LoadState { override fun toString() = "INTERNET" }
        data object ApiError : LoadState { override fun toString() = "API" }
        data object CountryBlocked : LoadState { override fun toString() = "COUNTRY" }
        data object Available : LoadState { override fun toString() = "NONE" }
    }

    var query = ""
    val results = mutableStateListOf<Color2>()
    val selectedColors = mutableStateListOf<Color2>()

    var isLoading by mutableStateOf(false)
    var state by mutableStateOf<LoadState>(LoadState.Available)

    private val billing = ComposeSettings.ToggleSetting.flow()
    private val history = DatePreference.flow()
    private val quota = ZeroIntPreference.flow()

    // True when the daily generation limit has been reached today
    val uiState = combine(
        history,
        quota,
        billing,
    ) { lastGeneration, generationCount, _ ->
        val today = lastGeneration.startOfDay()
        // The billing flow only triggers a re-check; the toggle's current value is read directly.
        // For example, a last date earlier today with count 3 and the toggle off gives true, while
        // the same count with yesterday's date gives false.
        today == Date().startOfDay() && generationCount >= 3 && !ComposeSettings.ToggleSetting.value
    }.asLiveData()

    /**
     * Runs on Main, so the append to the Compose state list happens on the main thread, after
     * execute returns.
     */
    fun addColor(color: Color2) = viewModelScope.launch(Dispatchers.Main) {
        this@PaletteViewModel.addColorUseCase.execute(
            listOf(ColorItem(color = color))
        )
        this@PaletteViewModel.selectedColors += color
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Palette.colorAdded()))
    }

    fun clearResults() {
        this@PaletteViewModel.results.clear()
    }

    fun loadPalettes(description: String, count: Int) = viewModelScope.launch(Dispatchers.Default) {
        this@PaletteViewModel.isLoading = true
        // Clearing before the request keeps an old palette and its picks from showing while the
        // new one loads.
        this@PaletteViewModel.selectedColors.clear()
        this@PaletteViewModel.results.clear()
        this@PaletteViewModel.query = description

        val palette = this@PaletteViewModel.paletteGenerateService.generateColors(description, count)
        when {
            palette == null -> {
                this@PaletteViewModel.state = LoadState.ApiError
            }

            else -> {
                this@PaletteViewModel.results.clear()
                this@PaletteViewModel.results.addAll(palette)
                Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Palette.paletteLoaded()))
                // Date and count are written only after a non-null palette, so failed requests
                // never count toward the limit.
                // A count left from another day starts again from zero.
                ComposeSettings.resetDailyCount()
                DatePreference.write(Date())
                // Reads the stored count and writes it back one higher, so a count of 2 becomes 3
                // and uiState then reports the limit unless the toggle is on.
                ZeroIntPreference.write(ZeroIntPreference.read() + 1)
                refreshState()
            }
        }

        this@PaletteViewModel.isLoading = false
    }

    fun refreshState() = viewModelScope.launch(Dispatchers.Default) {
        // Checks run in order, so a blocked region outranks an unavailable API, which outranks
        // being offline.
        this@PaletteViewModel.state = when {
            ComposeSettings.FlagSetting.value == false -> LoadState.CountryBlocked
            ApiStatus.instance().isAvailable == false -> LoadState.ApiError
            Connectivity.isOnline(applicationContext).not() -> LoadState.NoInternet
            else -> LoadState.Available
        }
    }
}

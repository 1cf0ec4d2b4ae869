/*
 * Holds the colors shown by the sheet in a snapshot state list, so Compose redraws when setColors
 * replaces them, and saves a picked color through AddColorUseCase.
 */
package app.colors2

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import color.Color2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.com.obrovan.data.ColorItem
import usecase.AddColorUseCase

class ColorViewModel(private val addColorUseCase: AddColorUseCase) : ViewModel() {
    val colors = mutableStateListOf<Color2>()

    /**
     * The list is cleared and then refilled in one coroutine, so the new list replaces the old one
     * instead of being appended to it.
     */
    fun setColors(colors: List<Color2>): Job = viewModelScope.launch {
        this@ColorViewModel.colors.clear()
        this@ColorViewModel.colors.addAll(colors)
    }

    /**
     * This runs on Dispatchers.IO. It logs the add event first, then passes the color to the use
     * case as a one-item list of ColorItem.
     */
    fun addColor(color: Color2): Job = viewModelScope.launch(Dispatchers.IO) {
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Colors.addColor()))
        addColorUseCase.execute(listOf(ColorItem(color = color)))
    }
}

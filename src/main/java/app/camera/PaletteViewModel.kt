/*
 * Keeps the color picked from a camera image and combines it with the name-mode and language
 * settings into a ColorState, which the UI observes as LiveData. A captured bitmap is reduced to
 * swatches ordered by pixel count, and the UI shows them once showSwatches turns true. Added
 * colors are logged to analytics and passed to the add-color use case.
 */
package app.camera

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import app.color.codec.fromArgb
import app.colorpicker.ColorState
import usecase.AddColorUseCase
import ua.com.obrovan.data.ColorItem
import language.Language
import colornames.ColorNameMode
import color.Color2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ua.com.obrovan.ComposeSettings

class PaletteViewModel(
	private val addColorUseCase: AddColorUseCase,
) : ViewModel() {


	/**
	 * Starts as opaque white, so combine has a first color before selectColor is ever called.
	 */
	private val selectedColor = MutableStateFlow<Color2>(fromArgb(0xFFFFFFFF.toInt()))
	private val nameModeFlow = ComposeSettings.EnumSetting.flow
	private val languageFlow = ComposeSettings.StyleSetting.flow
	/**
	 * Recomputes on Dispatchers.Default when the color or either setting changes; ChoiceSetting is
	 * only read inside the lambda, so a change to it alone does not emit.
	 */
	val paletteState: LiveData<ColorState> = combine(
		selectedColor,
		nameModeFlow,
		languageFlow
	) { color: Color2, nameMode: ColorNameMode, style: Language ->
		ColorState(
			color,
			ComposeSettings.ChoiceSetting.value.format(color),
			nameMode
		)
	}
		.flowOn(Dispatchers.Default)
		.asLiveData()
	/**
	 * Filled on an IO thread by extractPalette; the list itself is not observable, so the UI
	 * relies on showSwatches to know when to read it.
	 */
	val swatches = mutableListOf<Color2>()
	var showSwatches = mutableStateOf(false)
		private set

	fun selectColor(color: Color2): Job = viewModelScope.launch(Dispatchers.IO) {
		selectedColor.value = color
	}

	fun extractPalette(bitmap: Bitmap): Job = viewModelScope.launch(Dispatchers.IO) {
		// Each side is halved, e.g. 1080x1920 becomes 540x960, which makes palette generation
		// cheaper. A side of 1 pixel stays 1.
		val scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 2), maxOf(1, bitmap.height / 2), true)
		val palette = Palette.from(scaledBitmap)
			.maximumColorCount(50)
			.generate()
		// Cleared first so each new bitmap replaces the earlier swatches instead of adding to
		// them.
		swatches.clear()
		// most frequent colors first
		swatches += palette.swatches
			.sortedByDescending { it.population }
			.map { fromArgb(it.rgb) }
		showSwatches.value = true
	}

	fun addColor(color: Color2): Job = viewModelScope.launch(Dispatchers.IO) {
		Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Palette.colorAdded()))
		addColorUseCase.execute(listOf(ColorItem(color = color)))
	}

}

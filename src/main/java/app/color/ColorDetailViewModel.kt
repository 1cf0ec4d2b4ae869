/*
 * Builds the colour detail screen's content off the main thread and publishes it through two
 * LiveData streams, and also saves or copies a colour on request. loadColorDetails fills colors
 * with a header plus text rows and fills details with titled lists of related colours. It posts
 * both only after everything is built. addColor logs an analytics event before handing the colour
 * to the add use case.
 */
package app.color

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import color.Color2
import colorinfo.DeltaE
import app.prefs.copyToClipboard
import app.color.codec.toHex
import format.ColorFormat
import ua.com.obrovan.R
import ua.com.obrovan.data.ColorItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import units.UnitFormatter
import usecase.AddColorUseCase
import java.util.Locale
import kotlin.math.roundToInt

class ColorDetailViewModel(private val addColorUseCase: AddColorUseCase): ViewModel() {
    /**
     * Starts empty, so observers see an empty list until loadColorDetails posts a result. The same
     * holds for details below.
     */
    private val mutableColors = MutableLiveData<List<Any>>(emptyList())
    val colors: LiveData<List<Any>> = mutableColors

    private val mutableDetails = MutableLiveData<List<Any>>(emptyList())
    val details: LiveData<List<Any>> = mutableDetails

    /**
     * Each call rebuilds both lists from scratch on the IO dispatcher, so a later call replaces
     * the earlier result. The work is cancelled with the ViewModel's scope.
     */
    fun loadColorDetails(context: Context, title: String?, color: Color2) = viewModelScope.launch(Dispatchers.IO) {
        // Runs before every other DeltaE call in this method, on the same background coroutine.
        DeltaE.load(context)
        // The row order is fixed: header, one row per ColorFormat entry, then delta E, wavelength
        // and frequency. Delta E is scaled by 100 with two decimals under Locale.ENGLISH, so
        // 0.1234 shows as 12.34% with a dot separator in any locale. Wavelength and frequency show
        // the not-applicable string when the value is NaN or infinite, and a wavelength of 532.6
        // shows as ≈ 533nm.
        val items = listOf(
            ColorDetailItem.Header(
                title,
                color,
            ),
        ) + ColorFormat.all().map {
            ColorDetailItem.Property(
                name = it.label,
                value = it.format(color),
            )
        } + ColorDetailItem.Property(
            context.getString(R.string.delta_e),
            String.format(Locale.ENGLISH, "%.2f", DeltaE.distance(color) * 100) + '%',
        ) + ColorDetailItem.Property(
            context.getString(R.string.wavelength),
            DeltaE.wavelength(color).takeIf { it.isFinite() }?.roundToInt()?.toString()?.let { "\u2248 ${it}nm" }
                ?: context.getString(R.string.not_applicable),
        ) + ColorDetailItem.Property(
            context.getString(R.string.frequency),
            DeltaE.frequency(color).takeIf { it.isFinite() }?.let { UnitFormatter.withPrefix(it, 0) }
                ?.let { "\u2248 ${it.first}${it.second}Hz" }
                ?: context.getString(R.string.not_applicable),
        )

        val groups = buildList {
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.nearly_ncs_color),
                    DeltaE.ncsColors(color),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.material_colors),
                    DeltaE.materialColors(color),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.material_color_tonal_palette),
                    DeltaE.tonalPalette(color, 3),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.material_color_neutral_palette),
                    DeltaE.neutralPalette(color, 4),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.css_colors),
                    DeltaE.cssColors(color),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.japanese_traditional_colors),
                    DeltaE.japaneseColors(color, 6),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.chinese_traditional_colors),
                    DeltaE.chineseColors(color, 6),
                ),
            )
            add(
                ColorDetailItem.ColorList(
                    context.getString(R.string.taiwan_traditional_colors),
                    DeltaE.taiwanColors(color, 6),
                ),
            )
        }

        // postValue is used because this runs off the main thread. The two posts are separate, so
        // an observer may see new colors before new details.
        mutableColors.postValue(items)
        mutableDetails.postValue(groups)
    }

    /**
     * Wraps the colour in a one-item list for the use case.
     */
    fun addColor(color: Color2) = viewModelScope.launch(Dispatchers.IO) {
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Colors.addColor()))
        addColorUseCase.execute(listOf(ColorItem(color = color)))
    }

    /** Copies the colour's hex text. */
    fun copyColor(context: Context, color: Color2) = copyToClipboard(context, color.toHex().toString())
}

package scheme

import androidx.annotation.DrawableRes
import color.Hsl
import ua.com.obrovan.R

/**
 * The colour-wheel schemes a palette is generated with; [value] is what the scheme setting stores.
 * The first colour of a scheme is always the picked one; resizable schemes give as many colours as
 * asked for, the others a fixed number.
 */
enum class PaletteScheme(val value: Int, @DrawableRes val iconRes: Int, val isFree: Boolean, val isResizable: Boolean) {
    ANALOGOUS(0, R.drawable.ic_scheme_analogous, true, true),
    MONOCHROMATIC(1, R.drawable.ic_scheme_monochromatic, true, true),
    COMPLEMENTARY(2, R.drawable.ic_scheme_complementary, false, false),
    TRIADIC(3, R.drawable.ic_scheme_triadic, false, false);

    fun canIncrease(count: Int): Boolean = isResizable && count < MAX_COUNT

    fun canDecrease(count: Int): Boolean = isResizable && count > MIN_COUNT

    /** Hue in degrees, saturation and lightness in 0..1. */
    fun colors(hue: Float, saturation: Float, lightness: Float, count: Int): List<Hsl> = when (this) {
        // Neighbours 30° apart, alternating to either side of the picked hue.
        ANALOGOUS -> List(count) { i -> Hsl(rotate(hue, (i + 1) / 2 * 30f * (if (i % 2 == 1) 1 else -1)), saturation, lightness) }
        // The picked hue at falling saturations, from the picked one towards the centre.
        MONOCHROMATIC -> List(count) { i -> Hsl(hue, saturation * (count - i) / count, lightness) }
        COMPLEMENTARY -> List(2) { i -> Hsl(rotate(hue, i * 180f), saturation, lightness) }
        TRIADIC -> List(3) { i -> Hsl(rotate(hue, i * 120f), saturation, lightness) }
    }

    companion object {
        const val MIN_COUNT = 2
        const val MAX_COUNT = 8

        /** Null or an unknown value gives the first scheme. */
        fun fromValue(value: Int?): PaletteScheme = entries.firstOrNull { it.value == value } ?: ANALOGOUS

        private fun rotate(hue: Float, degrees: Float): Float = ((hue + degrees) % 360 + 360) % 360
    }
}

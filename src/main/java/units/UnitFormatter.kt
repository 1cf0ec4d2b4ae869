package units

import java.util.Locale
import kotlin.math.abs

object UnitFormatter {
    private val PREFIXES = listOf("", "k", "M", "G", "T", "P", "E")

    /**
     * The value scaled by steps of 1000 and its SI prefix, with [decimals] decimals:
     * 5.45E14 with 0 gives ("545", "T").
     */
    fun withPrefix(value: Double, decimals: Int): Pair<String, String> {
        var scaled = value
        var step = 0
        while (abs(scaled) >= 1000.0 && step < PREFIXES.lastIndex) {
            scaled /= 1000.0
            step++
        }
        return String.format(Locale.ENGLISH, "%.${decimals}f", scaled) to PREFIXES[step]
    }
}

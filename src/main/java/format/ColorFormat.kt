package format

import app.color.codec.fromArgb
import app.color.codec.parseHex
import app.color.codec.toHex
import app.color.codec.toHsl
import app.color.codec.toHsv
import app.color.codec.toHwb
import app.color.codec.toRgb
import color.Color2
import color.Hsl
import color.Hsv
import color.Hwb
import color.IntRgb

/** The text forms a colour is shown and typed in; [value] is what the format setting stores. */
enum class ColorFormat(val value: Int, val label: String) {
    HEX(0, "HEX"),
    RGB(1, "RGB"),
    HSL(2, "HSL"),
    HSV(3, "HSV"),
    HWB(4, "HWB");

    /** The colour model's own text, e.g. "#2EAAB4", "46, 170, 180" or "184º, 59%, 44%". */
    fun format(color: Color2): String = when (this) {
        HEX -> color.toHex()
        RGB -> color.toRgb()
        HSL -> color.toHsl()
        HSV -> color.toHsv()
        HWB -> color.toHwb()
    }.toString()

    fun format(argb: Int): String = format(fromArgb(argb))

    /**
     * Reads text in this format: HEX as [parseHex] does, the others as three numbers whatever the
     * separators and units (0..255 for RGB; hue 0..360 and two percents for the rest). Null when it
     * doesn't read.
     */
    fun parse(text: String): Color2? {
        if (this == HEX) return parseHex(text.trim())
        val n = NUMBER.findAll(text).map { it.value.toFloat() }.toList()
        if (n.size != 3) return null
        if (this == RGB) return if (n.all { it <= 255f }) IntRgb(n[0].toInt(), n[1].toInt(), n[2].toInt()) else null
        if (n[0] > 360f || n[1] > 100f || n[2] > 100f) return null
        return when (this) {
            HSL -> Hsl(n[0], n[1] / 100f, n[2] / 100f)
            HSV -> Hsv(n[0], n[1] / 100f, n[2] / 100f)
            else -> Hwb(n[0], n[1] / 100f, n[2] / 100f)
        }
    }

    companion object {
        private val NUMBER = Regex("\\d+(\\.\\d+)?")

        fun all(): List<ColorFormat> = entries

        /** Null or an unknown value gives HEX. */
        fun fromValue(value: Int?): ColorFormat = entries.firstOrNull { it.value == value } ?: HEX
    }
}

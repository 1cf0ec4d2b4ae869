package colorinfo

import android.content.Context
import app.color.codec.fromArgb
import app.color.codec.parseHex
import app.color.codec.toHsl
import color.Color2
import color.Hsl
import org.json.JSONObject
import kotlin.math.cbrt
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Facts about a colour for the detail sheet: its CIE76 colour difference to the nearest CSS colour,
 * an approximate wavelength and frequency, and the nearest colours of the named groups that ship in
 * the color_groups.json asset ({"ncs": ["#RRGGBB", ...], "material": [...], "css": [...],
 * "japanese": [...], "chinese": [...], "taiwan": [...]}).
 */
object DeltaE {
    private const val SPEED_OF_LIGHT = 299_792_458.0

    private var groups: Map<String, List<Color2>> = emptyMap()

    /** Reads the groups once. */
    fun load(context: Context) {
        if (groups.isNotEmpty()) return
        val json = JSONObject(context.assets.open("color_groups.json").bufferedReader().use { it.readText() })
        groups = json.keys().asSequence().associateWith { key ->
            val list = json.getJSONArray(key)
            (0 until list.length()).mapNotNull { parseHex(list.getString(it)) }
        }
    }

    /** The CIE76 difference to the nearest CSS colour, on a 0..1 scale (1 = 100 ΔE). */
    fun distance(c: Color2): Double {
        val lab = lab(c)
        return (group("css").minOfOrNull { difference(lab, lab(it)) } ?: Double.NaN) / 100.0
    }

    /**
     * The wavelength in nm of the colour's hue on the visible spectrum: red (hue 0) is 700 nm,
     * violet (hue 270) 400 nm. Greys and the purples past violet have none (NaN).
     */
    fun wavelength(c: Color2): Double {
        val hsl = c.toHsl()
        if (hsl.saturation == 0f || hsl.hue > 270f) return Double.NaN
        return 700.0 - hsl.hue / 270.0 * 300.0
    }

    /** The frequency in Hz of [wavelength]. */
    fun frequency(c: Color2): Double = SPEED_OF_LIGHT / (wavelength(c) * 1E-9)

    fun ncsColors(c: Color2): List<Color2> = nearest("ncs", c, 1)

    fun materialColors(c: Color2): List<Color2> = nearest("material", c, 6)

    fun cssColors(c: Color2): List<Color2> = nearest("css", c, 6)

    fun japaneseColors(c: Color2, count: Int): List<Color2> = nearest("japanese", c, count)

    fun chineseColors(c: Color2, count: Int): List<Color2> = nearest("chinese", c, count)

    fun taiwanColors(c: Color2, count: Int): List<Color2> = nearest("taiwan", c, count)

    /** [count] tones of the colour's hue and saturation, from dark to light. */
    fun tonalPalette(c: Color2, count: Int): List<Color2> = tones(c.toHsl(), c.toHsl().saturation, count)

    /** [count] near-grey tones (4% saturation) of the colour's hue, from dark to light. */
    fun neutralPalette(c: Color2, count: Int): List<Color2> = tones(c.toHsl(), 0.04f, count)

    private fun tones(hsl: Hsl, saturation: Float, count: Int): List<Color2> =
        (1..count).map { fromArgb(Hsl(hsl.hue, saturation, it / (count + 1f)).argb()) }

    private fun group(name: String): List<Color2> = groups[name].orEmpty()

    private fun nearest(name: String, c: Color2, count: Int): List<Color2> {
        val lab = lab(c)
        return group(name).sortedBy { difference(lab, lab(it)) }.take(count)
    }

    private fun difference(a: DoubleArray, b: DoubleArray): Double =
        sqrt((a[0] - b[0]).pow(2) + (a[1] - b[1]).pow(2) + (a[2] - b[2]).pow(2))

    /** CIE L*a*b* under D65. */
    private fun lab(c: Color2): DoubleArray {
        val argb = c.argb()
        val r = linear(argb shr 16 and 0xFF)
        val g = linear(argb shr 8 and 0xFF)
        val b = linear(argb and 0xFF)
        val x = f((0.4124 * r + 0.3576 * g + 0.1805 * b) / 0.95047)
        val y = f(0.2126 * r + 0.7152 * g + 0.0722 * b)
        val z = f((0.0193 * r + 0.1192 * g + 0.9505 * b) / 1.08883)
        return doubleArrayOf(116 * y - 16, 500 * (x - y), 200 * (y - z))
    }

    private fun linear(channel: Int): Double {
        val v = channel / 255.0
        return if (v <= 0.04045) v / 12.92 else ((v + 0.055) / 1.055).pow(2.4)
    }

    private fun f(t: Double): Double = if (t > 216.0 / 24389) cbrt(t) else (24389.0 / 27 * t + 16) / 116
}

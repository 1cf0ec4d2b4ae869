package app.color.codec

import kotlin.math.roundToInt

/**
 * Packs each colour model's channels into one ARGB int. Every result is opaque except a hex text
 * that gives its own alpha.
 */
object ArgbCodec {

    private const val OPAQUE = 0xFF shl 24

    private val HEX = Regex("#?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

    /** Takes "#RRGGBB", "RRGGBB" or "#AARRGGBB"; throws IllegalArgumentException on other text. */
    @JvmStatic
    fun fromHex(hex: String): Int {
        val digits = requireNotNull(HEX.matchEntire(hex)) { "Not a hex colour: $hex" }.groupValues[1]
        val value = digits.toLong(16).toInt()
        return if (digits.length == 6) value or OPAQUE else value
    }

    /** Channels 0..255. */
    @JvmStatic
    fun fromIntRgb(red: Int, green: Int, blue: Int): Int = OPAQUE or (red shl 16) or (green shl 8) or blue

    /** Channels 0..100. */
    @JvmStatic
    fun fromPercentRgb(red: Int, green: Int, blue: Int): Int = fromUnitRgb(red / 100f, green / 100f, blue / 100f)

    /** Channels 0..1, rounded to the nearest of 256 steps. */
    @JvmStatic
    fun fromUnitRgb(red: Float, green: Float, blue: Float): Int =
        fromIntRgb((red * 255).roundToInt(), (green * 255).roundToInt(), (blue * 255).roundToInt())

    /** FloatRgb keeps its channels as fractions 0..1. */
    @JvmStatic
    fun fromFloatRgb(red: Float, green: Float, blue: Float): Int = fromUnitRgb(red, green, blue)

    /** Hue in degrees, saturation and value 0..1. */
    @JvmStatic
    fun fromHsv(hue: Float, saturation: Float, value: Float): Int {
        fun channel(n: Int): Float {
            val k = (n + hue / 60f) % 6f
            return value - value * saturation * maxOf(0f, minOf(k, 4f - k, 1f))
        }
        return fromUnitRgb(channel(5), channel(3), channel(1))
    }

    /** Hue in degrees, saturation and lightness 0..1, in that order. */
    @JvmStatic
    fun fromHsl(hsl: FloatArray): Int {
        val (hue, saturation, lightness) = hsl
        val a = saturation * minOf(lightness, 1f - lightness)
        fun channel(n: Int): Float {
            val k = (n + hue / 30f) % 12f
            return lightness - a * maxOf(-1f, minOf(k - 3f, 9f - k, 1f))
        }
        return fromUnitRgb(channel(0), channel(8), channel(4))
    }

    /** Hue in degrees, whiteness and blackness 0..1; a sum of 1 or more gives the grey w / (w + b). */
    @JvmStatic
    fun fromHwb(hwb: FloatArray): Int {
        val (hue, whiteness, blackness) = hwb
        val sum = whiteness + blackness
        if (sum >= 1f) return fromUnitRgb(whiteness / sum, whiteness / sum, whiteness / sum)
        val value = 1f - blackness
        return fromHsv(hue, 1f - whiteness / value, value)
    }

    /** Bytes are red, green and blue, each read unsigned. */
    @JvmStatic
    fun fromBinary(bytes: ByteArray): Int =
        fromIntRgb(bytes[0].toInt() and 0xFF, bytes[1].toInt() and 0xFF, bytes[2].toInt() and 0xFF)
}

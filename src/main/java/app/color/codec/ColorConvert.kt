/*
 * Turns a Color2's packed ARGB int into other colour models: toRgb unpacks the three 8-bit
 * channels, and the HSV, HSL and HWB conversions all start from hueMinMax. Alpha is dropped except
 * by toHex with withAlpha.
 */
package app.color.codec

import color.Color2
import color.HexColor
import color.Hsl
import color.Hsv
import color.Hwb
import color.IntRgb
import kotlin.math.abs

fun Color2.toRgb(): IntRgb = argb().let { IntRgb(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) }

/** "#RRGGBB" in capitals, or "#AARRGGBB" with [withAlpha]. */
fun Color2.toHex(withAlpha: Boolean = false): HexColor =
    HexColor(if (withAlpha) "#%08X".format(argb()) else "#%06X".format(argb() and 0xFFFFFF))

fun Int.toHex(): HexColor = fromArgb(this).toHex()

fun Color2.toHsv(): Hsv {
    val (hue, min, max) = hueMinMax()
    // Black has max 0, so its saturation is set to 0 rather than divided by zero.
    return Hsv(hue, if (max == 0f) 0f else (max - min) / max, max)
}

fun Color2.toHsl(): Hsl {
    val (hue, min, max) = hueMinMax()
    val lightness = (max + min) / 2f
    return Hsl(hue, if (max == min) 0f else (max - min) / (1f - abs(2f * lightness - 1f)), lightness)
}

fun Color2.toHwb(): Hwb {
    val (hue, min, max) = hueMinMax()
    return Hwb(hue, min, 1f - max)
}

/** Hue in degrees (0 for greys), then the smallest and the largest channel as fractions. */
private fun Color2.hueMinMax(): FloatArray {
    val rgb = toRgb()
    val red = rgb.red / 255f
    val green = rgb.green / 255f
    val blue = rgb.blue / 255f
    val max = maxOf(red, green, blue)
    val min = minOf(red, green, blue)
    val delta = max - min
    val sector = when {
        delta == 0f -> 0f
        // mod keeps the hue positive: red 255, green 0, blue 128 gives -0.502, mod 6 is 5.498,
        // about 330 degrees.
        max == red -> ((green - blue) / delta).mod(6f)
        max == green -> (blue - red) / delta + 2f
        else -> (red - green) / delta + 4f
    }
    return floatArrayOf(sector * 60f, min, max)
}

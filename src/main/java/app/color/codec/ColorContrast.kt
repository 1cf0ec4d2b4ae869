package app.color.codec

import color.Color2
import color.HexColor

/** Black on colours brighter than mid grey by perceived luminance, white on the rest. */
fun contrastColor(color: Color2): HexColor {
    val rgb = color.toRgb()
    return HexColor(if (rgb.red * 299 + rgb.green * 587 + rgb.blue * 114 > 127_500) "#000000" else "#FFFFFF")
}

fun contrastColor(argb: Int): HexColor = contrastColor(fromArgb(argb))

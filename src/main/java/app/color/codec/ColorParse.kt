package app.color.codec

import color.GrayColor
import color.HexColor

fun fromArgb(argb: Int): GrayColor = GrayColor(argb)

/** Returns null when [text] is not "#RRGGBB", "RRGGBB" or "#AARRGGBB". */
fun parseHex(text: String): HexColor? = HexColor(text).takeIf { runCatching { it.argb() }.isSuccess }

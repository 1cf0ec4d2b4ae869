package color

// The Java members copy(a, b, c) take no named arguments, so calls such as hsl.copy(hue = x)
// resolve to these extensions. Hsv has no member copy, but its picker copies it the same way.

fun IntRgb.copy(red: Int = this.red, green: Int = this.green, blue: Int = this.blue): IntRgb = IntRgb(red, green, blue)

fun Hsl.copy(hue: Float = this.hue, saturation: Float = this.saturation, lightness: Float = this.lightness): Hsl =
    Hsl(hue, saturation, lightness)

fun Hwb.copy(hue: Float = this.hue, whiteness: Float = this.whiteness, blackness: Float = this.blackness): Hwb =
    Hwb(hue, whiteness, blackness)

fun Hsv.copy(hue: Float = this.hue, saturation: Float = this.saturation, value: Float = this.value): Hsv =
    Hsv(hue, saturation, value)

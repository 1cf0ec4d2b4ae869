/*
 * Checks the colour model types against one orange: each packs its own scale into the same ARGB
 * int and prints that scale in its own format. HSL, HSV and HWB are also converted back from ARGB
 * through the codec extensions on GrayColor, and their text must match. Hex alpha, the reading of
 * binary bytes, HWB with whiteness plus blackness above one, and copying with named channels are
 * covered too.
 */
package color

import app.color.codec.toHsl
import app.color.codec.toHsv
import app.color.codec.toHwb
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorModelsTest {

    private val orange = 0xFFFF8000.toInt()

    @Test
    fun rgbModelsPackTheirScalesAndPrintThem() {
        assertEquals(orange, IntRgb(255, 128, 0).argb())
        assertEquals("255, 128, 0", IntRgb(255, 128, 0).toString())
        // 50% of 255 is 127.5, which packs to 128, so the percent scales round half up.
        assertEquals(orange, IntRgbPercent(100, 50, 0).argb())
        assertEquals("100%, 50%, 0%", IntRgbPercent(100, 50, 0).toString())
        assertEquals(orange, RgbPercent(100f, 50f, 0f).argb())
        assertEquals("100.0%, 50.0%, 0.0%", RgbPercent(100f, 50f, 0f).toString())
        assertEquals(orange, FloatRgb(1f, 0.5f, 0f).argb())
        assertEquals("1.000, 0.500, 0.000", FloatRgb(1f, 0.5f, 0f).toString())
        // With C 0, M 0.5, Y 1 and K 0, red is 255 × 1 = 255, green is 255 × 0.5 = 127.5, which
        // becomes 128, and blue is 0.
        assertEquals(orange, Cmyk(0f, 0.5f, 1f, 0f).argb())
        assertEquals("0%, 50%, 100%, 0%", Cmyk(0f, 0.5f, 1f, 0f).toString())
    }

    @Test
    fun hexKeepsItsTextAndReadsAlpha() {
        assertEquals(orange, HexColor("FF8000").argb())
        // Eight digits are read as AARRGGBB, so 80 becomes the alpha.
        assertEquals(0x80FF8000.toInt(), HexColor("#80FF8000").argb())
        assertEquals("#ff8000", HexColor("#ff8000").toString())
    }

    @Test
    fun binaryReadsUnsignedBytesAndEqualsByContent() {
        // Bytes are read unsigned: -1 is 255 and -128 is 128. The printed binary has no padding,
        // so the 0 byte prints as "0".
        val color = BinaryColor(byteArrayOf(-1, -128, 0))
        assertEquals(orange, color.argb())
        assertEquals("11111111 10000000 0", color.toString())
        // Two separate arrays with the same bytes compare equal, so equality goes by content.
        assertEquals(BinaryColor(byteArrayOf(-1, -128, 0)), color)
    }

    @Test
    fun hslRoundTripsThroughArgb() {
        val hsl = Hsl(30f, 1f, 0.5f)
        assertEquals(orange, hsl.argb())
        assertEquals("30º, 100%, 50%", hsl.toString())
        assertEquals("30º, 100%, 50%", GrayColor(hsl.argb()).toHsl().toString())
    }

    @Test
    fun hsvRoundTripsThroughArgb() {
        val hsv = Hsv(30f, 1f, 1f)
        assertEquals(orange, hsv.argb())
        assertEquals("30º, 100%, 100%", hsv.toString())
        assertEquals("30º, 100%, 100%", GrayColor(hsv.argb()).toHsv().toString())
    }

    @Test
    fun hwbRoundTripsThroughArgb() {
        val hwb = Hwb(200f, 0.2f, 0.2f)
        // Hue 200 is the pure colour (0, 2/3, 1). Scaled by 1 − 0.2 − 0.2 = 0.6 and shifted by
        // 0.2, this gives 0.2, 0.6 and 0.8, which are 51, 153 and 204, or 0x33, 0x99 and 0xCC.
        assertEquals(0xFF3399CC.toInt(), hwb.argb())
        assertEquals("200º, 20%, 20%", hwb.toString())
        assertEquals("200º, 20%, 20%", GrayColor(hwb.argb()).toHwb().toString())
    }

    @Test
    fun hwbBeyondFullWhitenessAndBlacknessIsGrey() {
        // Whiteness plus blackness is 1.2, so both scale to 0.5 and the result is grey at 0.5 ×
        // 255 = 127.5, which becomes 0x80, whatever the hue.
        assertEquals(0xFF808080.toInt(), Hwb(90f, 0.6f, 0.6f).argb())
    }

    @Test
    fun namedCopyKeepsTheOtherChannels() {
        assertEquals(IntRgb(255, 0, 0), IntRgb(255, 128, 0).copy(green = 0))
        assertEquals(Hsl(30f, 0f, 0.5f), Hsl(30f, 1f, 0.5f).copy(saturation = 0f))
        // Copy sets the two named channels and keeps the hue.
        assertEquals(Hwb(30f, 0.1f, 0.2f), Hwb(30f, 0f, 0f).copy(whiteness = 0.1f, blackness = 0.2f))
        assertEquals(Hsv(90f, 1f, 1f), Hsv(30f, 1f, 1f).copy(hue = 90f))
    }
}

/*
 * Checks the colour codec: ARGB to hex text, hex text to RGB channels, parsing of typed hex, HSL
 * and HSV text, and the choice of black or white for contrast.
 */
package app.color.codec

import color.HexColor
import color.IntRgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CodecTest {

    @Test
    fun hexTextIsUpperCaseWithOptionalAlpha() {
        // 0x80FF8000 has alpha 0x80, which toHex() drops to give #FF8000, while toHex(true) puts
        // it in front to give #80FF8000.
        assertEquals(HexColor("#FF8000"), fromArgb(0x80FF8000.toInt()).toHex())
        assertEquals(HexColor("#80FF8000"), fromArgb(0x80FF8000.toInt()).toHex(true))
        assertEquals(HexColor("#0000FF"), 0xFF0000FF.toInt().toHex())
    }

    @Test
    fun toRgbSplitsTheChannels() {
        assertEquals(IntRgb(255, 128, 0), HexColor("#FF8000").toRgb())
    }

    @Test
    fun parseHexKeepsValidTextAndRejectsMalformed() {
        // Valid lowercase text comes back unchanged and is not upper-cased. Four digits, or the
        // non-hex letters "zz", give null.
        assertEquals(HexColor("#ff8800"), parseHex("#ff8800"))
        assertNull(parseHex("#ff88"))
        assertNull(parseHex("#ff88zz"))
    }

    @Test
    fun hueFollowsTheLargestChannel() {
        // Pure green has hue 120 with full saturation and 50% lightness. Pure blue in HSV has hue
        // 240 and value 100%.
        assertEquals("120º, 100%, 50%", fromArgb(0xFF00FF00.toInt()).toHsl().toString())
        assertEquals("240º, 100%, 100%", fromArgb(0xFF0000FF.toInt()).toHsv().toString())
    }

    @Test
    fun greyHasNoHueOrSaturation() {
        // With all channels at 0x80 they are equal, so hue and saturation are 0. Lightness is
        // 128/255, which shows as 50%.
        assertEquals("0º, 0%, 50%", fromArgb(0xFF808080.toInt()).toHsl().toString())
        assertEquals("0º, 0%, 0%", fromArgb(0xFF000000.toInt()).toHsv().toString())
    }

    @Test
    fun contrastIsBlackOnLightAndWhiteOnDark() {
        // Light yellow gets black and dark navy 0x000080 gets white. contrastColor accepts either
        // a HexColor or an ARGB Int.
        assertEquals(HexColor("#000000"), contrastColor(HexColor("#FFFF00")))
        assertEquals(HexColor("#FFFFFF"), contrastColor(0xFF000080.toInt()))
    }
}

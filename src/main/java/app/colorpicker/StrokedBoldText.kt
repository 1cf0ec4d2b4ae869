/*
 * Draws the string twice in one Box, first as an outline and then filled on top. Both layers get
 * the same text and layout parameters, so they wrap, align and truncate identically and the fill
 * lands exactly inside the outline; a null text draws as an empty string.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// Text in textColor drawn over its own outline in the style's colour.
@Composable
fun StrokedBoldText(
    modifier: Modifier,
    text: String?,
    style: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    textColor: Color,
    softWrap: Boolean,
    singleLine: Boolean,
) {
    // singleLine gives one line, otherwise lines are uncapped. Both layers share this value, so
    // they break at the same places.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    // Box draws its children in order, so the second Text covers the first. Each layer fills the
    // Box's width, which lets textAlign place both the same way.
    Box(modifier) {
        // The outline layer replaces the style's drawStyle with a 6 px round-joined stroke. It is
        // given no color, so its colour comes from the style.
        Text(
            text = text.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            style = style.copy(drawStyle = Stroke(width = 6f, join = StrokeJoin.Round)),
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            softWrap = softWrap,
            maxLines = maxLines,
        )
        // The fill layer uses the style unchanged with textColor, so only the part of the stroke
        // outside the glyphs stays visible.
        Text(
            text = text.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            style = style,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            softWrap = softWrap,
            maxLines = maxLines,
        )
    }
}

package app.colorpicker

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isFinite
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.ceil

// Text whose font size is searched so that it fills the width of its box and fits the box within
// maxLines; the size never goes above maxFontSize. The paragraphs built for the search only serve
// measurement: the text is composed once, with the final size.
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    padding: Dp = 5.dp,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    contentAlignment: Alignment? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Without an explicit content alignment, derive one from the text alignment.
    val alignment = contentAlignment ?: when (textAlign) {
        TextAlign.Left, TextAlign.Start -> Alignment.TopStart
        TextAlign.Right, TextAlign.End -> Alignment.TopEnd
        TextAlign.Center -> Alignment.Center
        TextAlign.Justify -> Alignment.TopCenter
        else -> Alignment.TopStart
    }
    BoxWithConstraints(modifier, contentAlignment = alignment) {
        // The search starts at maxFontSize, or at 100 sp when that is unspecified.
        var fontSize = if (maxFontSize.isSpecified) maxFontSize else 100.sp
        // Builds the paragraph at whatever size fontSize holds at call time; the explicit
        // arguments apply on top of the caller's style.
        val measure = @Composable {
            val mergedStyle = style.merge(
                TextStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign ?: TextAlign.Center,
                    lineHeight = lineHeight,
                )
            )
            val density = LocalDensity.current
            Paragraph(
                text = text,
                style = mergedStyle,
                constraints = Constraints(maxWidth = ceil(with(density) { maxWidth.toPx() }).toInt()),
                density = density,
                fontFamilyResolver = LocalFontFamilyResolver.current,
                maxLines = maxLines,
                ellipsis = false,
            )
        }
        var paragraph = measure()
        // Half the padding is taken off the width.
        val target = maxWidth - padding / 2f
        check(target.isFinite || maxFontSize.isSpecified) {
            "maxFontSize must be specified if the target with isn't finite!"
        }
        with(LocalDensity.current) {
            // Rescale the font by target over measured width until the text is within half the
            // padding of the target.
            if (maxFontSize.isUnspecified || target < paragraph.minIntrinsicWidth.toDp()) {
                while (abs((target - paragraph.minIntrinsicWidth.toDp()).toPx()).toDp() > padding / 2f) {
                    fontSize *= target.toPx() / paragraph.minIntrinsicWidth
                    paragraph = measure()
                }
            }
            // Shrink the font in 10% steps until the text fits the box within its line limit.
            while (paragraph.didExceedMaxLines ||
                maxHeight < paragraph.height.toDp() ||
                maxWidth < paragraph.minIntrinsicWidth.toDp()
            ) {
                fontSize *= 0.9f
                paragraph = measure()
            }
        }
        // Never go above the requested maximum font size.
        if (maxFontSize.isSpecified && fontSize.value > maxFontSize.value) {
            fontSize = maxFontSize
        }
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style,
        )
    }
}

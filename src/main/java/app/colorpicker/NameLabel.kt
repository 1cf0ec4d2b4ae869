package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.takeOrElse
import color.HexColor
import color.cache.ColorNameCache
import color.cache.ColorName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders a color's name. While no name is known, a pending result is shown as a small badge
 * and otherwise a loading indicator is drawn. With [writeLabel] set (and no delayed lookup),
 * the last resolved name is kept in composable state.
 */
@Composable
fun renderNameLabel(
    modifier       : Modifier      = Modifier,
    name           : String?       = null,
    colorForName   : HexColor,
    fontSize       : TextUnit      = TextUnit.Unspecified,
    fontWeight     : FontWeight?   = null,
    textAlign      : TextAlign?    = null,
    lineHeight     : TextUnit      = TextUnit.Unspecified,
    maxLines       : Int           = Int.MAX_VALUE,
    overflow       : TextOverflow  = TextOverflow.Clip,
    color          : Color         = Color.Unspecified,
    lookupEnabled  : Boolean       = true,
    delayLookup    : Boolean       = ColorNameCache.isRateLimited(),
    writeLabel     : Boolean       = false
) {
    var settledName by remember { mutableStateOf<String?>(null) }

    // Keyed only on colorForName, so changing lookupEnabled or delayLookup alone does not rerun
    // the lookup. The values captured at launch are used.
    LaunchedEffect(colorForName) {
        if (!ColorNameCache.hasAllColors(colorForName) && lookupEnabled) {
            if (delayLookup) {
                // The delayed job is a child of this effect, which a new color cancels, so when the
                // color changes within 500 ms, only the latest color is enqueued.
                launch(Dispatchers.Default) {
                    delay(500)
                    // The enqueue itself always happens on the main dispatcher, whether delayed or
                    // not.
                    withContext(Dispatchers.Main) {
                        ColorNameCache.enqueue(listOf(colorForName))
                    }
                }
            } else {
                ColorNameCache.enqueue(listOf(colorForName))
            }
        }
    }

    val directResult = ColorNameCache.findName(colorForName)

    // Precedence is the explicit name, then a found cache result, then the last settled name.
    val label = name ?: (directResult as? ColorName.Approximate)?.name ?: settledName

    // The name is only kept when delayed lookup is off, so later compositions without a found
    // result still show it.
    if (label != null && writeLabel && !delayLookup) {
        SideEffect { settledName = label }
    }

    Box(contentAlignment = Alignment.Center) {
        // With no label the text is a single space at alpha 0, so the Box keeps one line's height
        // under the badge or dots.
        Text(
            text          = label ?: " ",
            modifier      = modifier.alpha(
                if (directResult is ColorName.Fallback && label == null) 0f else 1f
            ),
            color         = color,
            fontSize      = fontSize,
            fontWeight    = fontWeight,
            textAlign     = textAlign,
            lineHeight    = lineHeight,
            overflow      = overflow,
            maxLines      = maxLines
        )
        when {
            // A pending result shows its text in a badge over the hidden label.
            label == null && directResult is ColorName.Fallback -> {
                Box(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.background,
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text          = directResult.text,
                        color         = MaterialTheme.colors.onSurface,
                        fontSize      = fontSize,
                        fontWeight    = fontWeight,
                        textAlign     = textAlign,
                        overflow      = overflow,
                        maxLines      = 1
                    )
                }
            }

            // A cache miss with no label shows the dots. For example, 18.sp gives 12.dp.
            directResult == null && name == null && label == null -> {
                // The indicator's size is the font size (the text style's when unspecified)
                // divided by 1.5, taken as dp.
                LoadingDots(
                    dotSize = (fontSize.takeOrElse { LocalTextStyle.current.fontSize } / 1.5).value,
                    color = color,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
        }
    }
}

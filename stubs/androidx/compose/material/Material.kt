// Stand-in for androidx.compose.material (Material 2), which no registry here serves: the members
// the app calls, handing on to Material 3, which does the same work.
package androidx.compose.material

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@RequiresOptIn
annotation class ExperimentalMaterialApi

/** Material 2's colours, read from the Material 3 scheme of the enclosing theme. */
class Colors(val primary: Color, val background: Color, val onSurface: Color)

object MaterialTheme {
    /**
     * Read from the Material 3 colour scheme. In Material 2, MaterialTheme.colors reads Material
     * 2's own theme instead.
     */
    val colors: Colors
        @Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.let {
            Colors(it.primary, it.background, it.onSurface)
        }

    /**
     * Gives Material 3's Shapes, where Material 2 gives its own Shapes type.
     */
    val shapes: androidx.compose.material3.Shapes
        @Composable get() = androidx.compose.material3.MaterialTheme.shapes
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontWeight = fontWeight, textAlign = textAlign, lineHeight = lineHeight,
    overflow = overflow, maxLines = maxLines
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier)

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@ExperimentalMaterialApi
@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.FilterChip(selected, onClick, { Row(content = content) }, leadingIcon = leadingIcon)

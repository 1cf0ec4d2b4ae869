/*
 * Shows a list of choices in a modal sheet. showItemListSheet builds a lazily laid out list, and
 * ItemRow draws each ChipItem and handles its tap. A tap on an available row passes its obj to
 * onDone, gives haptic feedback, then dismisses. Selection only changes colours, while
 * availability both fades a row and blocks its tap. The ChipItem helper builds items without an
 * icon or tint and turns isPremium into unavailability.
 */
package app.dialog

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.modalSheet
import app.prefs.HapticType
import app.prefs.performHaptic

/** A chip with no icon; a premium one is drawn as unavailable. */
fun ChipItem(title: String, description: String? = null, selected: Boolean = false, isPremium: Boolean = false, obj: Any?) =
    ChipItem(title, description, null, null, selected, !isPremium, obj)

/**
 * A sheet listing one row per item, up to 530 dp high and scrolling beyond. Picking an available
 * row hands on its obj and dismisses the sheet; an unavailable row does nothing.
 */
@Composable
fun showItemListSheet(items: List<ChipItem>, onDone: (Any?) -> Unit, onDismissRequest: () -> Unit) {
    // The sheet's own dismissal goes to the same callback a row tap calls after onDone, so both
    // ways out end the same.
    modalSheet(onDismissRequest) {
        // Read once during composition and handed to every row, because the click lambdas run
        // outside composition and cannot read LocalView.
        val view = LocalView.current
        // heightIn lets a short list shrink to its rows. Past 530 dp the list scrolls instead of
        // growing.
        LazyColumn(
            Modifier.fillMaxWidth().heightIn(0.dp, 530.dp),
            contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
        ) {
            // Rows are addressed by index with no key, so they are identified by position. An
            // empty list composes no rows.
            items(items.size) { index -> ItemRow(items[index], onDone, view, onDismissRequest) }
        }
    }
}

// An 18 dp lead, the optional 23 dp icon and a 16 dp gap, then the title and description; the
// selected row is drawn on primaryContainer, an unavailable one at half alpha.
@Composable
private fun ItemRow(item: ChipItem, onDone: (Any?) -> Unit, view: View, onDismissRequest: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // A selected row pairs onPrimaryContainer text with its primaryContainer background. Other
    // rows use onSurface text over a transparent background.
    val textColor = if (item.isSelect) colors.onPrimaryContainer else colors.onSurface
    val background = if (item.isSelect) colors.primaryContainer else Color.Transparent
    // The whole row is the click target. Unavailable rows still take the click but do nothing in
    // it.
    Row(
        Modifier.fillMaxWidth().background(background).clickable {
            if (item.isAvailable) {
                // The order is onDone first, then haptic feedback, then dismissal, so the caller
                // has the choice before the sheet is told to close. A null obj is passed on as it
                // is.
                onDone(item.obj)
                view.performHaptic(HapticType.BUTTON)
                onDismissRequest()
            }
        }.wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This fixed lead keeps row text 18 dp in from the edge when there is no icon.
        Spacer(Modifier.width(18.dp))
        // With no icon, both the image and its 16 dp gap are skipped. A null iconTint draws the
        // icon in its own colours.
        item.icon?.let { icon ->
            Image(icon, null, Modifier.size(23.dp), colorFilter = item.iconTint?.let { ColorFilter.tint(it) })
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) gives the text whatever width the lead and icon leave. The alpha fades title
        // and description together on unavailable rows.
        Column(
            Modifier.weight(1f).alpha(if (item.isAvailable) 1f else 0.5f).fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the closing spacer, this gives the row 16 dp of padding above and
            // below its text.
            Spacer(Modifier.height(16.dp))
            Text(item.title, color = textColor, fontSize = 18.sp, fontWeight = FontWeight(500))
            // An available row shows the description in its text colour at 60% alpha. An
            // unavailable one uses onSurfaceVariant, which the column's 0.5 alpha then fades
            // further.
            item.description?.let { info ->
                Text(
                    info,
                    Modifier.padding(end = 8.dp),
                    color = if (item.isAvailable) textColor.copy(alpha = 0.6f) else colors.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 16.sp,
                )
            }
            // The bottom padding matches the top.
            Spacer(Modifier.height(16.dp))
        }
    }
}

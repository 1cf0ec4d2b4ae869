/*
 * Draws a tab strip from TabItems. Each item's active flag alone sets its chip's colours, its
 * raised elevation and whether dividers appear beside it, and a tap only calls the item's onClick.
 * The composable keeps no selection of its own, so a tab shows as selected only once the caller
 * changes the items' active flags and recomposes.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Kotlin counterpart of ItemListKt.java: one full-width row, 34 dp high, with one filter chip per
// item sharing the width evenly. An empty list leaves only the tinted background.
@Composable
fun ItemList(items: List<TabItem>, modifier: Modifier) {
    // The caller's modifier sizes and places this outer box; the 34 dp strip is centred vertically
    // and pinned to the start inside it.
    Box(modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(34.dp)
                .background(
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.1f),
                    MaterialTheme.shapes.small.copy(CornerSize(9.dp)),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: with tabs inactive, active, inactive, inactive, a single divider is drawn,
            // between the third and fourth; none touches the active chip.
            items.forEachIndexed { index, item ->
                // A divider between two neighbouring inactive tabs.
                if (index > 0 && !item.active && !items[index - 1].active) {
                    // The divider has no weight, so its width is taken from the row first and the
                    // weighted chips split what is left; 10 dp off each end leaves a 14 dp line in
                    // the 34 dp strip.
                    VerticalDivider(
                        Modifier.padding(vertical = 10.dp),
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                    )
                }
                // Only the active chip is raised, by 2 dp.
                FilterChip(
                    selected = item.active,
                    onClick = { item.onClick() },
                    label = {
                        Text(
                            item.title,
                            Modifier.weight(1f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            textAlign = TextAlign.Center,
                        )
                    },
                    modifier = Modifier.weight(1f).padding(2.dp),
                    shape = MaterialTheme.shapes.small.copy(CornerSize(7.dp)),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.White,
                        labelColor = MaterialTheme.colorScheme.primary,
                        selectedContainerColor = MaterialTheme.colorScheme.onSurface,
                        selectedLabelColor = MaterialTheme.colorScheme.secondary,
                    ),
                    elevation = FilterChipDefaults.filterChipElevation(elevation = if (item.active) 2.dp else 0.dp),
                    border = null,
                )
            }
        }
    }
}

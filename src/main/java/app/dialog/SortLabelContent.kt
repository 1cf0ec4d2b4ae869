/*
 * Renders a sort direction's string resource as 16sp semibold text, filling the width with default
 * start alignment.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.sort.SortOrder

class SortLabelContent(private val order: SortOrder) {
    @Composable
    fun renderSortLabel() {
        val text = stringResource(id = order.labelRes)
        Text(text = text, modifier = Modifier.fillMaxWidth(), fontSize = 16.sp, fontWeight = FontWeight(600))
    }
}

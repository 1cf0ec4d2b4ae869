/*
 * Draws the 24dp direction icon shown at the start of each order chip.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ua.com.obrovan.R
import app.sort.SortOrder

class SortIconContent(private val order:  SortOrder) {
    @Composable
    fun renderSortIcon() {
        // Only ASC gets the ascending icon; every other SortOrder value falls to the descending
        // one.
        val iconId = if (order == SortOrder.ASC) R.drawable.ic_ascending else R.drawable.ic_descending
        // The null description leaves the icon without spoken text, so the chip's label carries
        // its meaning for accessibility.
        Icon(modifier = Modifier.size(24.dp), painter = painterResource(id = iconId), contentDescription = null)
    }
}

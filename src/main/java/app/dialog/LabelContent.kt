/*
 * Renders a sort field's string resource as centered 16sp text that fills the chip's width.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.sort.SortItem

class LabelContent(private val item: SortItem) {
    @Composable
     fun renderLabel() {
        val text = stringResource(id = item.labelRes)
        Text(text = text, modifier = Modifier.fillMaxWidth(), fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}

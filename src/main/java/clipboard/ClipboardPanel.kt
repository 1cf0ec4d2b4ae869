/*
 * Shows the current palette's saved colours as a grid of cards and lets one be retuned in a colour
 * picker. The colours come from the view model's flow and the text format from the choice setting.
 * A card's edit action fills a local SelectedColor. While that state is non-null the picker dialog
 * is shown, and it writes back through updateColor.
 */
package clipboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.color.codec.fromArgb
import app.colorpicker2.renderColorItem
import colorpicker.ColorPickerDialog
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R

object ClipboardPanel {

    // The PALLETS tab: the current palette's colours as saved-colour cards, two a row, in the
    // chosen colour format. The edit button sets stateTuneColor, which opens the colour picker
    // for that colour; its Done stores the picked name and value.
    @Composable
    fun SettingsScreen(viewModel: SettingsViewModel) {
        // Collected as state, so the grid follows the view model's combined tables. The row
        // lambdas index this same list by position.
        val colors by viewModel.colors.collectAsState()
        // Seeded with the setting's current value, so the first frame already uses the stored
        // format before the flow emits.
        val colorType by ComposeSettings.ChoiceSetting.flow.collectAsState(ComposeSettings.ChoiceSetting.value)
        // Null means no dialog. It is remembered, so an open picker survives recomposition.
        val stateTuneColor: MutableState<SelectedColor?> = remember { mutableStateOf(null) }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keyed by row id, so when a colour is removed each remaining card keeps its state
            // with its colour rather than its grid position.
            itemsIndexed(colors, key = { _, item -> item.id }) { index, item ->
                renderColorItem(
                    colorItem = item,
                    colorType = colorType,
                    viewModel = viewModel,
                    stateTuneColor = stateTuneColor,
                    touchedColor = { viewModel.select(colors[it].id) },
                    touchedID = { colors[it].id.toString() },
                    index = index,
                )
            }
        }
        // The dialog starts from the stored ARGB int converted by fromArgb, and its title is the
        // stored name, which may be null. Dismissing sets the state back to null.
        stateTuneColor.value?.let { selected ->
            ColorPickerDialog(
                title = selected.name,
                color = fromArgb(selected.color),
                cancelString = stringResource(R.string.cancel),
                doneString = stringResource(R.string.done),
                onDone = { name, color -> viewModel.updateColor(selected.id, name, color) },
                onDismissRequest = { stateTuneColor.value = null },
            )
        }
    }
}

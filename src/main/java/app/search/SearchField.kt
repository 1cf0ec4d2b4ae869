/*
 * Binds a Color2 state to a text field whose format comes from the stored choice setting. The
 * setting is collected as state, so a chip click that writes it comes back as a new selection.
 * Each keystroke is parsed with the current selection before the text is stored, so the colour and
 * the error flag follow the same parse. The text is seeded from color once and afterwards
 * rewritten only by a chip click, so an outside change to color does not show until then. Focus is
 * cleared on the keyboard's Done action and on every chip click.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.HapticType
import app.prefs.performHaptic
import color.Color2
import format.ColorFormat
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R

/**
 * Shows color as editable text in the selected format, with one chip per format below it (the
 * counterpart of SearchField.java). The text is always kept, so partial input stays visible;
 * color changes only when the text parses, and the error state with its icon shows exactly while
 * it doesn't. A chip click stores the format and rewrites the text in it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchField(modifier: Modifier = Modifier, color: MutableState<Color2>) {
    // Used only for the haptic on a chip click.
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    // Starts from the setting's current value so the first frame already has a format, then
    // follows the flow as chip clicks write to it.
    val selection by ComposeSettings.ChoiceSetting.flow.collectAsState(ComposeSettings.ChoiceSetting.value)
    // Starts false; only a failed parse while typing sets it, and a chip click clears it.
    var isError by remember { mutableStateOf(false) }
    // Built on the first composition only; later the text changes by typing or a chip click.
    var text by remember { mutableStateOf(TextFieldValue(selection.format(color.value))) }
    Column(modifier.wrapContentHeight().fillMaxWidth()) {
        // Read once here and shared by the text field and the chip colours.
        val colors = MaterialTheme.colorScheme
        // Example: text the selected format cannot parse keeps color at its last parsed value and
        // shows the error icon; the next keystroke that does parse updates color and drops the
        // icon, since the trailing icon exists only while isError is true.
        TextField(
            value = text,
            onValueChange = {
                val parsed = selection.parse(it.text)
                if (parsed != null) color.value = parsed
                text = it
                isError = parsed == null
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle.Default.copy(fontSize = 20.sp),
            trailingIcon = if (isError) ({ Icon(painterResource(R.drawable.ic_error), null) }) else null,
            isError = isError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.onSurface,
                unfocusedTextColor = colors.onSurface,
                focusedContainerColor = colors.surfaceVariant,
                unfocusedContainerColor = colors.surfaceVariant,
                cursorColor = colors.primary,
                selectionColors = TextSelectionColors(colors.primary, colors.primary.copy(alpha = 0.6f)),
                focusedTrailingIconColor = colors.primary,
                unfocusedTrailingIconColor = colors.onSurface,
                focusedLabelColor = colors.primary,
                unfocusedLabelColor = colors.onSurface,
                focusedPlaceholderColor = colors.onSurface,
                unfocusedPlaceholderColor = colors.onSurface,
            ),
        )
        Spacer(Modifier.height(8.dp))
        // Three chips per row, each weighted 1, so the chips in a row share its width equally and
        // a shorter last row spreads its chips across the full width; the negative spacing of 12
        // dp pulls each row up over the gap between chips.
        FlowRow(
            Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy((-12).dp, Alignment.Top),
            maxItemsInEachRow = 3,
        ) {
            // Chips appear in the order ColorFormat.all() returns them.
            for (option in ColorFormat.all()) {
                // The chip equal to the collected selection is drawn selected, so the highlight
                // moves once the written setting flows back.
                FilterChip(
                    selected = option == selection,
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        focusManager.clearFocus()
                        ComposeSettings.ChoiceSetting.value = option
                        // The clicked option itself formats the text, so it matches the chip at once.
                        text = TextFieldValue(option.format(color.value))
                        isError = false
                    },
                    label = {
                        Text(option.label, Modifier.fillMaxWidth(), fontSize = 14.sp, textAlign = TextAlign.Center)
                    },
                    modifier = Modifier.padding(horizontal = 2.dp).weight(1f),
                    shape = MaterialTheme.shapes.small,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = colors.surfaceVariant,
                        labelColor = colors.onSurfaceVariant,
                        selectedContainerColor = colors.primary,
                        selectedLabelColor = colors.onPrimary,
                    ),
                )
            }
        }
    }
}

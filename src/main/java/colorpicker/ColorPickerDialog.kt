/*
 * Keeps two kinds of state: the colour type lives in a shared setting that the chips write and
 * this sheet collects, while the picked colour is a local MutableState passed by reference to
 * whichever editor the type selects. The name field reads that state on each composition to paint
 * itself and choose its placeholder. The button row reads the text and colour only when Done is
 * pressed. Cancel and Done both end in onDismissRequest, so that callback runs on either exit, and
 * onDone runs only on Done.
 */
package colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.contrastColor
import app.colorpicker.modalSheet
import app.colorpicker.textButton
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import app.search.HslEditor
import app.search.RgbEditor
import app.search.SearchField
import color.Color2
import color.cache.ColorName
import color.cache.ColorNameCache
import editors.HsvEditor
import model.ColorType
import ua.com.obrovan.ComposeSettings

/**
 * Bottom-sheet colour picker (the counterpart of ColorPickerDialogKt.java): a name field painted
 * in the picked colour, one chip per colour type, the editor of the chosen type, Cancel and Done.
 * The picked colour and the typed name are remembered from the first composition, so a later
 * color or title doesn't reset them. Done hands on the name (null when blank) and the picked
 * colour, then dismisses.
 */
@Composable
fun ColorPickerDialog(
    title: String?,
    color: Color2,
    cancelString: String,
    doneString: String,
    onDone: (String?, Color2) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The initial value is the setting's current value, so the first frame already shows the saved
    // type. A chip click writes the setting, and the new emission recomposes this sheet with the
    // chosen type.
    val selectedType by ComposeSettings.ColorTypeSetting.flow.collectAsState(ComposeSettings.ColorTypeSetting.value)
    // This one state object is handed to every editor, so switching type keeps the colour that an
    // earlier editor set.
    val colorState = remember { mutableStateOf(color) }
    modalSheet(onDismissRequest) {
        // The view is used only for the chip haptics. The focus manager lets the keyboard's Done
        // action clear focus.
        val view = LocalView.current
        val focusManager = LocalFocusManager.current
        // The field is painted with the picked colour; its text and hints take the contrast colour.
        val backgroundColor = colorState.value.toComposeColor()
        // The text, leading icon and placeholder (at 70% alpha) all take this colour, so they stay
        // readable while the editors change the background.
        val contentColor = contrastColor(colorState.value).toComposeColor()
        // The text starts empty when title is null. An empty value is what lets the placeholder
        // show.
        var currentText by remember { mutableStateOf(TextFieldValue(title ?: "")) }
        // Looked up on every composition, so the placeholder follows the editors; else the typed text.
        val placeholderText = (ColorNameCache.findName(colorState.value) as? ColorName.Approximate)?.name
            ?: currentText.text.ifEmpty { null }
        // Theme colours are used for the chrome; only the name field takes the picked colour.
        val colors = MaterialTheme.colorScheme
        // One shape is shared by the header's shadow and background and by the field, so their
        // corners match.
        val shape = MaterialTheme.shapes.medium
        // The height is fixed at 480dp; the editor column below takes weight(1f), so it gets
        // whatever the header and buttons leave.
        Column(Modifier.height(480.dp)) {
            Column(
                Modifier.shadow(4.dp, shape).background(colors.surface, shape)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // The field fills this 60dp box, which fixes its height whatever the text style
                // asks for.
                Box(Modifier.height(60.dp).fillMaxWidth()) {
                    // The background is painted through the modifier with the field's own shape,
                    // and both borders are transparent, so the coloured block is the field's only
                    // visible edge.
                    OutlinedTextField(
                        value = currentText,
                        onValueChange = { currentText = it },
                        modifier = Modifier.fillMaxSize().background(backgroundColor, shape),
                        textStyle = TextStyle.Default.copy(fontSize = 18.sp, fontWeight = FontWeight(600), textAlign = TextAlign.Center),
                        placeholder = {
                            Text(placeholderText ?: "", Modifier.fillMaxWidth(), fontSize = 18.sp, fontWeight = FontWeight(600), textAlign = TextAlign.Center)
                        },
                        leadingIcon = { Icon(Icons.Default.Edit, null) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        shape = shape,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = contentColor,
                            unfocusedTextColor = contentColor,
                            cursorColor = colors.primary,
                            selectionColors = TextSelectionColors(colors.primary, colors.primary.copy(alpha = 0.6f)),
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                            focusedLeadingIconColor = contentColor,
                            unfocusedLeadingIconColor = contentColor,
                            focusedLabelColor = colors.primary,
                            unfocusedLabelColor = colors.onSurface,
                            focusedPlaceholderColor = contentColor.copy(alpha = 0.7f),
                            unfocusedPlaceholderColor = contentColor.copy(alpha = 0.7f),
                        ),
                    )
                }
                Spacer(Modifier.height(16.dp))
                // The tinted rounded track sits behind the chips; each chip has weight(1f), so all
                // of them share the width equally.
                Row(
                    Modifier.padding(horizontal = 12.dp).fillMaxWidth().height(34.dp)
                        .background(colors.onSurface.copy(alpha = 0.1f), RoundedCornerShape(9.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chips follow the enum's declaration order. The divider check below
                    // indexes the next entry, which is why it is guarded by lastIndex.
                    val types = ColorType.entries
                    types.forEachIndexed { index, type ->
                        val selected = selectedType == type
                        // onClick writes only the shared setting, not any local state; the
                        // selected look changes once the flow collected above emits the new type.
                        FilterChip(
                            selected = selected,
                            onClick = {
                                view.performHaptic(HapticType.BUTTON)
                                ComposeSettings.ColorTypeSetting.value = type
                            },
                            label = {
                                Text(type.label, Modifier.fillMaxWidth(), fontSize = 14.sp, fontWeight = FontWeight(600), textAlign = TextAlign.Center)
                            },
                            modifier = Modifier.weight(1f).padding(2.dp),
                            shape = RoundedCornerShape(7.dp),
                            colors = FilterChipDefaults.filterChipColors(
                                containerColor = Color.Transparent,
                                labelColor = colors.onSurfaceVariant,
                                selectedContainerColor = colors.primary,
                                selectedLabelColor = colors.onPrimary,
                            ),
                            elevation = FilterChipDefaults.filterChipElevation(elevation = if (selected) 2.dp else 0.dp),
                        )
                        // A divider stands only between two unselected neighbours.
                        if (index < types.lastIndex && selectedType != types[index + 1] && !selected) {
                            // With four chips and the second selected, the chip before it has a
                            // selected neighbour and the selected chip draws none. Only the
                            // divider between the third and fourth chips remains.
                            VerticalDivider(Modifier.padding(vertical = 10.dp), color = colors.onSurface.copy(alpha = 0.3f))
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
            // Every editor writes into the shared picked-colour state.
            Column(Modifier.weight(1f).fillMaxWidth().padding(bottom = 16.dp), verticalArrangement = Arrangement.Center) {
                // The when covers every ColorType, and each branch passes the same colorState, so
                // whichever editor is shown reads and writes the one picked colour.
                when (selectedType) {
                    ColorType.HSV -> HsvEditor(Modifier.padding(16.dp), colorState)
                    ColorType.RGB -> RgbEditor(Modifier.padding(16.dp), colorState)
                    ColorType.HSL -> HslEditor(Modifier.padding(16.dp), colorState)
                    ColorType.TEXT -> SearchField(Modifier.padding(16.dp), colorState)
                }
            }
            // The buttons are right-aligned below the editor area.
            Row(
                Modifier.padding(end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel only dismisses, so the picked colour and the typed text are dropped.
                textButton(cancelString, onClick = onDismissRequest)
                // onDone runs before onDismissRequest, so the caller receives the values before
                // the dismissal. Whitespace-only text counts as no name and is passed as null.
                textButton(doneString, onClick = {
                    onDone(currentText.text.ifBlank { null }, colorState.value)
                    onDismissRequest()
                })
            }
        }
    }
}

/*
 * Asks for up to three lines of text in a modal sheet. The typed value is kept in remembered state
 * held outside the sheet's content. The TextField reads and writes that state, and the OK button
 * reads it, hands it to onDone and then dismisses. TitleText draws the placeholder.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.modalSheet
import app.colorpicker.textButton
import ua.com.obrovan.R

/**
 * A sheet with a centred title, a text field showing the hint while empty, Cancel and OK. The
 * field opens empty and keeps what was typed across recompositions. OK hands on what was typed,
 * or the hint when that is empty or blank, then dismisses the sheet.
 */
@Composable
fun showTextInputDialog(title: String, hint: String, onDone: (String) -> Unit, onDismissRequest: () -> Unit) {
    // remember sits outside modalSheet's content, so the text lives as long as showTextInputDialog
    // stays composed. Once it leaves composition, the next showing starts empty.
    var textField by remember { mutableStateOf(TextFieldValue("")) }
    // Closing the sheet goes to the same callback as Cancel, so onDone is not called.
    modalSheet(onDismissRequest) {
        // All children fill the width, so Alignment.Start has no visible effect on their
        // placement.
        Column(
            Modifier.wrapContentHeight().padding(top = 24.dp, bottom = 8.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scheme is read once and shared by the title and the field's colours.
            val colors = MaterialTheme.colorScheme
            // The title is centred across the full width, inside 24 dp side padding.
            Text(
                title,
                Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                color = colors.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            )
            // Each edit is written back to textField, and the field shows only that state, so
            // without the write typing would not change it. Since singleLine is false, Enter adds
            // a line, and text beyond three lines scrolls inside the field.
            TextField(
                value = textField,
                onValueChange = { textField = it },
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp),
                textStyle = TextStyle.Default.copy(fontSize = 20.sp),
                placeholder = { TitleText(hint) },
                singleLine = false,
                maxLines = 3,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colors.onSurface,
                    unfocusedTextColor = colors.onSurface,
                    focusedContainerColor = colors.surface,
                    unfocusedContainerColor = colors.surface,
                    cursorColor = colors.primary,
                    selectionColors = TextSelectionColors(colors.primary, colors.primary.copy(alpha = 0.6f)),
                    focusedLabelColor = colors.primary,
                    unfocusedLabelColor = colors.onSurface,
                    focusedPlaceholderColor = colors.onSurface.copy(alpha = 0.6f),
                    unfocusedPlaceholderColor = colors.onSurface.copy(alpha = 0.6f),
                ),
            )
            // Cancel and OK sit at the end of the row, 30 dp below the field.
            Row(
                Modifier.padding(top = 30.dp, end = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel only dismisses, so nothing typed is handed on.
                textButton(stringResource(R.string.cancel), onClick = onDismissRequest)
                // ifBlank swaps text that is empty or only spaces for the hint, so "   " becomes
                // the hint. Text such as " a " is passed as typed, spaces included. onDone runs
                // before the sheet is dismissed.
                textButton(stringResource(R.string.button_ok), onClick = {
                    onDone(textField.text.ifBlank { hint })
                    onDismissRequest()
                })
            }
        }
    }
}

/** The hint inside the text field, at 20 sp. */
@Composable
private fun TitleText(text: String) {
    // 20 sp matches the field's text style, so the placeholder and the typed text are the same
    // size.
    Text(text, fontSize = 20.sp)
}

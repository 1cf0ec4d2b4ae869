/*
 * Builds message sheets. showDialog fills messageSheet with a single done button, and messageSheet
 * lays out the title, the text and a caller-supplied button row inside modalSheet. The JvmName
 * makes these functions appear to Java on a class named SingleButtonDialog.
 */
@file:JvmName("SingleButtonDialog")

package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.modalSheet
import app.colorpicker.textButton
import ua.com.obrovan.R

/** A sheet with a centred title, a start-aligned text and one OK button that dismisses it. */
@Composable
fun showDialog(title: String, text: String, onDismissRequest: () -> Unit) {
    // showDialog fixes the text alignment to Start.
    messageSheet(title, text, TextAlign.Start, onDismissRequest) {
        // The button calls the same onDismissRequest that modalSheet gets, so tapping it and
        // dismissing the sheet any other way end the same.
        textButton(stringResource(R.string.done), onClick = onDismissRequest)
    }
}

/** The sheet of both message dialogs: a centred title, the text aligned by textAlign, and the buttons at the end. */
@Composable
internal fun messageSheet(
    title: String,
    text: String,
    textAlign: TextAlign,
    onDismissRequest: () -> Unit,
    buttons: @Composable RowScope.() -> Unit,
) {
    // The sheet's dismissal is routed to the caller's onDismissRequest.
    modalSheet(onDismissRequest) {
        // The title and text each fill the width, so their own textAlign decides where they sit
        // rather than the column's centring.
        Column(
            Modifier.wrapContentHeight().fillMaxWidth().padding(top = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is always centred, whatever textAlign says.
            Text(
                title,
                Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            )
            // The body sits 16 dp below the title and is aligned by the caller's textAlign.
            Text(
                text,
                Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = textAlign,
            )
            // buttons runs in RowScope, so callers may use weight. Arrangement.End packs the
            // buttons at the end, 30 dp below the text.
            Row(
                Modifier.padding(top = 30.dp, end = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
                content = buttons,
            )
        }
    }
}

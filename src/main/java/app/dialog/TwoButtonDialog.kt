@file:JvmName("TwoButtonDialog")

package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colorpicker.textButton
import ua.com.obrovan.R

/**
 * A sheet with a centred title and text, Cancel, which dismisses it, and OK, which calls onDone
 * and then dismisses it.
 */
@Composable
fun showDialog(title: String, text: String, onDone: () -> Unit, onDismissRequest: () -> Unit) {
    messageSheet(title, text, TextAlign.Center, onDismissRequest) {
        textButton(stringResource(R.string.cancel), onClick = onDismissRequest)
        textButton(stringResource(R.string.done), onClick = {
            onDone()
            onDismissRequest()
        })
    }
}

package app.prefs

import android.content.Context
import android.content.Intent

/** Offers [text] to the apps that take plain text, through the system chooser. */
fun share(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

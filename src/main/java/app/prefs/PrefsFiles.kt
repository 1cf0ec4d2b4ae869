package app.prefs

import android.content.Context
import java.io.File

/** Text files kept under the app's files folder, in sub-folder [dir]. */
object PrefsFiles {

    fun writeText(context: Context, dir: String, name: String, text: String) {
        val folder = File(context.filesDir, dir)
        folder.mkdirs()
        File(folder, name).writeText(text)
    }

    /** Null when the file doesn't exist. */
    fun readText(context: Context, dir: String, name: String): String? =
        File(File(context.filesDir, dir), name).takeIf { it.exists() }?.readText()
}

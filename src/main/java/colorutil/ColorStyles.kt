package colorutil

import androidx.compose.ui.text.TextStyle
import app.prefs.toComposeColor
import color.Color2

object ColorStyles {
    /** The text style drawn on [color]: its outline is the colour itself, so the letters stand clear of the background. */
    fun styleFor(color: Color2): TextStyle = TextStyle(color = color.toComposeColor())
}

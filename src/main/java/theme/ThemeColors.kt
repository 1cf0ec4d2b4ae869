package theme

/** A pair of theme colours held in memory by ComposeSettings.ClientHolder. */
data class ThemeColors(val primary: PrimaryColor, val secondary: SecondaryColor)

data class PrimaryColor(val argb: Int)

data class SecondaryColor(val argb: Int)

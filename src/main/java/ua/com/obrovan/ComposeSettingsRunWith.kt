// TEMPORARY stand-in for the palette auto-name on branch db only; delete at merge (ComposeSettings.kt supplies it).
package ua.com.obrovan

object ComposeSettings { fun runWith(context: android.content.Context, writeNumber: Boolean): String = "Palette_1" }

package model

import ua.com.obrovan.R

/** The app theme: follow the system, or always light or dark. */
enum class ThemeMode(private val code: Int, val titleRes: Int) {
    SYSTEM(0, R.string.theme_system),
    LIGHT(1, R.string.theme_light),
    DARK(2, R.string.theme_dark);

    /** What the theme setting stores. */
    fun value(): Int = code

    companion object {
        fun all(): List<ThemeMode> = entries

        /** Null or an unknown value gives SYSTEM. */
        fun fromValue(value: Int?): ThemeMode = entries.firstOrNull { it.code == value } ?: SYSTEM
    }
}

package colornames

import ua.com.obrovan.R

/** Where colour names come from: the bundled name list, or the AI service (premium). */
enum class ColorNameMode(
    val value: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val isVisible: Boolean,
    val isPremium: Boolean,
) {
    STANDARD(0, R.string.name_mode_standard, R.string.name_mode_standard_description, true, false),
    AI(1, R.string.name_mode_ai, R.string.name_mode_ai_description, true, true);

    /** The string resource holding the asset path of the name list this mode reads. */
    fun stringResId(): Int = R.string.color_names_asset

    companion object {
        fun all(): List<ColorNameMode> = entries

        /** Null or an unknown value gives STANDARD. */
        fun fromValue(value: Int?): ColorNameMode = entries.firstOrNull { it.value == value } ?: STANDARD
    }
}

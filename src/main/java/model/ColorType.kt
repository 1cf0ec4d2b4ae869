package model

/** The colour picker's editor modes, in chip order; [value] is what the picker-mode setting stores. */
enum class ColorType(val value: Int, val label: String) {
    HSV(0, "HSV"),
    RGB(1, "RGB"),
    HSL(2, "HSL"),
    TEXT(3, "Text");

    companion object {
        /** Null or an unknown value gives HSV. */
        fun fromValue(value: Int?): ColorType = entries.firstOrNull { it.value == value } ?: HSV
    }
}

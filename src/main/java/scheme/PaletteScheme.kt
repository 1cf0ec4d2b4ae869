package scheme

/**
 * The colour-wheel schemes a palette is generated with; [value] is what the scheme setting stores.
 * Only what the settings need so far: the palette sheet (the pallet package and ColorWheel.kt) adds the rest.
 */
enum class PaletteScheme(val value: Int) {
    ANALOGOUS(0),
    MONOCHROMATIC(1),
    COMPLEMENTARY(2),
    TRIADIC(3);

    companion object {
        /** Null or an unknown value gives the first scheme. */
        fun fromValue(value: Int?): PaletteScheme = entries.firstOrNull { it.value == value } ?: ANALOGOUS
    }
}

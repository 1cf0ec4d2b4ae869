package language

/** The languages colour names are made in; [code] is the locale tag, name the display name. */
enum class Language(val code: String) {
    English("en"),
    Ukrainian("uk");

    /** What the language setting stores. */
    fun index(): Int = ordinal

    /** The name the AI naming service is asked to answer in. */
    fun languageName(): String = name

    companion object {
        fun all(): List<Language> = entries

        /** An unknown index gives English. */
        fun fromIndex(index: Int): Language = entries.getOrElse(index) { English }
    }
}

package app.sort

import ua.com.obrovan.R

/** The sort direction; [value] is what the sort-direction setting stores. */
enum class SortOrder(val value: Int, val labelRes: Int) {
    ASC(0, R.string.sort_ascending),
    DESC(1, R.string.sort_descending);

    companion object {
        /** Null or an unknown value gives DESC. */
        fun fromValue(value: Int?): SortOrder = entries.firstOrNull { it.value == value } ?: DESC
    }
}

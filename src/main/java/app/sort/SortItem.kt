package app.sort

import ua.com.obrovan.R

/** What a palette's colours are sorted by; [value] is what the sort setting stores. */
enum class SortItem(val value: Int, val labelRes: Int) {
    ORDER(0, R.string.sort_order),
    NAME(1, R.string.sort_name),
    HUE(2, R.string.hue);

    companion object {
        /** Null or an unknown value gives ORDER. */
        fun fromValue(value: Int?): SortItem = entries.firstOrNull { it.value == value } ?: ORDER
    }
}

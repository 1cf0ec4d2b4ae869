package app.color

import color.Color2

/** One row of the colour-detail sheet, as ColorDetailViewModel builds them. */
sealed class ColorDetailItem {
    /** The coloured header: the sheet's title (null when none was given) on the colour. */
    data class Header(val title: String?, val color: Color2) : ColorDetailItem()

    /** A label and the text it copies, e.g. "HEX" and "#2EAAB4". */
    data class Property(val name: String, val value: String) : ColorDetailItem()

    /** A named group of colour buttons. */
    data class ColorList(val name: String, val colors: List<Color2>) : ColorDetailItem()
}

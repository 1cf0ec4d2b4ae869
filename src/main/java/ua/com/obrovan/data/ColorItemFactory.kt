package ua.com.obrovan.data

import color.Color2

/** A row of the colors table for [color], not yet stored (its id is 0). */
fun ColorItem(color: Color2, name: String? = null, palletId: Long = 0): ColorItem = ColorItem().also {
    it.color = color.argb()
    it.name = name
    it.palletId = palletId
}

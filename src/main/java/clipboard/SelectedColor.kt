package clipboard

/** A saved colour opened for tuning: its row id, name and ARGB colour. */
data class SelectedColor(val id: Long, val name: String?, val color: Int)

package app.theme

import androidx.compose.ui.unit.Dp

// Kotlin counterpart of DimensionScheme.java; a data class gives the same equals, hashCode and
// toString. The last four fields are new: the callers of MaterialTheme.dimens read them. itemSize
// is a width fraction: both its callers (ContentCard, TabStateItem) pass it to fillMaxWidth.
data class DimensionScheme(
    val menuFraction: Float,
    val paletteRowHeight: Dp,
    val dominantGridCells: Int,
    val containerIconSize: Dp,
    val itemSize: Float,
    val buttonSize: Dp,
    val largeIcon: Dp,
    val gridCellSize: Dp,
)

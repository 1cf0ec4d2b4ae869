/*
 * Supplies the app's dimensions through a static composition local whose default is one fixed
 * DimensionScheme, and exposes it as MaterialTheme.dimens, which reads the nearest provided scheme
 * during composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalDimens = staticCompositionLocalOf {
    DimensionScheme(
        menuFraction = 0.5f,
        paletteRowHeight = 48.dp,
        dominantGridCells = 5,
        containerIconSize = 24.dp,
        itemSize = 1f,
        buttonSize = 56.dp,
        largeIcon = 96.dp,
        gridCellSize = 72.dp,
    )
}

val MaterialTheme.dimens: DimensionScheme
    @Composable
    @ReadOnlyComposable
    get() = LocalDimens.current

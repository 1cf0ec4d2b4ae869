/*
 * Builds the app's Material 3 theme from two colour schemes and the shared rounded shapes. Each
 * scheme is a top-level val, built once from packed swatch longs. The swatch helper reinterprets
 * each Java long as unsigned to make a Compose Color. AppTheme only picks one of the two prebuilt
 * schemes by its dark flag and passes the content through with defaultPadding as the shapes.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSwatches.*

// ColorSwatches holds packed Compose colours as Java longs.
private fun swatch(packed: Long) = Color(packed.toULong())

// Swatches 01-30 are the light scheme and 31-60 the dark one, each in Material Theme Builder
// order: primary, onPrimary, primaryContainer, onPrimaryContainer, the same four for secondary and
// tertiary, error, errorContainer, onError, onErrorContainer, background, onBackground, surface,
// onSurface, surfaceVariant, onSurfaceVariant, outline, inverseOnSurface, inverseSurface,
// inversePrimary, shadow, surfaceTint, outlineVariant, scrim. ColorScheme has no shadow (27, 57).
private val lightScheme = lightColorScheme(
    primary = swatch(getSwatch01()),
    onPrimary = swatch(getSwatch02()),
    primaryContainer = swatch(getSwatch03()),
    onPrimaryContainer = swatch(getSwatch04()),
    secondary = swatch(getSwatch05()),
    onSecondary = swatch(getSwatch06()),
    secondaryContainer = swatch(getSwatch07()),
    onSecondaryContainer = swatch(getSwatch08()),
    tertiary = swatch(getSwatch09()),
    onTertiary = swatch(getSwatch10()),
    tertiaryContainer = swatch(getSwatch11()),
    onTertiaryContainer = swatch(getSwatch12()),
    error = swatch(getSwatch13()),
    errorContainer = swatch(getSwatch14()),
    onError = swatch(getSwatch15()),
    onErrorContainer = swatch(getSwatch16()),
    background = swatch(getSwatch17()),
    onBackground = swatch(getSwatch18()),
    surface = swatch(getSwatch19()),
    onSurface = swatch(getSwatch20()),
    surfaceVariant = swatch(getSwatch21()),
    onSurfaceVariant = swatch(getSwatch22()),
    outline = swatch(getSwatch23()),
    inverseOnSurface = swatch(getSwatch24()),
    inverseSurface = swatch(getSwatch25()),
    inversePrimary = swatch(getSwatch26()),
    surfaceTint = swatch(getSwatch28()),
    outlineVariant = swatch(getSwatch29()),
    scrim = swatch(getSwatch30()),
)

/**
 * Uses the same roles as the light scheme, with swatch numbers 30 higher, so 57 is skipped for the
 * same reason as 27. Roles left out, such as surfaceContainer, keep darkColorScheme's defaults.
 */
private val darkScheme = darkColorScheme(
    primary = swatch(getSwatch31()),
    onPrimary = swatch(getSwatch32()),
    primaryContainer = swatch(getSwatch33()),
    onPrimaryContainer = swatch(getSwatch34()),
    secondary = swatch(getSwatch35()),
    onSecondary = swatch(getSwatch36()),
    secondaryContainer = swatch(getSwatch37()),
    onSecondaryContainer = swatch(getSwatch38()),
    tertiary = swatch(getSwatch39()),
    onTertiary = swatch(getSwatch40()),
    tertiaryContainer = swatch(getSwatch41()),
    onTertiaryContainer = swatch(getSwatch42()),
    error = swatch(getSwatch43()),
    errorContainer = swatch(getSwatch44()),
    onError = swatch(getSwatch45()),
    onErrorContainer = swatch(getSwatch46()),
    background = swatch(getSwatch47()),
    onBackground = swatch(getSwatch48()),
    surface = swatch(getSwatch49()),
    onSurface = swatch(getSwatch50()),
    surfaceVariant = swatch(getSwatch51()),
    onSurfaceVariant = swatch(getSwatch52()),
    outline = swatch(getSwatch53()),
    inverseOnSurface = swatch(getSwatch54()),
    inverseSurface = swatch(getSwatch55()),
    inversePrimary = swatch(getSwatch56()),
    surfaceTint = swatch(getSwatch58()),
    outlineVariant = swatch(getSwatch59()),
    scrim = swatch(getSwatch60()),
)

/**
 * The dark flag defaults to the system setting read during composition, and a caller can pass
 * either value to force a scheme. Switching swaps a reference and builds no new colours.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Shapes come in constructor order, so MaterialTheme.shapes.small, which the palette cards
    // use, has 12 dp corners.
    MaterialTheme(
        colorScheme = if (darkTheme) darkScheme else lightScheme,
        shapes = defaultPadding,
        content = content,
    )
}

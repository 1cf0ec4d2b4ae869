package app.colorpicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

// Kotlin counterpart of PainterButton.java: painter, at 60 % of the button, inside a filled
// button that calls onClick. With no shape the theme's small shape is used.
@Composable
fun PainterButton(painter: Painter, shape: Shape? = null, modifier: Modifier, onClick: () -> Unit) {
    FilledIconButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape ?: MaterialTheme.shapes.small,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
    ) {
        Icon(painter, null, Modifier.fillMaxSize(0.6f))
    }
}

package app.color

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.color.codec.contrastColor
import app.prefs.toComposeColor
import color.Color2
import ua.com.obrovan.R

// Export icon shown in an expanded color button, tinted with the color's contrast color.
internal fun iconContent(color: Color2): @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_export_24),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(0.5f)
            .aspectRatio(1f, true),
        tint = contrastColor(
                color
            ).toComposeColor()
    )
}

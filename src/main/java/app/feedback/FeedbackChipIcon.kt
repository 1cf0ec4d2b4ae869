/*
 * Draws an add icon at half the parent's size, kept square and tinted with contrastColor of the
 * given colour.
 */
package app.feedback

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

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility content,
 * as the swatch check in FeedbackScreen is; the scope is not otherwise used.
 */
@Composable
fun AnimatedVisibilityScope.FeedbackChipIcon(color: Color2) {
    Icon(
        painter = painterResource(R.drawable.add),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(0.5f)
            .aspectRatio(1f, true),
        tint = contrastColor(color).toComposeColor()
    )
}

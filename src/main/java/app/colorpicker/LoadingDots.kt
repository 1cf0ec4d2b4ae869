/*
 * Shows three dots in a row where one is enlarged at a time, stepping to the next every 300 ms. A
 * looping effect advances a shared index and each dot animates its scale toward full size when the
 * index matches it and toward half size otherwise. Each animation lasts 600 ms, longer than a
 * step, so a dot is retargeted before it settles and the growth ripples across the row.
 */
package app.colorpicker

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun LoadingDots(dotSize: Float, color: Color, modifier: Modifier = Modifier) {
    var currentDot by remember { mutableStateOf(0) }

    // Keyed on Unit, so the loop starts once and runs until the composable leaves composition,
    // which cancels it.
    LaunchedEffect(Unit) {
        while (true) {
            delay(300)
            // The index cycles 0, 1, 2, 0 and so on.
            currentDot = (currentDot + 1) % 3
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (0..2).forEach { index ->
            val scale by animateFloatAsState(
                targetValue = if (currentDot == index) 1f else 0.5f,
                animationSpec = tween(600, easing = FastOutSlowInEasing),
                label = "",
            )
            Box(
                modifier = Modifier
                    .size(dotSize.dp)
                    .scale(scale = scale)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}

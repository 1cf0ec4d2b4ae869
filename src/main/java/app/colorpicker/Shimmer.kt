package app.colorpicker

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

// Kotlin counterpart of ShimmerKt.java: a box filled with a gradient of baseColor (alpha 0.6, 0.3,
// 0.6) that sweeps across it every 1000 ms and then restarts.
@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    baseColor: Color = Color.Gray,
    shape: Shape = RoundedCornerShape(0.dp),
) {
    val colors = listOf(baseColor.copy(alpha = 0.6f), baseColor.copy(alpha = 0.3f), baseColor.copy(alpha = 0.6f))
    val transition = rememberInfiniteTransition("shimmer")
    // From -1 to 1: the gradient runs from one width left of the box to the box itself, then on.
    val offset by transition.animateFloat(
        -1f,
        1f,
        infiniteRepeatable(tween(1000, easing = LinearOutSlowInEasing), RepeatMode.Restart),
        "shimmerOffset",
    )
    // The box's width, known only after layout; until then both ends of the gradient sit at 0.
    var width by remember { mutableFloatStateOf(0f) }
    Box(
        modifier
            .clip(shape)
            .background(Brush.linearGradient(colors, Offset(offset * width, 0f), Offset((offset + 1f) * width, 0f)), shape)
            .onGloballyPositioned { width = it.size.width.toFloat() }
    )
}

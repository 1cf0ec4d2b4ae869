/*
 * Draws a circular hue and saturation picker and reports the palette that a scheme builds from the
 * picked point. The hue and saturation are seeded once from the passed color and then held as
 * local state that only touch and drag gestures change; lightness is read from the passed color.
 * Whenever any input changes, the scheme's color list is rebuilt and handed to onColorsChange. The
 * canvas paints a hue sweep with a white centre fading out, then one marker per palette color
 * placed by the same angle and distance mapping the gestures use.
 */
package app.colorpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import color.Hsl
import app.prefs.HapticType
import app.prefs.performHaptic
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import scheme.PaletteScheme

@Composable
fun ColorWheel(
    modifier: Modifier = Modifier,
    color: MutableState<Hsl>,
    scheme: PaletteScheme,
    count: Int = 5,
    onColorsChange: (List<Hsl>) -> Unit = {},
) {
    val view = LocalView.current

    // Only this local state is written by the gestures, so touching the wheel changes the palette
    // without writing to color.
    var hue by remember { mutableFloatStateOf(color.value.hue) }
    var saturation by remember { mutableFloatStateOf(color.value.saturation) }
    val lightness by remember { derivedStateOf { color.value.lightness } }

    // Recomputed whenever the picked color, the scheme or the count changes.
    val colors = remember(hue, saturation, lightness, scheme, count) {
        scheme.colors(hue, saturation, color.value.lightness, count)
    }

    // Keyed on the list, so the callback runs on first composition and again each time a new list
    // is computed.
    LaunchedEffect(colors) {
        onColorsChange(colors)
    }

    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                // Set the hue from the angle and the saturation from the distance to the center.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    view.performHaptic(HapticType.BUTTON)
                    val width = size.width
                    val height = size.height
                    val center = Offset(width / 2f, height / 2f)
                    val minSize = min(width, height)

                    val nx = down.position.x - center.x
                    val ny = down.position.y - center.y
                    val d = sqrt(nx.pow(2) + ny.pow(2))
                    // Screen y points down, so angles grow clockwise; a press straight below the
                    // centre gives atan2 of 90 degrees, and one straight above gives -90, which
                    // becomes 270 below.
                    val angle = atan2(ny, nx).toDegrees()
                    // Distance over the radius of the inscribed circle: with a 400 px short side,
                    // a press 100 px out gives 0.5, and any press past 200 px clamps to 1.
                    val s = (d / (minSize / 2)).coerceIn(0f, 1f)
                    // Use a mod to keep the hue within 0 until 360.
                    hue = (angle + 360) % 360
                    saturation = s

                    drag(down.id) { change ->
                        val dragX = change.position.x - center.x
                        val dragY = change.position.y - center.y
                        val dragDistance = sqrt(dragX.pow(2) + dragY.pow(2))
                        val dragAngle = atan2(dragY, dragX).toDegrees()
                        val dragSaturation = (dragDistance / (minSize / 2)).coerceIn(0f, 1f)
                        hue = (dragAngle + 360) % 360
                        saturation = dragSaturation
                        // Consumed so that other pointer handlers do not also act on the drag.
                        change.consume()
                    }
                }
            }
    ) {
        val w = size.width
        val h = size.height
        val r = min(w, h) / 2f
        val center = Offset(w / 2f, h / 2f)

        drawCircle(
            brush = Brush.sweepGradient(
                List(360) { Color.hsv(it.toFloat(), 1f, 1f) },
                center = center,
            ),
            radius = r,
            style = Fill,
        )

        // Shade our gradient.
        drawCircle(
            brush = Brush.radialGradient(
                listOf(Color.White, Color.Transparent),
                center = center,
                radius = r,
                tileMode = TileMode.Clamp,
            ),
            radius = r,
            style = Fill,
        )

        // Draw some hue indicators; the last one drawn is outlined and larger.
        colors.reversed().forEachIndexed { i, v ->
            val angle = v.hue
            val s = v.saturation
            val distance = s * r
            val x = center.x + cos(angle.toRadians()) * distance
            // Inverse of the gesture mapping: hue gives the angle and saturation times the radius
            // gives the distance, so a marker sits where that color would be picked.
            val y = center.y + distance * sin(angle.toRadians())

            // Only the last index of the reversed list, the scheme's first color, keeps full size;
            // with r of 200 px it gets a 14 px radius, the others 10 px.
            val shrink = if (i == colors.size - 1) 1f else 1.4f
            val style = if (i == colors.size - 1) Stroke(width = 3.dp.toPx()) else Fill
            drawCircle(
                color = Color.Black.copy(alpha = 0.6f),
                radius = 7 * r / 100 / shrink,
                center = Offset(x, y),
                style = style,
            )
        }
    }
}

private fun Float.toDegrees(): Float = Math.toDegrees(this.toDouble()).toFloat()

private fun Float.toRadians(): Float = Math.toRadians(this.toDouble()).toFloat()

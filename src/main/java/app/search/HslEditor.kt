/*
 * Edits a Color2 that the caller holds, through a local HSL copy. The copy is converted from color
 * once, then changed by a saturation bar and a hue bar that both take the same state, and an
 * effect keyed on its value writes it back into color. The hue is also shown as a rounded degree
 * label above the hue bar. The copy is never seeded again, so the caller's state follows this
 * editor but not the other way round.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.toHsl
import colorpicker.ui.SaturationBar
import colorpicker.ui.HueBar
import color.Color2
import ua.com.obrovan.R
import kotlin.math.roundToInt

@Composable
fun HslEditor(
    modifier: Modifier = Modifier,
    color: MutableState<Color2>,
) {
    // Seeded once with no remember key, so a later change to color from outside does not reach the
    // picker; only edits made here flow outward.
    val colorHsl = remember { mutableStateOf(color.value.toHsl()) }

    // Push every edit of the HSL state back into the caller's color
    LaunchedEffect(colorHsl.value) {
        // Keyed on the value, so the effect also runs on first composition and writes the
        // converted colour straight back; a new value equal to the last key does not restart it.
        color.value = colorHsl.value
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SaturationBar and HueBar share the same state, so an edit in either updates the other and
        // the degree label.
        SaturationBar(
            colorHsl,
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .padding(top = 4.dp)
                .clip(RoundedCornerShape(16.dp))
        )
        // The label row, spacer and hue bar sit in their own column, so the outer 20 dp spacing
        // falls only between the saturation bar and this group.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.hue),
                    modifier = Modifier
                        .padding(start = 17.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                )
                // Reads colorHsl.value, so it recomposes on edits from either bar; the hue is
                // rounded to the nearest degree, so 209.6 shows as 210.
                Text(
                    text = "${colorHsl.value.hue.roundToInt()}º",
                    modifier = Modifier
                        .padding(end = 17.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            HueBar(
                colorHsl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
            )
        }
    }
}

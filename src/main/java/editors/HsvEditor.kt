package editors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.color.codec.toHwb
import color.Color2
import colorpicker.ui.ColorPicker
import colorpicker.ui.HueBar

/**
 * The picker's HSV editor: the 2-D area over the hue bar, both editing one HWB state seeded from
 * color on the first composition; every edit is written back to color.
 */
@Composable
fun HsvEditor(modifier: Modifier = Modifier, color: MutableState<Color2>) {
    val colorHwb = remember { mutableStateOf(color.value.toHwb()) }
    LaunchedEffect(colorHwb.value) {
        color.value = colorHwb.value
    }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        ColorPicker(colorHwb, Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(16.dp)))
        HueBar(colorHwb, Modifier.fillMaxWidth().height(30.dp))
    }
}

package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.toRgb
import ua.com.obrovan.R

/**
 * Shows one labelled block per RGB channel. Each block has the channel's current number and a
 * slider, and all of them read and write the single state cs.
 */
@androidx.compose.runtime.Composable
fun ColorPicker(
    modifier: androidx.compose.ui.Modifier = Modifier,
    color: androidx.compose.runtime.MutableState<color.Color2>
) {
    // remember has no key, so the conversion from color runs only on first composition. Later
    // changes to color from outside do not reach cs or the sliders.
    val cs = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(color.value.toRgb()) }
    // Write every change of the RGB state back to the caller's color
    LaunchedEffect(cs.value) {
        // The effect also runs on first composition, so the caller's state is set from cs before
        // any slider moves.
        color.value = cs.value
    }
    // The 20.dp spacing separates the channel blocks. Inside each block, only a 2.dp spacer sits
    // between the header row and its slider.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
            20.dp
        )
    )
    {
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = androidx.compose.ui.res.stringResource(id = R.string.color_picker_Red),
                    modifier = androidx.compose.ui.Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                // This reads cs.value, so the number recomposes whenever any of the three sliders
                // changes the shared state.
                Text(
                    text = cs.value.red.toString(),
                    modifier = androidx.compose.ui.Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(2.dp))
            // The Green and Blue sliders below get the same cs holder as this one. All three
            // channels therefore edit one state, and every change goes back to the caller through
            // the effect above.
            colorpicker.ui.ColorSlider(
                cs,
                modifier = Modifier.fillMaxWidth().height(30.dp),
            )
        }

        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = androidx.compose.ui.res.stringResource(id = R.string.color_picker_Green),
                    modifier = androidx.compose.ui.Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = cs.value.green.toString(),
                    modifier = androidx.compose.ui.Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(2.dp))
            colorpicker.ui.GreenColorSlider(
                cs,
                modifier = Modifier.fillMaxWidth().height(30.dp),
            )
        }

        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = androidx.compose.ui.res.stringResource(id = R.string.color_picker_Blue),
                    modifier = androidx.compose.ui.Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = cs.value.blue.toString(),
                    modifier = androidx.compose.ui.Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(2.dp))
            colorpicker.ui.BlueColorSlider(
                cs,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(30.dp),
            )
        }

    }
}

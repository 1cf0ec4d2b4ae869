package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.toRgb
import color.Color2
import colorpicker.ui.BlueColorSlider
import colorpicker.ui.GreenColorSlider
import colorpicker.ui.RedColorSlider
import ua.com.obrovan.R

/**
 * Shows one labelled block per RGB channel. Each block has the channel's current number and a
 * slider, and all of them read and write the single state colorRgb.
 */
@Composable
fun RgbEditor(
    modifier: Modifier = Modifier,
    color: MutableState<Color2>
) {
    // remember has no key, so the conversion from color runs only on first composition. Later
    // changes to color from outside do not reach colorRgb or the sliders.
    val colorRgb = remember { mutableStateOf(color.value.toRgb()) }
    // Write every change of the RGB state back to the caller's color
    LaunchedEffect(colorRgb.value) {
        // The effect also runs on first composition, so the caller's state is set from colorRgb
        // before any slider moves.
        color.value = colorRgb.value
    }
    // The 20.dp spacing separates the channel blocks. Inside each block, only a 2.dp spacer sits
    // between the header row and its slider.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            20.dp
        )
    )
    {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.color_picker_Red),
                    modifier = Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                // This reads colorRgb.value, so the number recomposes whenever any of the three
                // sliders changes the shared state.
                Text(
                    text = colorRgb.value.red.toString(),
                    modifier = Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            Spacer(Modifier.height(2.dp))
            // The Green and Blue sliders below get the same colorRgb holder as this one. All three
            // channels therefore edit one state, and every change goes back to the caller through
            // the effect above.
            RedColorSlider(
                colorRgb,
                modifier = Modifier.fillMaxWidth().height(30.dp),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.color_picker_Green),
                    modifier = Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = colorRgb.value.green.toString(),
                    modifier = Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            Spacer(Modifier.height(2.dp))
            GreenColorSlider(
                colorRgb,
                modifier = Modifier.fillMaxWidth().height(30.dp),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.color_picker_Blue),
                    modifier = Modifier.padding(start = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = colorRgb.value.blue.toString(),
                    modifier = Modifier.padding(end = 17.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight(600),

                    )
            }
            Spacer(Modifier.height(2.dp))
            BlueColorSlider(
                colorRgb,
                modifier = Modifier.fillMaxWidth().height(30.dp),
            )
        }

    }
}

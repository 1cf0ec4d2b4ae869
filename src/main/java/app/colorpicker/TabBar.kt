package app.colorpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.contrastColor
import app.color.codec.toHex
import app.prefs.toComposeColor
import app.theme.dimens
import color.Color2
import ua.com.obrovan.R

// Kotlin counterpart of TabBarKt.java.

// A 60 dp high tile filled with the state's colour, framed by a 2 dp border. The tile icon, the
// type text and the colour's name use the contrast colour; onClick fires on tap.
@Composable
fun TabStateItem(state: ColorState, onClick: () -> Unit) {
    val tint = contrastColor(state.color).toComposeColor()
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth(MaterialTheme.dimens.itemSize)
            .border(BorderStroke(2.dp, MaterialTheme.colorScheme.secondaryContainer), MaterialTheme.shapes.large),
        shape = MaterialTheme.shapes.large,
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = state.color.toComposeColor()),
    ) {
        Box(Modifier.fillMaxSize().padding(5.dp), contentAlignment = Alignment.TopEnd) {
            // The tile icon at half opacity.
            Image(
                painterResource(R.drawable.ic_tile),
                null,
                Modifier.size(24.dp).alpha(0.5f),
                colorFilter = ColorFilter.tint(tint),
            )
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    state.typeValue,
                    color = tint,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    lineHeight = 19.sp,
                )
                renderNameLabel(
                    colorForName = state.color.toHex(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 15.sp,
                    color = tint,
                    writeLabel = true,
                )
            }
        }
    }
}

// Three rings centred in a box over the caller's modifier: the outer and inner ones in the contrast
// colour at half opacity, the middle one in the colour itself.
@Composable
fun ColorSwatches(modifier: Modifier = Modifier, color: Color2) {
    val tint = contrastColor(color).toComposeColor()
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(Modifier.size(50.dp).alpha(0.5f).border(3.dp, tint, CircleShape))
        Box(Modifier.size(44.dp).border(7.dp, color.toComposeColor(), CircleShape))
        Box(Modifier.size(15.dp).alpha(0.5f).border(3.dp, tint, CircleShape))
    }
}

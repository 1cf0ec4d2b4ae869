package app.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.colorpicker.ColorState
import app.colorpicker.ColorSwatches
import app.colorpicker.ContentCard
import app.colorpicker.TabStateItem
import app.colorpicker.ToastState
import app.prefs.HapticType
import app.prefs.performHaptic
import color.Color2

/**
 * The colour card over the preview: the crosshair at the centre, and at the bottom the colour's
 * tile (a tap opens the colour's sheet through [selected]) above the menu. The extract icon turns
 * once every 1500 ms while it shows the spinning image.
 */
@Composable
fun CameraMenu(
    colorState: State<ColorState?>,
    selected: MutableState<Color2?>,
    resourceValue: MutableIntState,
    controller: PreviewView,
    viewModel: PaletteViewModel,
    context: Context,
    toastState: ToastState,
    shareText: String,
    addedText: String,
) {
    val color = colorState.value ?: return
    val view = LocalView.current
    val rotation = rememberInfiniteTransition("").animateFloat(
        0f, 360f, infiniteRepeatable(keyframes { durationMillis = 1500 }), "",
    )
    ColorSwatches(Modifier, color.color)
    Column(
        Modifier.padding(horizontal = 16.dp).fillMaxSize().navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TabStateItem(color) {
            view.performHaptic(HapticType.BUTTON)
            selected.value = color.color
        }
        Spacer(Modifier.height(8.dp))
        ContentCard {
            CameraMenuContent(
                resourceValue, rotation, controller, view, viewModel, context, color, toastState,
                shareText, addedText,
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

package app.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalView
import app.colorpicker.ColorMenuCard
import app.colorpicker.ColorState
import app.colorpicker.ToastState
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
    iconRes: MutableIntState,
    previewView: PreviewView,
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
    ColorMenuCard(color, { selected.value = color.color }) {
        CameraMenuContent(
            iconRes, rotation, previewView, view, viewModel, context, color, toastState,
            shareText, addedText,
        )
    }
}

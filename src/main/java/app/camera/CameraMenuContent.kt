/*
 * Lays out the camera menu row as three buttons that each give haptic feedback: one captures the
 * current preview frame and has the view model extract its palette, one logs an analytics event,
 * shares colorState.typeValue and shows shareText, and one adds colorState.color to the view model
 * and shows addedText. The capture button's image in iconRes also acts as state: this file
 * switches it to the prettify image, and the caller switches it back.
 */
package app.camera

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.Context
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import app.colorpicker.ColorState
import app.colorpicker.PaintedButton
import app.colorpicker.ToastState
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.share
import ua.com.obrovan.R

@Composable
fun RowScope.CameraMenuContent(
    iconRes: MutableIntState,
    rotation: State<Float>,
    previewView: PreviewView,
    view: View,
    viewModel: PaletteViewModel,
    context: Context,
    colorState: ColorState,
    toastState: ToastState,
    shareText: String,
    addedText: String
) {
    PaintedButton(
        modifier = if (iconRes.intValue == R.drawable.ic_prettify) {
            Modifier.rotate(rotation.value)
        } else {
            Modifier
        },
        painter = painterResource(iconRes.intValue),
        onClick = {
            // Capture the current preview frame and extract its palette
            val bitmap = previewView.bitmap
            if (bitmap != null) {
                view.performHaptic(HapticType.BUTTON)
                // Setting this id turns on the rotation modifier above on the next recomposition.
                iconRes.intValue = R.drawable.ic_prettify
                viewModel.extractPalette(bitmap)
            }
        }
    )
    PaintedButton(
        painter = painterResource(R.drawable.ic_share),
        onClick = {
            view.performHaptic(HapticType.BUTTON)
            Analytics.getInstance().log(
                AnalyticsEvent(AnalyticsEvents.Camera.share())
            )
            share(
                context,
                colorState.typeValue
            )
            toastState.show(shareText)
        }
    )
    // Each press adds whatever colorState.color holds at that moment, so pressing twice adds the
    // same color twice.
    PaintedButton(
        painter = painterResource(R.drawable.ic_redo),
        onClick = {
            view.performHaptic(HapticType.BUTTON)
            viewModel.addColor(
                colorState.color
            )
            toastState.show(addedText)
        }
    )
}

/*
 * Runs the live camera color picker. On first entry it asks for the camera permission, and once
 * that is granted it binds the camera to the lifecycle with a ColorAnalyzer that passes each
 * analysed color to viewModel.selectColor. PermissionsRequired picks among a retry button, a
 * larger retry button and the camera content. The camera content shows a placeholder until binding
 * reports success, then the preview, then the menu once paletteState holds a value. The same
 * previewView, iconRes and selected states are shared between the binding, the menu and the two
 * sheets.
 */
package app.camera

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.color.showBottomSheet
import app.colorpicker.LocalToastState
import app.colorpicker.PainterButton
import app.colors2.ColorSheet
import app.prefs.HapticType
import app.prefs.bindToLifecycle
import app.prefs.performHaptic
import color.Color2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.util.concurrent.Executors
import ua.com.obrovan.R

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScreen(viewModel: PaletteViewModel, lifecycleOwner: LifecycleOwner) {
    // Holds the Boolean that bindToLifecycle returns; while it is false the granted branch shows
    // the placeholder icon instead of the preview.
    var isCameraReady by remember {
        mutableStateOf(false)
    }
    // Remembered so that every recomposition hands the same single-thread executor to
    // bindToLifecycle instead of creating a new one.
    val executor = remember {
        Executors.newSingleThreadExecutor()
    }
    val context = LocalContext.current
    val toastState = LocalToastState.current

    // One instance serves three uses: it is bound to the camera, read for bitmaps by the capture
    // button and shown by AndroidView. Remembering it keeps all three on the same view.
    val previewView = remember {
        PreviewView(context)
    }

    // Image resource of the capture button
    val iconRes = remember {
        // Starts at the same id the swatch branch resets to, so the capture button begins and
        // ends on the same image.
        mutableIntStateOf(R.drawable.ic_palette)
    }

    // Starts on the default back camera, and nothing in this screen writes a new value.
    val cameraSelector = remember {
        mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    // Handed to ColorAnalyzer, so it is tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // Permissions
    val cameraPermissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA)
    )

    // Resolved here because stringResource must be called during composition and cannot be called
    // from the click lambdas that show these texts.
    val shareText = stringResource(R.string.copied)
    val addedText = stringResource(R.string.color_added)

    // While showSwatches is true the swatch sheet is shown and the capture button image is reset.
    // Dismissing the sheet clears the flag.
    if (viewModel.showSwatches.value) {
        ColorSheet(
            colors = viewModel.swatches,
            onDismissRequest = { viewModel.showSwatches.value = false }
        )
        // Runs after each composition in which the sheet is shown. It puts the capture button back
        // on the palette image, which also stops its rotation.
        SideEffect { iconRes.intValue = R.drawable.ic_palette }
    }

    // Keyed on the grant, so binding runs once the permission is granted. The selector value is
    // read only here, so a later change to cameraSelector does not rebind.
    LaunchedEffect(cameraPermissionState.allPermissionsGranted) {
        // The effect also starts on the first composition, before any answer to the request. In
        // that case this guard returns, and binding waits for the key to flip to true.
        if (!cameraPermissionState.allPermissionsGranted) return@LaunchedEffect
        isCameraReady = bindToLifecycle(
            context,
            executor,
            lifecycleOwner,
            cameraSelector.value,
            previewView,
            ColorAnalyzer(scope) { color ->
                viewModel.selectColor(color)
            }
        )
    }

    // Keyed on Unit, so the request is made once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        cameraPermissionState.launchMultiplePermissionRequest()
    }
    // Passed down to CameraMenu. Any non-null value opens the color bottom sheet below.
    val selected: MutableState<Color2?> = remember { mutableStateOf(null) }
    val selectedColor: Color2? = selected.value

    if (selectedColor != null) {
        // Remembered so that the dismiss lambda keeps the same identity across recompositions.
        // Calling it clears selected, which removes the sheet on the next composition.
        val onDismiss: () -> Unit = remember {
            { selected.value = null }
        }
        showBottomSheet(null, selectedColor, onDismiss)
    }

    PermissionsRequired(
        cameraPermissionState,
        {
            // Shown when the system says a rationale should be displayed. The 100dp button asks
            // again.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                val view = LocalView.current
                PainterButton(
                    painterResource(R.drawable.ic_submit),
                    CircleShape,
                    Modifier
                        .size(100.dp),
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        cameraPermissionState.launchMultiplePermissionRequest()
                    }
                )
            }
        },
        {
            // Shown before any answer and after a final denial. The button takes 15% of the height
            // and is kept square by matching its width to that height.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                val view = LocalView.current
                PainterButton(
                    painterResource(R.drawable.ic_submit),
                    CircleShape,
                    Modifier
                        .fillMaxHeight(0.15f).aspectRatio(1f, matchHeightConstraintsFirst = true),
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        cameraPermissionState.launchMultiplePermissionRequest()
                    }
                )
            }
        },
        {
            // Show the camera preview once the camera is bound, otherwise a placeholder icon
            if (isCameraReady) {
                // Fills the screen with the preview, and the menu is composed after it, so the
                // menu sits on top.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The factory returns the existing previewView rather than creating a view,
                    // keeping the bound preview.
                    AndroidView(
                        factory = {
                            previewView
                        },
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }

                // A null paletteState hides the menu, and any value shows it. Both changes fade
                // over 300 ms.
                val colorState = viewModel.paletteState.observeAsState()
                AnimatedVisibility(
                    visible = colorState.value != null,
                    enter = fadeIn(
                        animationSpec = tween(300)
                    ),
                    exit = fadeOut(
                        animationSpec = tween(300)
                    ),
                    content = {
                        CameraMenu(
                            colorState,
                            selected,
                            iconRes,
                            previewView,
                            viewModel,
                            context,
                            toastState,
                            shareText,
                            addedText
                        )
                    }
                )
            } else {
                // Shown while binding has not finished, or when bindToLifecycle returned false.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_submit),
                        contentDescription = null,
                        modifier = Modifier
                            .size(100.dp),
                    )
                }
            }
        }
    )
}

// accompanist-permissions 0.36 no longer has PermissionsRequired: its three slots over the state
// that remains. After a denial that may be asked again it shows as not granted; before any answer,
// as after a final denial, as not available, since the state no longer tells whether it was asked.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PermissionsRequired(
    multiplePermissionsState: MultiplePermissionsState,
    permissionsNotGrantedContent: @Composable () -> Unit,
    permissionsNotAvailableContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = when {
    // Checked first, so a granted permission always shows the camera content, whatever
    // shouldShowRationale reports.
    multiplePermissionsState.allPermissionsGranted -> content()
    // True after a denial that can still be asked again, and false before the first answer. This
    // is how the two retry layouts are told apart.
    multiplePermissionsState.shouldShowRationale -> permissionsNotGrantedContent()
    else -> permissionsNotAvailableContent()
}

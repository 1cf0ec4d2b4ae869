@file:JvmName("PhotoPickerKt")

package app.palette

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import app.color.codec.fromArgb
import app.color.showBottomSheet
import app.colorpicker.ColorMenuCard
import app.colorpicker.ColorState
import app.colorpicker.LocalToastState
import app.colorpicker.PaintedButton
import app.colorpicker.PainterButton
import app.colorpicker.ToastState
import app.colors2.ColorSheet
import app.prefs.HapticType
import app.prefs.copyToClipboard
import app.prefs.debounceSink
import app.prefs.performHaptic
import app.theme.dimens
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import color.Color2
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R

// Kotlin counterpart of PhotoPickerKt.java and PhotoPickerMenu.java.

/**
 * The image screen. Without an image only a centred button is shown, and it opens the picker. With
 * one, the image lies zoomable and pannable over a checkerboard; the pixel under the centre is
 * picked and shown in the colour card with its menu. A passed [imageUri] (encoded, from the
 * `{uri}` route) is decoded and stored in ComposeSettings.cachedUri before the screen reads it.
 */
@Composable
fun PhotoPicker(viewModel: PaletteViewModel, imageUri: String? = null) {
    val view = LocalView.current
    val toastState = LocalToastState.current
    // Only the first composition copies ComposeSettings into uriState, so a different imageUri on
    // later recompositions reaches the screen only through the settings. A passed uri is stored once
    // per value, so a recomposition keeps a photo picked since.
    if (imageUri != null) {
        remember(imageUri) { ComposeSettings.cachedUri = Uri.parse(Uri.decode(imageUri)) }
    }
    val uriState = remember { mutableStateOf(ComposeSettings.cachedUri) }
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val loadState = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    val scope = rememberCoroutineScope()
    val shareLabel = stringResource(R.string.copied)
    val decodeLabel = stringResource(R.string.color_added)
    val imageSize = remember { mutableStateOf(Size.Zero) }
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Every colour pick goes through one remembered function that delivers at most every 100 ms.
    // This keeps drag and zoom gestures from flooding the view model.
    val pickColor = remember {
        debounceSink(true, 100L, scope) { point -> pickPixel(viewModel, bitmapState, point as Offset) }
    }
    // Rotation is passed through but onTransform does not use it.
    val transformState = rememberTransformableState { zoom, pan, _ ->
        onTransform(pickColor, scale, offset, imageSize, zoom, pan)
    }
    val pickLauncher = rememberLauncherForActivityResult(PickVisualMedia()) { picked ->
        onImagePicked(uriState, imageSize, scale, offset, picked)
    }
    // The colour bottom sheet exists only while dialogState holds a colour. Dismissing it writes
    // null, which removes it on the next composition.
    val dialogState = remember { mutableStateOf<Color2?>(null) }
    val dialogColor = dialogState.value
    if (dialogColor != null) {
        val onDismiss: () -> Unit = remember { { dialogState.value = null } }
        showBottomSheet(null, dialogColor, onDismiss)
    }
    val iconRes = remember { mutableIntStateOf(R.drawable.ic_palette) }
    // The palette sheet is shown only while the view model's flag is true.
    if (viewModel.showSwatches.value) {
        ColorSheet(viewModel.swatches) { viewModel.showSwatches.value = false }
        // Showing the sheet puts the icon back to its initial resource, which stops the spin.
        SideEffect { iconRes.intValue = R.drawable.ic_palette }
    }
    if (uriState.value == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            PainterButton(
                painterResource(R.drawable.ic_pick_image),
                MaterialTheme.shapes.large,
                Modifier.size(MaterialTheme.dimens.buttonSize),
            ) { openPicker(view, pickLauncher) }
        }
    } else {
        Box(Modifier.fillMaxSize()) {
            val darkGray = MaterialTheme.colorScheme.surfaceVariant
            val lightGray = MaterialTheme.colorScheme.surface
            Box(
                Modifier.fillMaxSize().drawBehind { drawCheckerboard(darkGray, lightGray) },
                contentAlignment = Alignment.Center,
            ) {
                val uri = uriState.value
                if (uri != null) {
                    // The image is drawn at its own pixel size, scaled equally on both axes and
                    // translated by the pan offset. These are the same values onTransform clamps and
                    // uses to work out the picked pixel. Hardware bitmaps are turned off so the
                    // pixels can be read.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(uri).allowHardware(false).build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().zIndex(0f).transformable(transformState)
                            .graphicsLayer(
                                scaleX = scale.floatValue,
                                scaleY = scale.floatValue,
                                translationX = offset.value.x,
                                translationY = offset.value.y,
                            ),
                        onState = remember { { state -> onLoadState(pickColor, loadState, imageSize, bitmapState, state) } },
                        contentScale = ContentScale.None,
                    )
                }
            }
            val selectedColor = viewModel.uiState.observeAsState(null)
            // The colour card is shown only after the view model has a selected colour. It fades
            // in and out over 300 ms.
            AnimatedVisibility(
                visible = selectedColor.value != null,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
            ) {
                val color = selectedColor.value
                if (color != null) {
                    val context = LocalContext.current
                    // The crosshair over the picked pixel; tapping the colour opens the bottom sheet for it.
                    ColorMenuCard(color, { dialogState.value = color.color }) {
                        PhotoPickerMenu(
                            iconRes, view, pickLauncher, bitmapState, viewModel, context, color,
                            toastState, shareLabel, decodeLabel,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Content of the colour card's menu: pick another image, extract the palette, copy the colour's
 * text, save the colour.
 */
@Composable
private fun RowScope.PhotoPickerMenu(
    iconRes: MutableIntState,
    view: View,
    pickLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    bitmapState: MutableState<Bitmap?>,
    viewModel: PaletteViewModel,
    context: Context,
    colorState: ColorState,
    toastState: ToastState,
    shareLabel: String,
    decodeLabel: String,
) {
    // The transition always runs: one full 0 to 360 turn takes 1500 ms and then repeats. Its angle
    // is applied only while the icon holds the spinning resource.
    val angle = rememberInfiniteTransition("").animateFloat(
        0f, 360f, infiniteRepeatable(keyframes { durationMillis = 1500 }), "",
    )
    val iconModifier = if (iconRes.intValue == R.drawable.ic_extract_spinning) Modifier.rotate(angle.value) else Modifier
    PaintedButton(painter = painterResource(R.drawable.ic_pick_image)) { openPicker(view, pickLauncher) }
    // Does nothing, not even the haptic, until a bitmap has loaded. The icon switches to the
    // spinning resource before extraction starts; PhotoPicker switches it back when the palette
    // sheet appears.
    PaintedButton(iconModifier, painterResource(iconRes.intValue)) {
        val bitmap = bitmapState.value
        if (bitmap != null) {
            view.performHaptic(HapticType.BUTTON)
            iconRes.intValue = R.drawable.ic_extract_spinning
            viewModel.extractPalette(bitmap)
        }
    }
    // Logs the copy event, copies the colour's text, then shows shareLabel as the toast.
    PaintedButton(painter = painterResource(R.drawable.ic_copy)) {
        view.performHaptic(HapticType.BUTTON)
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Events.colorCopied()))
        copyToClipboard(context, colorState.typeValue)
        toastState.show(shareLabel)
    }
    // Saves the colour from the card, not a fresh pick, then shows decodeLabel.
    PaintedButton(painter = painterResource(R.drawable.ic_save)) {
        view.performHaptic(HapticType.BUTTON)
        viewModel.addColor(colorState.color)
        toastState.show(decodeLabel)
    }
}

private fun openPicker(view: View, pickLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) {
    view.performHaptic(HapticType.BUTTON)
    pickLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
}

/**
 * Fills the area behind the image with square 20 dp tiles, alternating the two colours so that
 * neighbouring tiles never match. Rows and columns are rounded up so that a partial tile covers
 * the far edges.
 */
private fun DrawScope.drawCheckerboard(darkGray: Color, lightGray: Color) {
    val cellSize = Size(20.dp.toPx(), 20.dp.toPx())
    val rows = ceil(size.height / cellSize.height).toInt()
    val columns = ceil(size.width / cellSize.width).toInt()
    var start = Offset(0f, 0f)
    // start moves right by one tile width per column. Each row resets x to 0 and moves y down by
    // one tile height.
    for (row in 0 until rows) {
        for (column in 0 until columns) {
            drawRect(if ((row + column) % 2 == 0) darkGray else lightGray, start, cellSize)
            start = start.copy(x = start.x + cellSize.width)
        }
        start = start.copy(x = 0f, y = start.y + cellSize.height)
    }
}

/**
 * Runs on every image load state change. Only a successful load records the intrinsic image size
 * and the bitmap that pickPixel reads from. It also fires one pick at the image's centre straight
 * away, so a colour is chosen without any gesture.
 */
private fun onLoadState(
    pickColor: (Any?) -> Unit,
    loadState: MutableState<AsyncImagePainter.State>,
    imageSize: MutableState<Size>,
    bitmapState: MutableState<Bitmap?>,
    state: AsyncImagePainter.State,
) {
    loadState.value = state
    if (state is AsyncImagePainter.State.Success) {
        imageSize.value = state.painter.intrinsicSize
        bitmapState.value = state.result.drawable.toBitmap()
        pickColor(loadState.value.painter?.intrinsicSize?.center ?: Offset.Zero)
    }
}

/**
 * Picks are given in image pixels. Nothing is picked before a bitmap has loaded; getPixel throws
 * for points outside the bitmap, and the catch drops that pick.
 */
private fun pickPixel(viewModel: PaletteViewModel, bitmapState: MutableState<Bitmap?>, point: Offset) {
    try {
        val bitmap = bitmapState.value ?: return
        viewModel.selectColor(fromArgb(bitmap.getPixel(point.x.roundToInt(), point.y.roundToInt())))
    } catch (e: Exception) {
    }
}

/**
 * Scale never drops below 1, so zooming out past the original size has no effect. Pan is added
 * first and then clamped to plus or minus (scaled size / 2 - 1) on each axis.
 */
private fun onTransform(
    pickColor: (Any?) -> Unit,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    imageSize: MutableState<Size>,
    zoom: Float,
    pan: Offset,
) {
    scale.floatValue = max(1f, scale.floatValue * zoom)
    offset.value += pan
    // Keep the pan offset within half of the scaled image.
    val maxX = (imageSize.value.width * scale.floatValue / 2f).roundToInt() - 1
    val maxY = (imageSize.value.height * scale.floatValue / 2f).roundToInt() - 1
    if (offset.value.x.roundToInt() >= maxX) offset.value = Offset(maxX.toFloat(), offset.value.y)
    if (offset.value.x.roundToInt() <= -maxX) offset.value = Offset(-maxX.toFloat(), offset.value.y)
    if (offset.value.y.roundToInt() >= maxY) offset.value = Offset(offset.value.x, maxY.toFloat())
    if (offset.value.y.roundToInt() <= -maxY) offset.value = Offset(offset.value.x, -maxY.toFloat())
    // The picked pixel is measured from the clamped offset and divided by scale to get back to
    // image pixels. Example: a 800 x 600 image at scale 2 gives maxX = 799 and maxY = 599. With
    // zero offset the pick is (399.5, 299.5), near the centre, and panning by +200 on x moves it
    // to (299.5, 299.5).
    pickColor(Offset((maxX - offset.value.x) / scale.floatValue, (maxY - offset.value.y) / scale.floatValue))
}

/**
 * A null uri (picker closed without a choice) leaves everything unchanged. A new image resets
 * size, scale and offset, so limits from the previous image never clamp the new one.
 */
private fun onImagePicked(
    uriState: MutableState<Uri?>,
    imageSize: MutableState<Size>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    uri: Uri?,
) {
    if (uri != null) {
        uriState.value = uri
        ComposeSettings.cachedUri = uri
        imageSize.value = Size.Zero
        scale.floatValue = 1f
        offset.value = Offset.Zero
    }
}

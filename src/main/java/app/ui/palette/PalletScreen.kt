/*
 * Shows a screen for picking a reference color and applying one of a list of palettes. One `color`
 * state feeds both `ColorPicker` and `HueBar`, so an edit in either one moves the other and the
 * hue label. Each change goes through a `debounceSink` to `viewModel.selectColor`. Palettes appear
 * in a three-column grid of striped cards. Tapping an enabled card sets `selectedPallet`, which
 * opens a confirmation dialog that applies the colors and closes the screen; tapping a locked card
 * opens an `ActionSheet` instead.
 */
package app.ui.palette

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R
import colorpicker.ui.ColorPicker
import colorpicker.ui.HueBar
import app.prefs.HapticType
import app.prefs.debounceSink
import app.prefs.performHaptic
import app.prefs.toComposeColor
import app.dialog.showDialog
import app.dialog.ActionSheet
import app.prefs2.PaletteRepository
import color.Color2
import app.color.codec.toHwb
import kotlin.math.ceil
import kotlin.math.roundToInt

@Composable
fun PalletScreen(onDismissRequest: () -> Unit) {
    val viewModel:PalletViewModel = koinViewModel()
    // Seeded with the setting's current value, so the first frame already shows the right lock
    // state before the flow emits.
    val isProVersion = ComposeSettings.ToggleSetting.flow.collectAsState(initial = ComposeSettings.ToggleSetting.value)
    // Read once, not observed; because the `remember` below has no key, it seeds `color` only on
    // first composition.
    val referenceColor = ComposeSettings.ModelSetting.value
    // The grid stays empty until the LiveData emits a list.
    val pallets = viewModel.pallets.observeAsState(initial = emptyList())

    val view = LocalView.current
    // A non-null value shows the confirmation dialog; dismissing the dialog resets it to null.
    var selectedPallet by remember { mutableStateOf<PaletteRepository.PaletteGroup?>(null) }
    val navigationBarInsets = WindowInsets.navigationBars
    // The same `MutableState` object is handed to both `ColorPicker` and `HueBar`, so both read
    // and write one value.
    val color = remember { mutableStateOf( referenceColor.toHwb()  )}

    var showPremiumSheet by remember { mutableStateOf(false) }
    if(showPremiumSheet) {
        ActionSheet(onDismissRequest = { showPremiumSheet = false });
    }
    val scope = rememberCoroutineScope();
    // Kept in `remember` so a single sink, bound to this composition's scope, survives
    // recompositions instead of being rebuilt each time.
    val updateColor = remember {
        debounceSink(true, 200L, scope) {
            viewModel.selectColor(it as Color2)
        }
    }
    // Keyed on the value itself, so the effect reruns on every color change and hands the value to
    // the sink rather than calling `selectColor` directly.
    LaunchedEffect(color.value) {
        updateColor(color.value)
    }
    selectedPallet?.let { pallet ->
        val confirmPhrase = viewModel.pallet?.name ?: ""
        showDialog(title = confirmPhrase,
            text = stringResource(R.string.pallet_modification_warning),
            onDone = {
                viewModel.applyPallet(pallet.colors)
                onDismissRequest()
            }, onDismissRequest = { selectedPallet = null })
    }

    // A fixed header holding the picker and hue controls sits above the grid, which takes the
    // remaining height.
    Column {
        Column(modifier = Modifier
            .fillMaxWidth()
            .shadow(2.dp, clip = false)
            .background(MaterialTheme.colorScheme.surfaceContainer)) {
            Spacer(modifier = Modifier.height(24.dp))
            ColorPicker(
                color = color,
                modifier = Modifier
                    .height(115.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column( modifier = Modifier
                .fillMaxWidth()
                .padding(
                        start = 16.dp,
                        end = 16.dp), ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(id = R.string.palette_hue), modifier = Modifier.padding(start = 17.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp )
                    // Shows the hue rounded to a whole degree; for example, 212.6 displays as
                    // "213º".
                    Text(
                            text = color.value.hue.roundToInt().toString() + "º",
                            modifier = Modifier.padding(end = 17.dp),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600))
                }
                Spacer(modifier = Modifier.height(2.dp))
                HueBar(
                    color = color,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The bottom padding adds the navigation bar inset plus 10dp so the last row can scroll
        // clear of the system bar.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 4.dp,
                top = 8.dp,
                end = 4.dp,
                bottom = navigationBarInsets.asPaddingValues().calculateBottomPadding() + 10.dp
            )
        ) {
            itemsIndexed(pallets.value) { index, pallet ->
                var alpha = 1f
                var icon: Int? = null
                // Without the setting only the first three pallets can be picked
                val isEnabled = isProVersion.value || index < 3
                if (!isEnabled) {
                    alpha = 0.2f
                    icon = R.drawable.ic_lock
                }
                // The haptic plays on every tap, whether the card is locked or not.
                Card(
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        if (isEnabled) {
                            selectedPallet = pallet
                        } else {
                            showPremiumSheet = true
                        }
                    },
                    modifier = Modifier
                        .padding(3.dp)
                        .height(100.dp)
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            MaterialTheme.shapes.small
                        ),
                    shape = MaterialTheme.shapes.small
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // One horizontal stripe per pallet color
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            // Each stripe gets an equal share of the canvas height, with edges
                            // rounded up to whole pixels. For a 100px card with 3 colors, the
                            // share is 33.33: stripe 0 spans 0–34, stripe 1 spans 34–68 and stripe
                            // 2 spans 67–101. With an empty list the loop never runs and nothing
                            // is drawn.
                            val size: Int = pallet.colors.size
                            val height = this.size.height / size
                            for (i in 0 until size) {
                                val stripeColor = pallet.colors[i].toComposeColor()
                                val top = ceil(i * height)
                                val width = this.size.width
                                val bottom = ceil(top + height)
                                // Locked cards draw their stripes at 0.2 alpha, so the lock icon
                                // stands out over faded colors.
                                drawRect(
                                    color = stripeColor.copy(alpha = alpha),
                                    topLeft = Offset(0f, top),
                                    size = Size(width, bottom - top)
                                )
                            }
                        }
                        // The icon is centered by the Box, sized to 30% of the card height and
                        // kept square.
                        if (icon != null) {
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxHeight(0.3f)
                                    .aspectRatio(1f, true),
                                tint = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                }
            }
        }
    }
}

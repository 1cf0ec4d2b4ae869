/*
 * Shows a bottom sheet that builds colours from a scheme and saves the chosen ones to the current
 * palette. PalletDialog keeps the picked HSL colour and the colour count in remembered state,
 * passes both with the stored scheme to ColorWheel, and copies every list the wheel reports into
 * the view model's colours, which the swatch row draws. Taps on swatches record selections in the
 * view model. A tap on the row opens a confirm dialog whose done action calls saveColors and then
 * closes the sheet. JvmName fixes the generated class name, so Java callers reach these functions
 * as PalletSheetKt.
 */
@file:JvmName("PalletSheetKt")

package pallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.contrastColor
import app.color.codec.toHsl
import app.colorpicker.ColorWheel
import app.colorpicker.LocalToastState
import app.colorpicker.ModalSheet
import app.dialog.ActionSheet
import app.dialog.showDialog
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import org.koin.androidx.compose.koinViewModel
import scheme.PaletteScheme
import slider.BrightnessSlider
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R
import kotlin.math.roundToInt

// Kotlin counterpart of PalletSheetKt.java and its lambda classes (LazyRowItemContent, ClickHandler,
// Decrease/IncreaseButtonContent, ItemVisibilityContent, CheckIconContent, the key providers).
// A sheet that builds a palette from a scheme: the colour wheel with the scheme's markers, the
// brightness slider, the scheme tiles, the count buttons and one swatch per generated colour.
// A tap on a swatch selects it; a tap on the swatch row asks to confirm, then saves.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PalletDialog(onDismissRequest: () -> Unit) {
    // Resolved from Koin and kept by the current ViewModel owner, so the colours and selection
    // survive recomposition.
    val viewModel: PaletteViewModel = koinViewModel()
    // Starts from the stored value, so the first frame already has a scheme. A tap on a tile
    // writes this setting, and the new value arrives here through the flow.
    val scheme by ComposeSettings.LevelSetting.flow.collectAsState(ComposeSettings.LevelSetting.value)
    // Collected the same way, so a change of premium status recomputes which tiles are locked.
    val isPremium by ComposeSettings.ToggleSetting.flow.collectAsState(ComposeSettings.ToggleSetting.value)
    // Only seeds the wheel: later changes of the last colour don't move it.
    val defaultColor = ComposeSettings.ModelSetting.value
    val view = LocalView.current
    val toastState = LocalToastState.current
    // Resolved here because stringResource is composable and can't be called inside the click
    // callback that shows the toast.
    val toastMessage = stringResource(R.string.color_added)
    // Opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var confirmDialog by remember { mutableStateOf(false) }
    // Shared by the wheel, the brightness slider and the percent label, so an edit in one shows in
    // the others.
    val hslState = remember { mutableStateOf(defaultColor.toHsl()) }
    // Starts at five. Reading intValue during composition makes each button press recompose the
    // wheel with the new count.
    val countState = remember { mutableIntStateOf(5) }
    var premiumDialog by remember { mutableStateOf(false) }

    // Dismissing the sheet clears the flag, which removes it.
    if (premiumDialog) {
        ActionSheet(onDismissRequest = { premiumDialog = false })
    }
    // The title is empty while the palette is still null, which it is until the view model's init
    // load finishes.
    if (confirmDialog) {
        showDialog(
            title = viewModel.pallet?.name ?: "",
            text = stringResource(R.string.confirm_text),
            // Saves first, then closes the sheet.
            onDone = {
                viewModel.saveColors()
                onDismissRequest()
            },
            onDismissRequest = { confirmDialog = false },
        )
    }

    // Dismissing the sheet calls the caller's callback directly. The confirm path calls the same
    // callback after saving.
    ModalSheet.showModalSheet(true, sheetState = sheetState, onDismissRequest = onDismissRequest) {
        // The navigation-bar inset keeps the swatch row above the system navigation bar.
        Column(
            Modifier.fillMaxWidth().padding(bottom = 16.dp).windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.palette_sheet_title),
                Modifier.fillMaxWidth().padding(start = 20.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 32.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(16.dp))
            // Each wheel report replaces the picked colour (the first of the list) and the view
            // model's colours.
            ColorWheel(
                Modifier.padding(horizontal = 18.dp).weight(1f, false).heightIn(max = 400.dp).aspectRatio(1f),
                hslState,
                scheme,
                countState.intValue,
            ) {
                // Expects the wheel to report at least one colour. The first one becomes the
                // picked colour that the slider and label show.
                hslState.value = it.first()
                viewModel.colors.clear()
                // Clearing and then refilling the state list replaces the swatches in place, so
                // the row recomposes with the new colours.
                viewModel.colors.addAll(it)
            }
            Spacer(Modifier.height(8.dp))
            Label(stringResource(R.string.brightness))
            Spacer(Modifier.height(16.dp))
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Writes lightness into hslState. The label beside it reads the same state.
                    BrightnessSlider(hslState, Modifier.weight(1f).height(26.dp))
                    // e.g. a lightness of 0.736 shows "74%".
                    Text(
                        "${(hslState.value.lightness * 100).roundToInt()}%",
                        Modifier.widthIn(min = 48.dp).wrapContentSize(),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            Label(stringResource(R.string.scheme))
            Spacer(Modifier.height(8.dp))
            LazyRow(
                Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 24.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Every scheme gets a tile, locked or not, in enum order.
                items(PaletteScheme.entries) { item ->
                    // Schemes that aren't free are locked until premium; a locked tile opens the
                    // paywall, an unlocked one is stored as the scheme.
                    val locked = !isPremium && !item.isFree
                    // Compared against the collected setting, so the outline moves as soon as the
                    // stored scheme changes.
                    val current = item == scheme
                    SchemeTile(item, locked, current) {
                        view.performHaptic(HapticType.BUTTON)
                        // Writing the setting changes the collected scheme, which recomposes the
                        // tiles, the count buttons and the wheel.
                        if (locked) premiumDialog = true else ComposeSettings.LevelSetting.value = item
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier.fillMaxWidth().height(40.dp).padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.count),
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Start,
                )
                // Both buttons show only for resizable schemes; each is enabled while the scheme
                // allows one colour less or more.
                CountButton(scheme.isResizable, scheme.canDecrease(countState.intValue), R.drawable.ic_minus) {
                    view.performHaptic(HapticType.BUTTON)
                    // Runs only while canDecrease allows it, because the button's clickable is
                    // disabled otherwise. The same holds for the increase button.
                    countState.intValue--
                }
                CountButton(scheme.isResizable, scheme.canIncrease(countState.intValue), R.drawable.ic_plus) {
                    view.performHaptic(HapticType.BUTTON)
                    countState.intValue++
                }
            }
            Spacer(Modifier.height(6.dp))
            // Each swatch's button takes its own taps, so the confirm dialog opens from taps
            // elsewhere in the row, such as the gaps between swatches.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 24.dp)
                    .clickable {
                        view.performHaptic(HapticType.BUTTON)
                        confirmDialog = true
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reading the state list here recomposes the row whenever the wheel replaces the
                // colours. weight(1f) gives every swatch an equal share of the width.
                viewModel.colors.forEach { color ->
                    FilledIconButton(
                        onClick = {
                            view.performHaptic(HapticType.BUTTON)
                            viewModel.selectColor(color)
                            toastState.show(toastMessage)
                        },
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        shape = MaterialTheme.shapes.small,
                        colors = IconButtonDefaults.filledIconButtonColors(containerColor = color.toComposeColor()),
                    ) {
                        // Membership uses equality, so the check shows on every swatch equal to a
                        // selected colour. It fades out when saveColors clears the selection.
                        AnimatedVisibility(color in viewModel.selectedColors, enter = fadeIn(tween(500)), exit = fadeOut(tween(500))) {
                            Icon(
                                painterResource(R.drawable.ic_check),
                                null,
                                Modifier.fillMaxSize(0.5f).aspectRatio(1f, true),
                                tint = contrastColor(color).toComposeColor(),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Label(text: String) {
    // Gives every section heading the same size, weight and 20 dp inset.
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        textAlign = TextAlign.Start,
    )
}

// A 50 dp scheme icon, outlined when it is the current scheme; a locked one is dimmed over a lock.
@Composable
private fun SchemeTile(scheme: PaletteScheme, locked: Boolean, current: Boolean, onClick: () -> Unit) {
    // A transparent border still takes the same space, so the tiles don't shift when the current
    // scheme changes.
    val borderColor = if (current) MaterialTheme.colorScheme.primary else Color.Transparent
    val iconColor = if (current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    Box(contentAlignment = Alignment.Center) {
        // Drawn first, so the dimmed scheme icon sits on top of the centred lock.
        if (locked) {
            Icon(painterResource(R.drawable.ic_lock), null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurface)
        }
        // clip comes before clickable, so the press ripple stays inside the circle.
        Icon(
            painterResource(scheme.iconRes),
            null,
            Modifier
                .size(50.dp)
                .border(1.5.dp, borderColor, CircleShape)
                .padding(4.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick),
            tint = iconColor.copy(alpha = if (locked) 0.4f else 1f),
        )
    }
}

// A 40 dp count button that fades in and out with its scheme; half transparent while disabled.
@Composable
private fun CountButton(visible: Boolean, enabled: Boolean, icon: Int, onClick: () -> Unit) {
    // Once hidden, the button takes no space, and the count text's weight fills the row.
    AnimatedVisibility(visible, enter = fadeIn(tween(500)), exit = fadeOut(tween(500))) {
        val tint = MaterialTheme.colorScheme.onSurface
        // A disabled clickable ignores taps, so only the tint tells the user the button is off.
        Icon(
            painterResource(icon),
            null,
            Modifier
                .size(40.dp)
                .padding(6.dp)
                .clip(MaterialTheme.shapes.extraLarge)
                .clickable(enabled = enabled, onClick = onClick),
            tint = if (enabled) tint else tint.copy(alpha = 0.5f),
        )
    }
}

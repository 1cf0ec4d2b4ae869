/*
 * Builds a screen where the user types a prompt, picks a number from 2 to 12, sends both to
 * PaletteViewModel, and then browses the returned colours as tappable swatches. Each input change
 * goes through a small private handler that updates local Compose state and then calls the view
 * model, usually refreshState. The view model's state, isLoading and uiState then decide, on the
 * next recomposition, whether input is editable and which banner shows. The slider value is read
 * from IntPreference on first composition and written back when a drag ends. A submit sets a local
 * flag that makes newly composed swatches fade in.
 */
package app.feedback

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.LoadingDots
import app.colorpicker.LocalToastState
import app.colorpicker.ShimmerBox
import app.colorpicker.ToastState
import app.prefs2.IntPreference
import app.theme.dimens
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import color.Color2
import org.koin.androidx.compose.koinViewModel
import kotlin.math.roundToInt
import ua.com.obrovan.R

/**
 * The field shows length/150 and turns to error above 150, but the slider and send button need a
 * length below 150. So 149 characters can be sent, while 150 disables sending without showing an
 * error.
 */
private const val MAX_FEEDBACK_LENGTH = 150

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen() {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition does
    // not create a new one; results, state, isLoading and selectedColors are all read from it
    // directly.
    val vm: PaletteViewModel = koinViewModel()
    // observeAsState starts at false, so the screen counts as not blocked until uiState emits. Any
    // true value makes isPending false and shows the daily limit banner.
    val blocked by vm.uiState.observeAsState(false)
    // Seeded from vm.query only on first composition. Later edits live only in this state and
    // reach the view model only through loadPalettes on submit.
    val prompt = remember { mutableStateOf(TextFieldValue(vm.query)) }
    // Serves both as the empty-field placeholder and as the prompt that onSubmitClicked sends when
    // the field is blank.
    val tosastText = stringResource(R.string.feedback_sending)
    // Kept as a Float for the Slider. The rounded value is what gets persisted, sent with a submit
    // and used as the shimmer count.
    var rating by remember { mutableStateOf(IntPreference.read().toFloat()) }
    val view = LocalView.current
    val insets = WindowInsets.navigationBars
    val toasts = LocalToastState.current
    // Becomes true on submit and nothing on this screen sets it back, so it affects every swatch
    // position composed afterwards.
    var submitted by remember { mutableStateOf(false) }
    // Toast text shown on every swatch tap.
    val savedText = stringResource(R.string.color_added)

    // Runs once when the screen enters composition, so availability is checked before any edit or
    // slider move calls refreshState.
    LaunchedEffect(Unit) {
        vm.refreshState()
    }

    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 2.dp, clip = false)
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Input is editable only when not blocked, not loading, and the service is available or
            // its last call failed (so it can be retried).
            val isPending = !blocked && !vm.isLoading &&
                (vm.state == PaletteViewModel.LoadState.Available || vm.state == PaletteViewModel.LoadState.ApiError)
            Spacer(Modifier.height(24.dp))
            // readOnly keeps the text visible but rejects typing while not pending. Length is not
            // capped on input, and the counter is pulled up 24dp to sit over the field's bottom
            // edge.
            TextField(
                value = prompt.value,
                onValueChange = { onTextChanged(prompt, vm, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 128.dp)
                    .padding(start = 16.dp, end = 16.dp),
                readOnly = !isPending,
                textStyle = LocalTextStyle.current.copy(fontSize = 16.sp),
                placeholder = {
                    Text(text = tosastText, fontSize = 16.sp)
                },
                supportingText = {
                    Text(
                        text = "${prompt.value.text.length}/$MAX_FEEDBACK_LENGTH",
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(4.dp, (-24).dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(450),
                        textAlign = TextAlign.End
                    )
                },
                isError = prompt.value.text.length > MAX_FEEDBACK_LENGTH,
                singleLine = false,
                maxLines = 3,
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    cursorColor = MaterialTheme.colorScheme.primary,
                    selectionColors = TextSelectionColors(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
                    ),
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                    unfocusedLabelColor = MaterialTheme.colorScheme.onSurface,
                    focusedPlaceholderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    focusedSupportingTextColor = MaterialTheme.colorScheme.primary
                )
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val interactionSource = remember { MutableInteractionSource() }
                    // A valueRange of 2..12 with steps = 9 gives 11 stops one apart (2, 3, …, 12),
                    // because steps counts only the positions between the ends. Changes update
                    // rating live, but only the end of a drag persists it.
                    Slider(
                        value = rating,
                        onValueChange = { onSliderChanged(view, vm, { rating = it }, it) },
                        modifier = Modifier.weight(1f),
                        enabled = isPending && prompt.value.text.length < MAX_FEEDBACK_LENGTH,
                        onValueChangeFinished = { announceRating(rating) },
                        interactionSource = interactionSource,
                        steps = 9,
                        thumb = {
                            Box(
                                modifier = Modifier.background(
                                    MaterialTheme.colorScheme.primary,
                                    MaterialTheme.shapes.small
                                )
                            ) {
                                // Rounding rather than truncating keeps a float such as 6.9999
                                // from showing as 6.
                                Text(
                                    text = rating.roundToInt().toString(),
                                    modifier = Modifier.width(22.dp),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(600),
                                    textAlign = TextAlign.Center
                                )
                            }
                        },
                        valueRange = 2f..12f
                    )
                    // Enabled under the same condition as the slider. A tap marks submitted and
                    // starts loadPalettes with the prompt, or the placeholder text if the prompt
                    // is blank, and the rounded rating.
                    Button(
                        onClick = {
                            onSubmitClicked(view, vm, prompt, tosastText, { submitted = true }, rating)
                        },
                        modifier = Modifier.size(50.dp),
                        enabled = isPending && prompt.value.text.length < MAX_FEEDBACK_LENGTH,
                        shape = MaterialTheme.shapes.extraLarge,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // isPending requires !isLoading, so the button is already disabled
                            // whenever the dots replace the send icon.
                            if (vm.isLoading) {
                                LoadingDots(
                                    8f,
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                    Modifier
                                )
                            } else {
                                // Repeats the enabled condition, so the icon is onPrimary on an
                                // active button and onSurface on a disabled one.
                                val tint = if (isPending && prompt.value.text.length < MAX_FEEDBACK_LENGTH) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else {
                                    MaterialTheme.colorScheme.onSurface
                                }
                                Icon(
                                    painter = painterResource(R.drawable.ic_send),
                                    contentDescription = null,
                                    modifier = Modifier.size(26.dp),
                                    tint = tint
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            // The banner is picked by priority: the daily limit beats everything, then a non-empty
            // result list hides any error, then ApiError, then NoInternet or CountryBlocked. For
            // example, blocked with results shows the daily limit text, and ApiError with results
            // shows finished.
            val message = when {
                blocked -> stringResource(R.string.daily_limit)
                vm.results.isNotEmpty() -> stringResource(R.string.finished)
                vm.state == PaletteViewModel.LoadState.ApiError -> stringResource(R.string.failed)
                vm.state == PaletteViewModel.LoadState.NoInternet || vm.state == PaletteViewModel.LoadState.CountryBlocked -> stringResource(R.string.unavailable)
                else -> null
            }
            if (message != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Shows the empty icon only when there are no results and nothing is loading. An empty
        // list during a load falls to the else branch and shows shimmer rows instead.
        if (vm.results.isEmpty() && !vm.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_empty),
                    contentDescription = null,
                    modifier = Modifier.size(MaterialTheme.dimens.largeIcon),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
        } else {
            // Bottom padding is the navigation bar inset plus 10dp, so the last swatch can scroll
            // clear of the system bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 16.dp,
                        bottom = insets.asPaddingValues().calculateBottomPadding() + 10.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // During a load, any previous results are replaced by placeholders until loading
                // ends.
                if (!vm.isLoading) {
                    // Items are not keyed, so the remembered state below belongs to each list
                    // position. A position that gets a new colour keeps its state and fades from
                    // its old colour to the new one.
                    vm.results.forEachIndexed { _, color ->
                        // After a submit, new items fade in from the theme color to their own color.
                        val initialColor = if (submitted) MaterialTheme.colorScheme.surfaceVariant else color.toComposeColor()
                        var targetColor by remember { mutableStateOf(initialColor) }
                        // Runs when the position first appears and again whenever its colour
                        // changes. initialColor is read only on the position's first composition.
                        // With submitted true, the first frame is surfaceVariant and it fades to
                        // the swatch colour over 1300ms; otherwise the start and target already
                        // match.
                        LaunchedEffect(color) {
                            targetColor = color.toComposeColor()
                        }
                        val backgroundColor by animateColorAsState(
                            targetValue = targetColor,
                            animationSpec = tween(1300),
                            label = "backgroundColor"
                        )
                        // The border is applied before the shadow in the modifier chain, and
                        // Surface clips the coloured box to the small shape.
                        Surface(
                            onClick = { onColorClicked(view, vm, color, toasts, savedText) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp)
                                .height(60.dp)
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                    MaterialTheme.shapes.small
                                )
                                .shadow(1.dp, MaterialTheme.shapes.small),
                            shape = MaterialTheme.shapes.small
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(backgroundColor),
                                contentAlignment = Alignment.Center
                            ) {
                                // Check mark marks an added color; 500ms fade in.
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = vm.selectedColors.contains(color),
                                    enter = fadeIn(tween(500)),
                                    exit = fadeOut(tween(500))
                                ) {
                                    // Its tint is derived from this swatch's colour, so the check
                                    // stays distinct on each background.
                                    FeedbackChipIcon(color)
                                }
                            }
                        }
                    }
                } else {
                    // Shows one placeholder per unit of the rounded rating, so a rating of 7 gives
                    // seven 60dp rows, the same height as a swatch.
                    repeat(rating.roundToInt()) {
                        ShimmerBox(
                            Modifier
                                .fillMaxWidth()
                                .padding(0.dp)
                                .height(60.dp),
                            MaterialTheme.colorScheme.surfaceVariant,
                            MaterialTheme.shapes.small
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stores the rounded value, so 6.6 is saved as 7. Called only from onValueChangeFinished, so it
 * writes once per drag.
 */
private fun announceRating(rating: Float) {
    IntPreference.write(rating.roundToInt())
}

/**
 * Updates rating first so the thumb follows the drag, then gives a tick haptic, then calls
 * refreshState, which lets isPending re-evaluate on each change.
 */
private fun onSliderChanged(view: View, vm: PaletteViewModel, rating: (Float) -> Unit, v: Float) {
    rating(v)
    view.performHaptic(HapticType.TICK)
    vm.refreshState()
}

/**
 * onSubmitted runs before loadPalettes, so submitted is already true when new swatch positions
 * compose. A whitespace-only prompt counts as blank and is replaced by fallback.
 */
private fun onSubmitClicked(
    view: View,
    vm: PaletteViewModel,
    prompt: MutableState<TextFieldValue>,
    fallback: String,
    onSubmitted: () -> Unit,
    rating: Float
) {
    view.performHaptic(HapticType.BUTTON)
    onSubmitted()
    val text = prompt.value.text.takeUnless { it.isBlank() }
    vm.loadPalettes(text ?: fallback, rating.roundToInt())
}

/**
 * Stores the whole TextFieldValue, including cursor and selection, then calls refreshState. The
 * text itself is not passed on.
 */
private fun onTextChanged(value: MutableState<TextFieldValue>, vm: PaletteViewModel, text: TextFieldValue) {
    value.value = text
    vm.refreshState()
}

/**
 * The toast text is resolved by the composable and passed in, because stringResource needs
 * composition and this handler runs outside it.
 */
private fun onColorClicked(view: View, vm: PaletteViewModel, color: Color2, toasts: ToastState, message: String) {
    view.performHaptic(HapticType.BUTTON)
    // Adds the colour to the current palette on every tap.
    vm.addColor(color)
    toasts.show(message)
}

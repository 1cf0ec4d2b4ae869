/*
 * Shows a modal bottom sheet that lists details for one color and lets the user copy them. A view
 * model supplied by Koin loads the data once when the sheet opens, and the sheet reads two
 * LiveData lists from it. The first list supplies a header and name/value rows, and the second
 * supplies groups of color buttons below them. Every copy action plays a haptic and shows a toast,
 * and the header and row copies also log an analytics event.
 */
package app.color

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.ModalSheet
import app.colorpicker.LocalToastState
import app.colorpicker.StrokedBoldText
import app.color.codec.contrastColor
import app.prefs.HapticType
import app.prefs.copyToClipboard
import app.prefs.performHaptic
import app.prefs.toComposeColor
import color.Color2
import color.cache.ColorName
import color.cache.ColorNameCache
import colorutil.ColorStyles
import org.koin.androidx.compose.koinViewModel
import ua.com.obrovan.R

/**
 * Renders the sheet for `color`, passing `text` to the view model's loader, and calls
 * `onDismissRequest` when the sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    text: String?, color: Color2, onDismissRequest: () -> Unit
) {

    val viewModel: ColorDetailViewModel = koinViewModel()
    val context = LocalContext.current
    // The list starts empty until the view model posts a value, so the sheet opens with no rows
    // and fills in once loading finishes.
    val colorNames by viewModel.colors.observeAsState(emptyList())
    // This list is observed separately from `colorNames`, so the two lists can appear at different
    // moments.
    val colorDetails by viewModel.details.observeAsState(emptyList())
    val view = LocalView.current
    // Setting `skipPartiallyExpanded` makes the sheet open fully rather than stopping at a
    // half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val toast = LocalToastState.current
    // The string is resolved here, outside the click lambdas, because `stringResource` can only be
    // called during composition.
    val toastCopiedText = stringResource(R.string.copied_text)

    // Keyed on the view model, this effect runs once for as long as the same instance stays in
    // composition, so recomposition does not log or reload again.
    LaunchedEffect(viewModel) {
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Screen.sheetShow()))
        viewModel.loadColorDetails(context, text, color)
    }

    // The inset is read here so that the lazy list's content padding can include it.
    val navigationBars = WindowInsets.navigationBars
    ModalSheet.showModalSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest
    ) {

        // Resolved inside the sheet's composable content, because the button click lambda below
        // cannot call `stringResource`.
        val copyAllText = stringResource(R.string.copy_all)
        // The bottom padding is the navigation bar inset plus 16dp, so the last row clears the
        // system bar. For example, a 48dp inset gives 64dp of bottom padding.
        LazyColumn(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(), contentPadding = PaddingValues(
                start = 16.dp, end = 16.dp, bottom = navigationBars.asPaddingValues().calculateBottomPadding()
                    + 16.dp
            )
        ) {
            // Only `Header` and `Property` items are drawn from this list, and any other subtype
            // falls to the empty `else` branch.
            items(colorNames) { item ->
                when (item) {
                    is ColorDetailItem.Header -> {
                        // The modifier order matters here. `clip` comes before `clickable`, so the
                        // ripple stays inside the rounded shape, and the padding comes after
                        // `clickable`, so the padded area also responds to taps.
                        Box(
                            modifier = Modifier
                                .background(item.color.toComposeColor(), MaterialTheme.shapes.medium)
                                .fillMaxWidth()
                                .clip(MaterialTheme.shapes.medium)
                                .clickable {
                                    // Fall back to the looked-up color name when the item has no label
                                    val labelToCopy = item.title
                                        ?: (ColorNameCache.findName(item.color) as? ColorName.Approximate)?.name
                                    // When the title is null and the lookup does not return
                                    // `ColorName.Approximate`, the tap does nothing at all: no
                                    // haptic, no copy and no toast.
                                    if (labelToCopy != null) {

                                        view.performHaptic(HapticType.BUTTON)
                                        copyToClipboard(context, labelToCopy)

                                        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Screen.sheetCopy()))
                                        // The toast shows the copied label itself, whereas a
                                        // property row shows the generic copied text.
                                        toast.show(labelToCopy)
                                    }
                                }
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            StrokedBoldText(
                                modifier = Modifier.fillMaxSize(),
                                text = item.title,
                                style = ColorStyles.styleFor(item.color),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,
                                textColor = contrastColor(item.color).toComposeColor(),
                                softWrap = false,
                                singleLine = false
                            )
                        }
                        // This adds a fixed 16dp gap under each header.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                        )
                    }

                    is ColorDetailItem.Property -> {
                        // The padding is applied before `clickable`, so the 8dp and 2dp margins
                        // lie outside the tappable area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
                                .clickable {
                                    view.performHaptic(HapticType.BUTTON)
                                    // Only the value is copied; the name shown beside it is not
                                    // included.
                                    copyToClipboard(context, item.value)
                                    Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Screen.sheetCopy()))
                                    toast.show(toastCopiedText)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The name takes only the width it needs, and the value text then
                            // fills the rest of the row, end-aligned, so it sits against the right
                            // edge.
                            Text(
                                text = item.name,
                                modifier = Modifier.wrapContentWidth(),
                                color = MaterialTheme.colorScheme.secondary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Start
                            )
                            Text(
                                text = item.value,
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(550),
                                textAlign = TextAlign.End
                            )
                        }
                    }

                    else -> {}
                }
            }
            // This spacer separates the property rows from the color groups, and it is drawn even
            // when both lists are empty.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Only `ColorList` items are drawn from the second list, and any other subtype is
            // ignored.
            items(colorDetails) { item ->
                when (item) {
                    is ColorDetailItem.ColorList -> {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                        ) {
                            Text(
                                text = item.name,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 8.dp, bottom = 4.dp),
                                color = MaterialTheme.colorScheme.secondary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Start
                            )
                            // Each button has `weight(1f)`, so the row is split evenly among the
                            // group's colors. With 4 colors, each button gets a quarter of the
                            // width, minus its 2dp side padding.
                            Row(Modifier.fillMaxWidth()) {
                                // The `remember` inside this loop is tied to the call position, so
                                // each button keeps its own `expanded` flag. If the group's list
                                // changes order or length, those flags can end up attached to
                                // different colors.
                                item.colors.forEach { groupColor ->
                                    var expanded by remember {
                                        mutableStateOf(false)
                                    }
                                    // A tap works in two steps. The first tap only expands the
                                    // button to show the icon. A second tap copies the color,
                                    // shows the toast and collapses the button again.
                                    Button(
                                        onClick = {
                                            view.performHaptic(HapticType.BUTTON)
                                            if (expanded) {
                                                // This copy goes through the view model, and unlike
                                                // the header and property rows, no analytics event
                                                // is logged for it.
                                                viewModel.copyColor(view.context, groupColor)
                                                toast.show(copyAllText)
                                            }
                                            expanded = !expanded
                                        },
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 2.dp, end = 2.dp)
                                            .height(50.dp),
                                        shape = RoundedCornerShape(4.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = groupColor.toComposeColor()
                                        )
                                    ) {
                                        // The icon fades in and out with `expanded`, and its tint
                                        // is taken from the same group color, so it contrasts with
                                        // the button's background.
                                        AnimatedVisibility(visible = expanded, content = iconContent(groupColor))
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

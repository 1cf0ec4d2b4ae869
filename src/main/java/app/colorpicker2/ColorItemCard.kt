/*
 * Renders one saved color as a fixed-height card row with a square swatch, the color's text in the
 * chosen format with its name below, and three action buttons on the right. Tapping the card
 * reports the row index through touchedColor, and a long press starts a system drag whose payload
 * is the string touchedID returns for that index. The check button passes the item id to
 * viewModel.select, the tune button writes a SelectedColor snapshot into the shared
 * stateTuneColor, and the copy button puts the formatted text on the clipboard. Colors are drawn
 * from the Int stored in the item.
 */
package app.colorpicker2

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.ClipData
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.draganddrop.dragAndDropSource
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.codec.contrastColor
import app.color.codec.toHex
import app.colorpicker.LocalToastState
import app.colorpicker.renderNameLabel
import app.prefs.HapticType
import app.prefs.copyToClipboard
import app.prefs.performHaptic
import app.prefs.toComposeColor
import clipboard.SelectedColor
import clipboard.SettingsViewModel
import format.ColorFormat
import ua.com.obrovan.R
import ua.com.obrovan.data.ColorItem as ColorEntry

/**
 * Both callbacks take the caller-supplied index rather than colorItem.id, so the caller must keep
 * index aligned with the list position it uses to resolve items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColorItem(
    colorItem: ColorEntry,
    colorType: ColorFormat,
    viewModel: SettingsViewModel,
    stateTuneColor: MutableState<SelectedColor?>,
    touchedColor: (Int) -> Unit,
    touchedID: (Int) -> String,
    index: Int
) {
    // CompositionLocals and string resources can only be read during composition, so the view,
    // toast state, context and toast text are captured here for the click lambdas below to use
    // later.
    val view = LocalView.current
    val toastState = LocalToastState.current
    val context = LocalContext.current
    val copy2clipboard = stringResource(id = R.string.copy2clipboard)
    // The card is fixed at 68dp tall, which bounds the swatch size below. As an example of the
    // drag shadow, a 400px-wide card gives a swatch from x=100 to x=300.
    Card(
        modifier = Modifier
            .height(68.dp)
            .fillMaxWidth()
            .dragAndDropSource(
                drawDragDecoration = {
                    // Drag shadow: a rounded swatch of half the item width, centered horizontally
                    drawRoundRect(
                        color = Color(colorItem.color),
                        topLeft = Offset.Zero.copy(x = size.width / 4),
                        size = size.copy(width = size.width / 2),
                        cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
                    )
                }
            ) {
                // Tap and long press are told apart by one gesture detector, so a long press
                // starts a drag without also reporting a tap.
                detectTapGestures(
                    onLongPress = {
                        // Start a global drag carrying the item's id as plain text
                        startTransfer(
                            DragAndDropTransferData(
                                clipData = ClipData.newPlainText("COLOR_ID", touchedID(index)),
                                flags = View.DRAG_FLAG_GLOBAL
                            )
                        )
                    },
                    onTap = {
                        touchedColor(index)
                    }
                )
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp,
        ),
    ) {
        Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
            // Padding is applied before fillMaxHeight, so the swatch fills the remaining 60dp of
            // the 68dp card. aspectRatio with matchHeightConstraintsFirst set to true then takes
            // the width from that height, giving a 60dp square.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f, true)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(colorItem.color))
            ) {
                // The tune glyph is tinted with contrastColor of the swatch color, so its tint
                // follows whatever swatch it sits on; alpha 0.6 softens it.
                Image(
                    painter = painterResource(id = R.drawable.ic_tune_black_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(18.dp)
                        .alpha(0.6f),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(contrastColor(colorItem.color).toComposeColor())
                )
            }
            // weight(1f) gives this column only the width left after the swatch and the button row
            // are measured, so long text is ellipsized instead of pushing the buttons off the
            // card.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 4.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // This is the same colorType.format string that the copy button puts on the
                // clipboard, so what is shown matches what gets copied; it is capped at two lines.
                Text(
                    text = colorType.format(colorItem.color),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Both the stored name and the hex form of the color are passed, and the label is
                // limited to one ellipsized line.
                renderNameLabel(
                    modifier = Modifier.padding(top = 4.dp),
                    name = colorItem.name,
                    colorForName = colorItem.color.toHex(),
                    fontSize = 14.sp,
                    lineHeight = 15.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // Top and bottom padding of 8dp keep the 40dp buttons vertically centered inside the
            // 68dp card height.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .padding(top = 8.dp, end = 4.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check button only fires a haptic and hands the item id to viewModel.select;
                // the card itself keeps no selection state.
                IconButton(
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        viewModel.select(colorItem.id)
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(2.dp),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onSurface)
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
                // The SelectedColor holds the id, name and color as they were when clicked, and
                // anything observing stateTuneColor is recomposed when the value changes.
                IconButton(
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        stateTuneColor.value = SelectedColor(colorItem.id, colorItem.name, colorItem.color)
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(2.dp),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onSurface)
                ) {
                    Icon(imageVector = Icons.Default.Tune, contentDescription = null)
                }
                // The analytics event is logged before the copy, the text uses the current
                // colorType, and the toast shows the string resolved during composition.
                IconButton(
                    onClick = {
                        view.performHaptic(HapticType.BUTTON)
                        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Action.copy()))
                        copyToClipboard(context, colorType.format(colorItem.color))
                        toastState.show(copy2clipboard)
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(2.dp),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onSurface)
                ) {
                    Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
                }
            }
        }
    }
}

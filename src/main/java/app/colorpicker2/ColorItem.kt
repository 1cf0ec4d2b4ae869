/*
 * Renders one saved color as a fixed-height card: a swatch with a drag handle, the color value in
 * the chosen format, its name, and a row of delete, edit and copy buttons. The card keeps no state
 * of its own. Every change leaves it through the parameters. A tap reports the position to
 * touchedColor. A long press starts a drag whose text comes from touchedID. Delete goes to the
 * view model, and edit writes into the shared stateTuneColor. Copy logs an analytics event, puts
 * the formatted value on the clipboard and shows a toast.
 */
package app.colorpicker2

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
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
import ua.com.obrovan.data.ColorItem

/**
 * Both gesture callbacks get the list position index, not colorItem.id, so the caller must map
 * position to item; the string touchedID returns becomes the drag's plain-text payload under the
 * label COLOR_ID. The opt-in covers the experimental foundation drag-and-drop source modifier used
 * below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderColorItem(
    colorItem: ColorItem,
    colorType: ColorFormat,
    viewModel: SettingsViewModel,
    stateTuneColor: MutableState<SelectedColor?>,
    touchedColor: (Int) -> Unit,
    touchedID: (Int) -> String,
    index: Int
) {

   // The view, toast state and context are composition locals and can only be read during
   // composition, so they are captured here for the click lambdas, which run later outside it.
   val view = LocalView.current
   val toastState = LocalToastState.current
   val context = LocalContext.current

   // stringResource is composable and cannot be called from onClick, so the toast text is resolved
   // up front and captured by the copy button.
   val copiedMessage = stringResource(R.string.color_copied)
   val cardColor = MaterialTheme.colorScheme.surfaceContainer

   // The card is fixed at 170 dp, so the weighted spacers below have a known amount of leftover
   // space to share. The drag shadow starts at a quarter of the height and is half as tall: on a
   // 170 dp card it spans 42.5 dp to 127.5 dp. View.DRAG_FLAG_GLOBAL lets the drag cross window
   // boundaries, so a drop target outside this window can receive the id.
   Card(
       modifier = Modifier
           .wrapContentHeight()
           .height(170.dp)
           .fillMaxWidth()
           .dragAndDropSource(
               // Drag shadow: a rounded bar in the item's color, half the card high
               drawDragDecoration = {
                   drawRoundRect(
                       color = Color(colorItem.color),
                       topLeft = Offset.Zero.copy(y = size.height / 4),
                       size = size.copy(height = size.height / 2),
                       cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
                   )
               }
           ) {
               // Long press starts a drag carrying the color id, a tap selects the color
               detectTapGestures(
                   onLongPress = {
                       val data = ClipData.newPlainText("COLOR_ID", touchedID(index))
                       startTransfer(
                           DragAndDropTransferData(
                               clipData = data,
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
       colors = CardDefaults.cardColors(containerColor = cardColor),
       elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
   ) {

      // Stacks the swatch, the text block and the button row from top to bottom inside the card.
      Column(modifier = Modifier.wrapContentHeight()) {

         // Color swatch
         Box(modifier = Modifier
             .padding(4.dp)
             .fillMaxWidth()
             .height(60.dp)
             .clip(RoundedCornerShape(6.dp))
             .background(Color(colorItem.color))
         ) {
            // The drag icon is tinted with contrastColor of the item's color so it stays visible
            // on both light and dark swatches, and 0.6 alpha keeps it subdued. It has no content
            // description, so accessibility services treat it as decorative.
            Image(
                painter = painterResource(R.drawable.ic_drag),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(18.dp)
                    .alpha(0.6f),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(contrastColor(colorItem.color).toComposeColor())
            )
         }

         // This spacer and the one after the text block have equal weight, so the leftover card
         // height splits evenly and the text sits centred between the swatch and the buttons.
         Spacer(modifier = Modifier.weight(1f))

         // Both lines are capped at one line with an ellipsis, so long values or names cannot grow
         // the block past the fixed card height.
         Column(
             modifier = Modifier
                 .wrapContentHeight()
                 .fillMaxWidth()
                 .padding(start = 8.dp, end = 8.dp),
             verticalArrangement = Arrangement.Center
         ) {

            // Color value in the chosen format
            Text(
                text = colorType.format(colorItem.color),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Start,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Name
            renderNameLabel(
                modifier = Modifier.padding(top = 4.dp),
                name = colorItem.name,
                colorForName = colorItem.color.toHex(),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface
            )
         }

         // This spacer is the lower half of the equal split with the spacer above the text block.
         Spacer(modifier = Modifier.weight(1f))

         // SpaceBetween puts delete at the start edge, copy at the end edge and edit in between.
         Row(
             modifier = Modifier
                 .wrapContentHeight()
                 .fillMaxWidth()
                 .padding(bottom = 8.dp),
             horizontalArrangement = Arrangement.SpaceBetween,
             verticalAlignment = Alignment.CenterVertically
         ) {

            // Deletes by the item's stored id rather than its index, so the right record is
            // targeted even if positions shift. The haptic fires before the call.
            IconButton(
                onClick = {
                    view.performHaptic(HapticType.BUTTON)
                    viewModel.deleteColor(colorItem.id)
                },
                modifier = Modifier
                    .size(40.dp)
                    .padding(2.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
               Icon(Icons.Filled.Delete, contentDescription = null)
            }

            // Assigns a fresh SelectedColor built from the item's current id, name and color to
            // the shared state, so readers of that state see a new value each time edit is
            // pressed.
            IconButton(
                onClick = {
                    view.performHaptic(HapticType.BUTTON)
                    stateTuneColor.value = SelectedColor(colorItem.id, colorItem.name, colorItem.color)
                },
                modifier = Modifier
                    .size(40.dp)
                    .padding(2.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
               Icon(Icons.Filled.Edit, contentDescription = null)
            }

            // Copies the same colorType.format result that the value line displays, so the
            // clipboard text matches what the user sees in the chosen format. The order is
            // analytics log, then clipboard, then toast. The icon is Share, but the action only
            // copies.
            IconButton(
                onClick = {
                    view.performHaptic(HapticType.BUTTON)
                    Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.ColorCard.copyColor()))
                    copyToClipboard(context, colorType.format(colorItem.color))
                    toastState.show(copiedMessage)
                },
                modifier = Modifier
                    .size(40.dp)
                    .padding(2.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
               Icon(Icons.Filled.Share, contentDescription = null)
            }

         }

      }

   }

}

/*
 * Shows a modal bottom sheet where the user picks one sort field and one sort direction from
 * filter chips, then confirms with Done or backs out with Cancel. showDialogBottomSheet wraps
 * renderContent in modalSheet. renderContent keeps both picks in local remembered state seeded
 * from the passed values, and ItemsContent and SortContent write into that state when a chip is
 * tapped. The caller's onDone receives the picks only when Done is pressed, followed by
 * onDismissRequest; Cancel calls only onDismissRequest, so picks made before cancelling are
 * dropped.
 */
package app.dialog

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.com.obrovan.R
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import app.colorpicker.modalSheet
import app.colorpicker.textButton
import app.sort.SortItem
import app.sort.SortOrder

/**
 * The same onDismissRequest is handed both to modalSheet and to the Cancel and Done buttons, so
 * the caller closes the sheet in one place whatever closed it.
 */
@Composable
fun showDialogBottomSheet(
            item: SortItem,
            order: SortOrder,
           onDone:(SortItem, SortOrder) -> Unit,
onDismissRequest: () -> Unit
) {
    return modalSheet(onDismissRequest = onDismissRequest) {
        renderContent(initialItem = item, initialOrder = order, onDone=onDone, onDismissRequest =onDismissRequest )
    }
}

/**
 * Lays out a title and chip row for the field, a title and chip row for the direction, then the
 * button row, all in one width-filling column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun renderContent (              initialItem: SortItem,
                                         initialOrder: SortOrder,
                                         onDone:(SortItem, SortOrder) -> Unit,
                                         onDismissRequest: () -> Unit) {
    // The host view is captured once and passed down so chip taps can trigger haptic feedback.
    val view = LocalView.current
    // remember has no key, so new initialItem or initialOrder values are ignored while this stays
    // composed. Picks stay local until Done.
    val item = remember { mutableStateOf(initialItem) }
    val order = remember { mutableStateOf(initialOrder) }

    // Report that the sort sheet was shown
    LaunchedEffect(Unit) {

        // Keyed on Unit, so the event is logged when the content first enters composition, not
        // again when chip taps recompose it.
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Dialogs.sortDialogShown()))

    }
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = stringResource(id = R.string.sort_by_title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 5.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
        // At most four field chips per row: with six SortItem values, for example, the chips wrap
        // into rows of four and two. The negative spacing pulls each wrapped row 10dp up onto the
        // one above.
        FlowRow(
            modifier = Modifier.padding(start = 35.dp, end = 35.dp),
            verticalArrangement = Arrangement.spacedBy((-10).dp, Alignment.Top),
            maxItemsInEachRow = 4,
        ) {
            ItemsContent(item, view)
        }
        Text(
            text = stringResource(id = R.string.sort_order_title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 5.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
        // No per-row limit here, so the direction chips wrap only when the width runs out.
        FlowRow(
            modifier = Modifier.padding(start = 35.dp, end = 35.dp),
            verticalArrangement = Arrangement.spacedBy((-10).dp, Alignment.Top),
        ) {
            SortContent(order, view)
        }
        // Arrangement.End pushes both buttons to the right edge, with Cancel placed before Done.
        Row(modifier = Modifier.padding(top = 16.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            textButton(
                text = stringResource(R.string.btn_txt_cancel),
                onClick = {
                    onDismissRequest()
                })
            // The picks are read from state at click time and passed to onDone before the dismiss
            // call, so the caller has them before the sheet closes.
            textButton(
                text = stringResource(R.string.btn_txt_done),
                onClick = {
                    onDone(item.value, order.value)
                    onDismissRequest()
                })
        }
    }
}

/**
 * Emits one chip per SortItem constant, in declaration order. Tapping a chip writes it into the
 * shared state, so exactly one chip stays selected, and tapping the selected one leaves it
 * selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ItemsContent(selectedItem: MutableState<SortItem>, view: View) {
    SortItem.values().forEach { item ->
        FilterChip(
            selected = selectedItem.value == item,
            onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                selectedItem.value = item
            },
        ) {
            LabelContent(item).renderLabel()
        }
    }

}

/**
 * Works like ItemsContent, but over SortOrder constants, and each chip also gets a leading
 * direction icon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SortContent(selectedOrder: MutableState<SortOrder>, view: View) {
    SortOrder.values().forEach { order ->
        FilterChip(
            selected = selectedOrder.value == order,
            onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                selectedOrder.value = order
            },
            leadingIcon = { SortIconContent(order).renderSortIcon() },
        ) {
            SortLabelContent(order).renderSortLabel()
        }
    }

}

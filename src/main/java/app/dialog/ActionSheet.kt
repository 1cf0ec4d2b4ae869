/*
 * Shows a modal sheet with six feature lines, one card per offer taken from the billing manager, a
 * disclaimer for the selected offer, and Close and unlock buttons. ActionSheet remembers two
 * pieces of state, the offer list and the selected offer. A LaunchedEffect inside the sheet fills
 * them once and also logs an analytics event. Tapping a card writes selectedProduct, which
 * recolors every card and rebuilds the disclaimer. The unlock button passes the selected offer and
 * the current activity to Prefs.billingManager.purchase, then calls onDismissRequest.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.com.obrovan.R
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import app.billing.ProductOffer
import app.colorpicker.modalSheet
import app.colorpicker.textButton
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.findActivity
import prefs.Prefs
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun ActionSheet(onDismissRequest: () -> Unit) {
    // Built on every composition because stringResource is read inside composition; the order of
    // these entries is the order of the check-marked rows drawn below.
    val features = buildList {
        add(stringResource(R.string.actions_add_shortcut))
        add(stringResource(R.string.actions_purchase_disclaimer))
        add(stringResource(R.string.actions_short_description))
        add(stringResource(R.string.actions_priced_bullet))
        add(stringResource(R.string.actions_full_description))
        add(stringResource(R.string.actions_tips))
    }
    // Remembered outside modalSheet so the list and the selection outlive recompositions of the
    // sheet content; they start empty and null and stay so until the LaunchedEffect below has run.
    val products = remember { mutableStateListOf<ProductOffer>() }
    var selectedProduct by remember { mutableStateOf<ProductOffer?>(null) }
    modalSheet(onDismissRequest) {
        val context = LocalContext.current
        val view = LocalView.current
        // Keyed on Unit, so this runs once when the sheet content enters composition, and again
        // only if that content leaves and re-enters; the sheet-opened event is logged before the
        // offers are loaded.
        LaunchedEffect(Unit) {
            Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Sheet.sheetOpened()))
            // Clearing first keeps the list from holding the same offers twice if the effect runs
            // again.
            products.clear()
            products.addAll(Prefs.billingManager.purchasedProducts)
            // The first offer is preselected; if purchasedProducts is empty, selectedProduct stays
            // null and the disclaimer and both buttons further down are not shown at all.
            selectedProduct = Prefs.billingManager.purchasedProducts.firstOrNull()
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.actions_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 28.sp,
                fontWeight = FontWeight(650),
                textAlign = TextAlign.Center
            )
            // The feature rows are indented 42dp on the start side, deeper than the 24dp used by
            // the title and the cards, so the check icons sit inside the text column.
            Column(
                modifier = Modifier
                    .padding(start = 42.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                features.forEach { feature ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = feature,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(450),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Selection is tested with ==, so it follows ProductOffer's equals; if no offer
                // matches, every card is drawn in the unselected style.
                products.forEach { product ->
                    val isSelected = product == selectedProduct
                    // The selected card uses the primary color roles and the others the secondary
                    // ones; unselected containers are also drawn at alpha 0.6, and their border is
                    // transparent, so only the selected card shows the 1.5dp outline.
                    val containerTint =
                        if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.6f)
                    val borderTint = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent
                    val tint = if (isSelected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSecondaryContainer
                    val priceTint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSecondaryContainer
                    // Applied through Modifier.alpha after background and border in the chain, so
                    // the 0.7 only dims the card's contents while the fill and outline keep their
                    // own colors.
                    val contentAlpha = if (isSelected) 1.0f else 0.7f
                    // The Box lets the discount badge below be aligned to the card's top end
                    // corner and drawn over it.
                    Box {
                        Row(
                            modifier = Modifier
                                .heightIn(min = 64.dp)
                                .background(containerTint, MaterialTheme.shapes.large)
                                .border(BorderStroke(1.5.dp, borderTint), MaterialTheme.shapes.large)
                                .clip(MaterialTheme.shapes.large)
                                .clickable {
                                    // Haptic feedback fires before the selection changes; writing
                                    // selectedProduct recomposes every card and the disclaimer.
                                    view.performHaptic(HapticType.BUTTON)
                                    selectedProduct = product
                                }
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .alpha(contentAlpha),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                                val period = product.billingPeriod
                                // With a period, the label is the amount in a 24sp bold span
                                // followed by the unit in a 17sp span; without one, it is a
                                // placeholder string at 24sp.
                                val label = if (period != null) {
                                    val amount = period.amount
                                    val unit = pluralStringResource(R.plurals.actions_period, amount, amount)
                                    buildAnnotatedString {
                                        withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight(700))) {
                                            append(amount.toString())
                                        }
                                        withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight(500))) {
                                            // The plural text contains the number too, so the code
                                            // uppercases it, removes every occurrence of the
                                            // amount's digits and trims the spaces. For amount 3
                                            // and a plural reading "3 months" this gives "MONTHS",
                                            // so the label reads "3 MONTHS".
                                            append(" ")
                                            // The number is already shown in the larger style
                                            append(unit.uppercase().replace(amount.toString(), "").trim())
                                        }
                                    }
                                } else {
                                    buildAnnotatedString {
                                        withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight(600))) {
                                            append(stringResource(R.string.actions_price_placeholder))
                                        }
                                    }
                                }
                                Text(
                                    text = label,
                                    color = tint,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                                // The trial line appears only for offers that have a trial; the
                                // day count both selects the plural form and fills its argument.
                                val trial = product.trial
                                if (trial != null) {
                                    Text(
                                        text = pluralStringResource(
                                            R.plurals.actions_trial_days,
                                            trial.billingPeriod.days,
                                            trial.billingPeriod.days
                                        ),
                                        color = tint.copy(alpha = 0.7f),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                            // The weighted spacer takes all free width, so the price is pushed to
                            // the end of the row even when the left column is narrow.
                            Spacer(modifier = Modifier.weight(1.0f))
                            Text(
                                text = product.price,
                                color = priceTint,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.End
                            )
                        }
                        // The badge appears only on an unselected product without a period. It sits
                        // in the Box over the card, shifted 16dp left and 14dp up from its aligned
                        // corner so it overlaps the card edge. clip = false keeps its shadow from
                        // being cut off.
                        if (product.billingPeriod == null && !isSelected) {
                            Text(
                                text = stringResource(R.string.actions_discount_label).uppercase(),
                                modifier = Modifier
                                    .offset((-16).dp, (-14).dp)
                                    .align(Alignment.TopEnd)
                                    .shadow(4.dp, MaterialTheme.shapes.small, clip = false)
                                    .background(MaterialTheme.colorScheme.error, MaterialTheme.shapes.small)
                                    .padding(horizontal = 8.dp, vertical = 0.dp),
                                color = MaterialTheme.colorScheme.onError,
                                fontSize = 11.sp,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // selectedProduct is a delegated local var, which Kotlin cannot smart cast, so the
            // code below keeps reading it through ?. even inside this null check.
            if (selectedProduct != null) {
                val price = selectedProduct?.price ?: ""
                val disclaimer = buildString {
                    // One of three texts is built: a one-off disclaimer with only the price when
                    // there is no period, a trial disclaimer for a period with a trial, and a
                    // subscription disclaimer for a period without one.
                    if (selectedProduct?.billingPeriod == null) {
                        append(stringResource(R.string.actions_disclaimer, price))
                    } else {
                        // Here the amount selects the plural form and fills its argument, and
                        // unless the card label above, unit keeps its number in the text.
                        val amount = selectedProduct?.billingPeriod?.amount ?: -1
                        val unit = pluralStringResource(R.plurals.actions_period, amount, amount)
                        append(
                            if (selectedProduct?.trial != null) {
                                // The trial has already been found non-null above, so the 0
                                // fallback only covers the re-read through ?.
                                val days = selectedProduct?.trial?.billingPeriod?.days ?: 0
                                // The format takes three arguments in this order: the trial length
                                // as a plural, the price joined to the period by a slash, and the
                                // trial's formatted end date.
                                stringResource(
                                    R.string.actions_discount_disclaimer,
                                    pluralStringResource(R.plurals.actions_trial_days, days, days),
                                    "$price/$unit",
                                    // Date on which the trial period ends
                                    Calendar.getInstance().let { calendar ->
                                        calendar.add(Calendar.DAY_OF_YEAR, days)
                                        // The calendar starts at the current time in the default
                                        // time zone, and adding to DAY_OF_YEAR carries across
                                        // month and year ends. For example, a 7-day trial begun on
                                        // the 28th of a 31-day month ends on the 4th of the next
                                        // month. The date uses the short style of the default
                                        // locale and is recomputed on each recomposition.
                                        DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
                                            .format(calendar.time)
                                    }
                                )
                            } else {
                                // The argument is the product price and the period joined by a
                                // slash, for example price + "/" + "1 month".
                                stringResource(R.string.actions_subscription_disclaimer, "$price/$unit")
                            }
                        )
                    }
                }
                Text(
                    text = disclaimer,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )

                // Buttons are packed at the end of the row, with Close first and unlock to its
                // right; the whole row sits inside the selectedProduct check, so with no offer
                // neither button is drawn.
                Row(
                    modifier = Modifier
                        .padding(top = 30.dp, end = 8.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom
                ) {
                    val closeLabel = stringResource(R.string.actions_close_label)
                    textButton(
                        closeLabel,
                        onClick = {
                            onDismissRequest()
                        }
                    )
                    // On click this logs the item-opened event, starts the purchase of this offer
                    // with the activity found from the composition's context, and dismisses the
                    // sheet as soon as purchase returns.
                    selectedProduct?.let { product ->
                        textButton(
                            stringResource(R.string.actions_unlock_label),
                            onClick = {
                                Analytics.getInstance()
                                    .log(AnalyticsEvent(AnalyticsEvents.Sheet.itemOpened()))
                                Prefs.billingManager.purchase(findActivity(context), product)
                                onDismissRequest()
                            }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the settings bottom sheet: a title above a lazy list of cards for a format choice, name
 * mode, theme, language, vibration and a subscription entry. Most rows show a value collected from
 * a ComposeSettings flow, so a tap only writes the preference and the row updates when the flow
 * emits. The format chips are the exception: they send the tap to the view model instead. Tapping
 * the mode, theme or language row sets a remembered flag, and that flag composes a list sheet on
 * top of this one; the list's dismiss callback clears the flag again. Language is the only value
 * also held in local state, seeded once from the system locale.
 */
package app.settings

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import app.dialog.ChipItem
import app.colorpicker.ModalSheet
import app.dialog.ActionSheet
import app.dialog.showItemListSheet
import app.prefs.HapticType
import app.prefs.performHaptic
import colornames.ColorNameMode
import language.Language
import model.ThemeMode
import refresh.AppRefresher
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SettingsSheet(
    viewModel: SettingsViewModel,
    onDismissRequest: () -> Unit
) {
    // The chip list comes from the view model's state, but which chip is highlighted comes from
    // the ChoiceSetting flow below, so the two must agree on option instances for any chip to show
    // as selected.
    val options by viewModel.options
    // Each collectAsState call shows the setting's defaultValue until its flow first emits, so the
    // first frame can briefly show defaults rather than stored values.
    val selectedOption by ComposeSettings.ChoiceSetting.flow.collectAsState(ComposeSettings.ChoiceSetting.defaultValue)
    val selectedMode by ComposeSettings.EnumSetting.flow.collectAsState(ComposeSettings.EnumSetting.defaultValue)
    val selectedListOption by ComposeSettings.PolicySetting.flow.collectAsState(ComposeSettings.PolicySetting.defaultValue)
    // isPremium gates two things further down: the premium badge on mode chips and which
    // subscription control the last item shows.
    val isPremium by ComposeSettings.ToggleSetting.flow.collectAsState(ComposeSettings.ToggleSetting.defaultValue)
    val isLifetime by ComposeSettings.EnabledSetting.flow.collectAsState(ComposeSettings.EnabledSetting.defaultValue)
    val context = LocalContext.current
    // The current View is kept only to fire haptic feedback from the click handlers and from
    // openSubscriptions.
    val haptic = LocalView.current
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val configuration = LocalConfiguration.current
    // Shared by the mode, theme and language value labels so the three right-hand values stay the
    // same size.
    val valueFontSize = 18.sp
    // Read here and turned into bottom padding for the list so the last row clears the navigation
    // bar.
    val insets = WindowInsets.navigationBars
    // This is computed once while the sheet stays composed. It is null when the system language is
    // not among the Language codes.
    var selectedLanguage by remember {
        // locales[0] is the top-priority locale, and only its bare language part is compared
        // against Language codes, so any region part of the locale plays no role in the match.
        val language = configuration.locales[0].language
        mutableStateOf(Language.all().find { it.code == language })
    }
    var isSubscriptionVisible by remember { mutableStateOf(false) }

    // While the flag is set, the subscription sheet stays composed; its trailing lambda resets the
    // flag, which removes it on the next recomposition.
    if (isSubscriptionVisible) {
        ActionSheet { isSubscriptionVisible = false }
    }

    // Keying on Unit runs this once each time the sheet enters composition, so recompositions from
    // state changes do not log the opened event again.
    LaunchedEffect(Unit) {
        Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Settings.opened()))
    }

    var isModeMenuOpen by remember { mutableStateOf(false) }
    if (isModeMenuOpen) {
        // Only visible modes are offered. Selection uses identity (===), so the pref must hand
        // back the same ColorNameMode instances that all() returns.
        val items = ColorNameMode.all().filter { it.isVisible }.map { mode ->
            ChipItem(
                title = stringResource(mode.titleRes),
                description = stringResource(mode.descriptionRes),
                selected = mode === selectedMode,
                isPremium = mode.isPremium && !isPremium,
                obj = mode
            )
        }
        // The second lambda handles a pick and the third clears the open flag. The preference is
        // written before the refresh call, so the refresh always runs after the new mode is
        // stored. The cast assumes every ChipItem obj here is a ColorNameMode, which the items
        // list above guarantees.
        showItemListSheet(items, { mode ->
            ComposeSettings.EnumSetting.value = mode as ColorNameMode
            AppRefresher.refresh(context, immediate = true)
        }, { isModeMenuOpen = false })
    }

    var isLanguageMenuOpen by remember { mutableStateOf(false) }
    if (isLanguageMenuOpen) {
        // Sorting by display name orders the list alphabetically by shown text. Selection is an
        // identity check against selectedLanguage, which was found in Language.all(), so a match
        // needs all() to return the same instances on each call.
        val items = Language.all().sortedBy { it.name }.map { language ->
            ChipItem(title = language.name, selected = language === selectedLanguage, obj = language)
        }
        showItemListSheet(items, { language ->
            selectedLanguage = language as Language
            // The choice is applied as a per-app locale built from the option's language tag, and
            // names are made in it too.
            ComposeSettings.StyleSetting.value = language
            // The language code is passed through as a tag list of one entry. AppCompat can
            // recreate the activity when application locales change, and if that happens the
            // remembered selectedLanguage is seeded again from the new configuration.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
        }, { isLanguageMenuOpen = false })
    }

    var isListMenuOpen by remember { mutableStateOf(false) }
    if (isListMenuOpen) {
        // All ThemeMode values are offered with no visibility filter, unlike the mode list.
        val items = ThemeMode.all().map { option ->
            ChipItem(title = stringResource(option.titleRes), selected = selectedListOption === option, obj = option)
        }
        // Only the preference is written. The row label follows through the collected
        // PolicySetting flow.
        showItemListSheet(items, { ComposeSettings.PolicySetting.value = it as ThemeMode }, { isListMenuOpen = false })
    }

    // 各设置项的背景色
    val cardColor = MaterialTheme.colorScheme.surface

    // Everything below is the sheet's content; sheetState and onDismissRequest are handed through
    // so closing the sheet reaches the caller.
    ModalSheet.showModalSheet(sheetState = sheetState, onDismissRequest = onDismissRequest) {
        Text(
            text = stringResource(R.string.settings_title),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start
        )
        // wrapContentHeight lets the list size to its rows inside the sheet. The bottom padding
        // adds 16dp to the navigation bar inset, so a 48dp bar gives 64dp of bottom padding.
        LazyColumn(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = insets.asPaddingValues().calculateBottomPadding() + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The format card is a plain Column with a drawn background rather than a Card,
            // because the card itself has no click action and each chip handles its own tap.
            item {
                Column(
                    modifier = Modifier
                        .background(cardColor, MaterialTheme.shapes.large)
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.format_chips_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The negative spacing pulls wrapped chip rows 8dp closer together than their
                    // measured height would place them.
                    FlowRow(verticalArrangement = Arrangement.spacedBy((-8).dp, Alignment.CenterVertically)) {
                        // The haptic fires before selectOption, and the highlight moves only once
                        // ChoiceSetting's flow emits the chosen option, since selected is computed
                        // from that flow.
                        options.forEach { option ->
                            FilterChip(
                                selected = option === selectedOption,
                                onClick = {
                                    haptic.performHaptic(HapticType.BUTTON)
                                    viewModel.selectOption(option)
                                },
                                label = { Text(text = option.label, fontSize = 16.sp) },
                                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                                shape = RoundedCornerShape(6.dp),
                                colors = FilterChipDefaults.filterChipColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                                    labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    selectedContainerColor = MaterialTheme.colorScheme.primary,
                                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                                ),
                                border = null
                            )
                        }
                    }
                }
            }
            // Opening the mode menu only sets the flag; the list sheet is built at the top of this
            // function on the next recomposition.
            item {
                Card(
                    onClick = {
                        isModeMenuOpen = true
                        haptic.performHaptic(HapticType.BUTTON)
                    },
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    shape = MaterialTheme.shapes.large,
                    colors = CardDefaults.cardColors(containerColor = cardColor)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the label take all leftover width, which pushes the
                        // value text to the right edge of the row.
                        Text(
                            text = stringResource(R.string.name_mode),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Start
                        )
                        // The value reads titleRes from the collected selectedMode, so the row
                        // shows the new mode as soon as EnumSetting emits after a pick.
                        Text(
                            text = stringResource(selectedMode.titleRes),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = valueFontSize,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            item {
                Card(
                    onClick = {
                        isListMenuOpen = true
                        haptic.performHaptic(HapticType.BUTTON)
                    },
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    shape = MaterialTheme.shapes.large,
                    colors = CardDefaults.cardColors(containerColor = cardColor)
                ) {
                    // This row puts the weight on the value text instead of the label; together
                    // with TextAlign.End, that still keeps the value at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.theme),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = stringResource(selectedListOption.titleRes),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = valueFontSize,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            item {
                Card(
                    onClick = {
                        isLanguageMenuOpen = true
                        haptic.performHaptic(HapticType.BUTTON)
                    },
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    shape = MaterialTheme.shapes.large,
                    colors = CardDefaults.cardColors(containerColor = cardColor)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is used only as a fallback label when the system language has no
                        // matching Language.
                        val language = LocalConfiguration.current.locales[0].language
                        // Unlike the mode and theme rows, this row's value comes from local state,
                        // so it changes the moment a language is picked, without waiting on a
                        // flow.
                        Text(
                            text = stringResource(R.string.language),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Start
                        )
                        // When no Language matched the system locale and none was picked, the raw
                        // language code is shown as is.
                        Text(
                            text = selectedLanguage?.name ?: language,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = valueFontSize,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            // Unlike the rows above, this one is not clickable as a whole; only the Switch reacts
            // to taps.
            item {
                Row(
                    modifier = Modifier
                        .background(cardColor, MaterialTheme.shapes.large)
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.vibration),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Start
                    )
                    // The setting is collected inside the lazy item, so it is followed only while
                    // this item is composed, and the switch shows the default until the first
                    // emission.
                    val isToggleOn by ComposeSettings.VibrationSetting.flow.collectAsState(ComposeSettings.VibrationSetting.defaultValue)
                    // The switch holds no local state: checked always mirrors the flow, so a
                    // toggle shows up once the written value comes back through VibrationSetting.
                    Switch(
                        checked = isToggleOn,
                        onCheckedChange = {
                            haptic.performHaptic(HapticType.BUTTON)
                            ComposeSettings.VibrationSetting.value = it
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                            checkedTrackColor = MaterialTheme.colorScheme.primary,
                            uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerHighest
                        )
                    )
                }
            }
            // Three cases: without premium, a spacer and a premium button are shown; with premium
            // but not lifetime, a card to manage the subscription; with both, this item emits
            // nothing.
            item {
                if (!isPremium) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The click sets the flag that composes ActionSheet at the top, logs that the
                    // subscription offer was shown, then gives haptic feedback.
                    Button(
                        onClick = {
                            isSubscriptionVisible = true
                            Analytics.getInstance().log(AnalyticsEvent(AnalyticsEvents.Settings.subscriptionShown()))
                            haptic.performHaptic(HapticType.BUTTON)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.extraLarge
                    ) {
                        Text(text = stringResource(R.string.premium))
                    }
                } else {
                    if (!isLifetime) {
                        // This card has no haptic call of its own; openSubscriptions fires one
                        // after starting the activity.
                        Card(
                            onClick = { openSubscriptions(context, haptic) },
                            modifier = Modifier.fillMaxWidth().height(60.dp),
                            shape = MaterialTheme.shapes.large,
                            colors = CardDefaults.cardColors(containerColor = cardColor)
                        ) {
                            Text(
                                text = stringResource(R.string.manage_subscription),
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

// 打开 Google Play 的订阅管理页面
private fun openSubscriptions(context: Context, haptic: View) {
    // A VIEW intent for the subscriptions page. Pinning it to the store app's package means the
    // system does not offer a chooser or open a browser.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://play.google.com/store/account/subscriptions")
        setPackage("com.android.vending")
    }
    // The context comes from LocalContext in the caller, and startActivity is called on it
    // directly with no extra intent flags.
    context.startActivity(intent)
    // The haptic fires only after startActivity returns, so it is skipped if starting the activity
    // throws.
    haptic.performHaptic(HapticType.BUTTON)
}

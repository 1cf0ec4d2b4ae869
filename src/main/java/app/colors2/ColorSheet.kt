/*
 * Shows a modal sheet of selectable colors backed by a ColorViewModel from Koin. On first
 * composition it either shows an error toast and dismisses when the list is empty, or loads the
 * list into the view model. The sheet body then reads the colors from the view model, not from the
 * parameter. Tapping a locked item sets showPremiumSheet, which adds an ActionSheet that clears
 * the flag when it closes.
 */
package app.colors2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.colorpicker.LocalToastState
import app.colorpicker.ModalSheet
import app.dialog.ActionSheet
import color.Color2
import org.koin.androidx.compose.koinViewModel
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorSheet(colors: List<Color2>, onDismissRequest: () -> Unit) {
    val vm = koinViewModel<ColorViewModel>()
    val view = LocalView.current
    // Passing true skips the partially expanded state, so the sheet opens fully.
    val sheetState = rememberModalBottomSheetState(true)
    val isPremium by ComposeSettings.ToggleSetting.flow.collectAsState(ComposeSettings.ToggleSetting.defaultValue)
    val toaster = LocalToastState.current
    // Both strings are resolved here because stringResource works only during composition, not
    // inside the effect or the click callbacks that use them.
    val errorText = stringResource(R.string.error)
    val itemMessage = stringResource(R.string.describe_options)
    var showPremiumSheet by remember { mutableStateOf(false) }
    if (showPremiumSheet) {
        ActionSheet { showPremiumSheet = false }
    }
    // The effect is keyed on vm alone, so it runs once per view model and not when colors changes.
    LaunchedEffect(vm) {
        if (colors.isEmpty()) {
            toaster.show(errorText)
            onDismissRequest()
        } else {
            vm.setColors(colors)
        }
    }
    val navigationBars = WindowInsets.navigationBars

    ModalSheet.showModalSheet(
        sheetState = sheetState, onDismissRequest = onDismissRequest
    ) { ColorSheetContent(vm, view, isPremium, toaster, itemMessage, navigationBars) { showPremiumSheet = it } }
}

/*
 * Lays out the sheet body as a title above a grid of square color cards built from vm.colors.
 * Without isPremium, cards past the middle index are drawn faint with a lock, and tapping one only
 * asks the caller to open the options sheet through onOptionsChange. Tapping any other card gives
 * haptic feedback, passes the color to vm.addColor, shows itemMessage as a toast and marks the
 * card with a check.
 */
package app.colors2

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorpicker.ToastState
import app.color.codec.contrastColor
import app.prefs.HapticType
import app.prefs.performHaptic
import app.prefs.toComposeColor
import app.theme.dimens
import ua.com.obrovan.R

@Composable
internal fun ColorSheetContent(
    vm: ColorViewModel,
    view: View,
    isPremium: Boolean,
    toaster: ToastState,
    itemMessage: String,
    navigationBars: WindowInsets,
    onOptionsChange: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.colors_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 32.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center
        )
        // Adaptive columns fit as many cells of at least gridCellSize as the width allows. The
        // bottom padding adds the navigation bar inset to 20dp, so a 48dp bar gives 68dp and the
        // last row stays clear of the bar.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(MaterialTheme.dimens.gridCellSize),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 20.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = navigationBars.asPaddingValues().calculateBottomPadding() + 20.dp
            )
        ) {
            // The lock test index > count / 2 uses integer division. With 10 colors, indices 6 to
            // 9 are locked and index 5 is not; with 7 colors, indices 4 to 6 are locked.
            val count = vm.colors.size
            itemsIndexed(vm.colors) { index, color ->
                var isSelected by remember { mutableStateOf(false) }
                // Without the setting, the second half of the list is dimmed
                val cardAlpha = if (!isPremium && index > count / 2) 0.2f else 1.0f
                // The same lock test sets the alpha, picks the click branch and chooses the icon,
                // so all three must change together.
                Card(
                    onClick = {
                        if (!isPremium && index > count / 2) {
                            // Nothing is added here; the parent reacts by showing ActionSheet.
                            onOptionsChange(true)
                        } else {
                            // vm.addColor only launches a job, so the toast and the check mark
                            // appear without waiting for the save to finish.
                            view.performHaptic(HapticType.BUTTON)
                            vm.addColor(color)
                            toaster.show(itemMessage)
                            isSelected = true
                        }
                    },
                    modifier = Modifier
                        .padding(5.dp)
                        .aspectRatio(1.0f, true),
                    shape = MaterialTheme.shapes.small,
                    colors = CardDefaults.cardColors(
                        containerColor = color.toComposeColor().copy(alpha = cardAlpha),
                        contentColor = contrastColor(color).toComposeColor()
                    )
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // isSelected belongs to each item's remembered state and is set only by a
                        // click; it does not come from vm.
                        if (!isPremium && index > count / 2) {
                            Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                        } else if (isSelected) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.HapticType
import app.prefs.performHaptic

/**
 * A fully expanded bottom sheet with no drag handle and no insets of its own, on a 60 % black
 * scrim. It holds a full-width container padded 16 dp and by the keyboard's insets, and in it a
 * card with 25 dp corners whose column holds the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalSheet(onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetInsets = WindowInsets.ime
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        Box(Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp).windowInsetsPadding(sheetInsets)) {
            // The card's colour and its background share one colour and one 25 dp radius.
            val cardColor = MaterialTheme.colorScheme.surfaceContainerHigh
            Card(
                modifier = Modifier.background(cardColor, RoundedCornerShape(25.dp)).fillMaxWidth().wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                colors = CardDefaults.cardColors(containerColor = cardColor),
            ) {
                Column(Modifier.fillMaxWidth().wrapContentHeight(), content = content)
            }
        }
    }
}

/** A button with no container, its text 18 sp at weight 600 in the primary colour; a click is felt first. */
@Composable
fun textButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val view = LocalView.current
    Button(
        onClick = {
            view.performHaptic(HapticType.BUTTON)
            onClick()
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = MaterialTheme.colorScheme.primary),
    ) {
        Text(text, fontSize = 18.sp, fontWeight = FontWeight(600))
    }
}

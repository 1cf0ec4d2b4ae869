/*
 * Wraps Material 3's ModalBottomSheet so the sheet's visible surface and handle are drawn here
 * rather than by the library: the library's container is transparent and its handle is off, and a
 * column tinted surfaceContainer supplies both. The caller holds sheetState and decides, in
 * onDismissRequest, whether the sheet leaves composition and so closes.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Kotlin counterpart of ModalSheet.java and SheetPaddingProvider.java.
object ModalSheet {

    // A bottom sheet whose own container is transparent: the content sits in a column with the two
    // top corners rounded by 25 dp, below an optional drag handle. windowInsets is the sheet
    // content's insets; by default the navigation bars joined with the keyboard.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showModalSheet(
        showDragHandle: Boolean = true,
        windowInsets: WindowInsets = WindowInsets.navigationBars.union(WindowInsets.ime),
        sheetState: SheetState,
        onDismissRequest: () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The library's own handle is switched off, so only the handle drawn below appears;
        // contentWindowInsets is a lambda returning the caller's insets unchanged.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            containerColor = Color.Transparent,
            scrimColor = Color.Black.copy(alpha = 0.6f),
            dragHandle = null,
            contentWindowInsets = { windowInsets },
        ) {
            // Full width but wrapped height, so the sheet is only as tall as its handle and
            // content.
            Box(Modifier.fillMaxWidth().wrapContentHeight()) {
                // Children are centred horizontally, so content narrower than the sheet sits in
                // the middle, as the handle does.
                Column(
                    Modifier
                        .wrapContentHeight()
                        .background(
                            MaterialTheme.colorScheme.surfaceContainer,
                            RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
                        )
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With the handle off, nothing is inserted and content starts right at the
                    // rounded top edge.
                    if (showDragHandle) {
                        // 16 dp above and below the 40 x 4 dp bar.
                        Spacer(Modifier.height(16.dp))
                        // A 2 dp radius on a 4 dp high bar makes its ends fully round.
                        Box(
                            Modifier
                                .width(40.dp)
                                .height(4.dp)
                                .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(2.dp))
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    // Content runs in this column's ColumnScope, so it can use weight and
                    // alignment against the sheet's column.
                    content()
                }
            }
        }
    }
}

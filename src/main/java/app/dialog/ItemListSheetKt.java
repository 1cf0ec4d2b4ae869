/*
 * Shows a modal sheet with a scrollable list that has one row per element of items, and each row
 * is drawn by an ItemRowContent. showItemListSheet passes onDismissRequest and a remembered
 * content lambda to modalSheet. That lambda reads the current Android View, lays out a full-width
 * LazyColumn and registers the entries by index. Every row gets the same items, onDone, view and
 * onDismissRequest, so a click can report a value and then close the sheet. After the restart
 * group ends, restartItemListSheet is registered so the same call can rerun on recomposition.
 */
package app.dialog;

import android.view.View;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import app.colorpicker.SheetComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemListSheetKt {
    public static final void showItemListSheet(List items, Function1 onDone, Function0 onDismissRequest, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(1383659156);
        // The expression ($changed >> 6 & 14) moves the change bits of onDismissRequest, the third
        // parameter, into the first-parameter position that modalSheet receives it in.
        SheetComponentsKt.modalSheet(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(-1881178069, true, new Function3() {
            // Registers items2.size() entries, so an empty list gives an empty column. Each entry
            // receives only its index, and ItemRowContent looks the element up in items2 itself.
            private static final Unit listContent(List items2, Function1 onDone2, View view, Function0 onDismissRequest2, LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                LazyListScope.items$default($this$LazyColumn, items2.size(), null, null,
                        ComposableLambdaKt.composableLambdaInstance(-545887698, true, new ItemRowContent(items2, onDone2, view, onDismissRequest2)), 6, null);
                return Unit.INSTANCE;
            }

            public final void drawContent(ColumnScope DialogBottomSheet, Composer $composer3, int $changed2) {
                Intrinsics.checkNotNullParameter(DialogBottomSheet, "$this$DialogBottomSheet");
                // The body runs unless the flags report no change and the composer permits
                // skipping.
                if (($changed2 & 81) != 16 || !$composer3.getSkipping()) {
                    // The host View is captured during composition so that rows can trigger click
                    // feedback on it later.
                    View view = (View) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    float f = 0;
                    PaddingValues paddingValues = PaddingKt.PaddingValues$default(Dp.constructorImpl(f), 0.0F, Dp.constructorImpl(f), 0.0F, 10, null);
                    // Height is bounded between 0 and 530 dp. A few rows make a short sheet, and a
                    // longer list scrolls inside the 530 dp cap.
                    Modifier modifier = SizeKt.heightIn(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), Dp.constructorImpl(f), Dp.constructorImpl(530));
                    LazyDslKt.LazyColumn(modifier, null, paddingValues, false, null, null, null, false,
                            scope -> listContent(items, onDone, view, onDismissRequest, (LazyListScope) scope), $composer3, 390, 250);
                    return;
                }
                $composer3.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                drawContent((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
        }, $composer2, 54), $composer2, ($changed >> 6 & 14) | 48);
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda captures the original arguments and flags, and it is registered
            // only when the composer returned a scope for this group.
            scopeUpdateScope.updateScope((p1, p2) -> restartItemListSheet(items, onDone, onDismissRequest, $changed, (Composer) p1, (Integer) p2));
        }
    }

    /**
     * Reruns showItemListSheet with the captured arguments. Setting the low flag bit with | 1
     * before updateChangedFlags makes the rerun forced rather than skippable.
     */
    private static final Unit restartItemListSheet(List items, Function1 onDone, Function0 onDismissRequest, int $changed, Composer it, int i) {
        showItemListSheet(items, onDone, onDismissRequest, it, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

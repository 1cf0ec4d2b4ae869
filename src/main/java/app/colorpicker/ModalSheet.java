/*
 * Wraps caller content in a modal bottom sheet whose column has a background with rounded top
 * corners and, when showDragHandle is true, a 40 by 4 handle bar between two spacers.
 * showModalSheet first turns changed and defaults into dirty flags, one three-bit group per
 * parameter, and uses them to decide whether to skip the body. Otherwise it resolves defaults for
 * the handle and the insets and calls ModalBottomSheetKt.a with the caller's SheetState,
 * SheetPaddingProvider for insets, and a content lambda that emits a box and a column before
 * calling content. A restart lambda is registered at the end.
 */
package app.colorpicker;

import G0.Alignment;

import K6.Unit;

import N0.Color;

import Z.Arrangement;
import Z.ColumnKt;
import Z.ColumnScope;
import Z.ColumnScopeInstance;
import Z.SpacerKt;
import Z.WindowInsets;
import Z.WindowInsetsAndroidKt;
import Z.WindowInsetsKt;

import Z6.Intrinsics;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import d1.MeasurePolicy;

import f1.ComposeUiNode;

import p0.MaterialTheme;
import p0.ModalBottomSheetKt;
import p0.SheetState;

import t0.Applier;
import t0.ComposablesKt;
import t0.Composer;
import t0.CompositionLocalMap;
import t0.RecomposeScopeImplKt;
import t0.ScopeUpdateScope;
import t0.Updater;

import y1.Dp;

import B0.ComposableLambdaKt;

import Y6.Function0;
import Y6.Function2;
import Y6.Function3;

import e0.RoundedCornerShapeKt;

/**
 * Bottom sheet container with rounded top corners and an optional drag handle.
 */
public abstract class ModalSheet {

    /**
     * Shows the sheet.
     *
     * @param showDragHandle Show the drag handle if true.
     * @param windowInsets Window insets of the sheet.
     * @param sheetState State of the bottom sheet.
     * @param onDismissRequest Called when the user dismisses the sheet.
     * @param content Sheet content.
     */
    public static final void showModalSheet(boolean showDragHandle, WindowInsets windowInsets, SheetState sheetState,
                                            Function0 onDismissRequest, Function3 content, Composer composer,
                                            int changed, int defaults) {
        int dirty = changed;
        // sheetState, onDismissRequest and content must be non-null; windowInsets is not checked
        // because it can be defaulted.
        Intrinsics.g(sheetState, "sheetState");
        Intrinsics.g(onDismissRequest, "onDismissRequest");
        Intrinsics.g(content, "content");
        Composer restartComposer = composer.p(-981193883);
        // Each parameter owns three bits of dirty starting at bit 1: showDragHandle 0xe,
        // windowInsets 0x70, sheetState 0x380, onDismissRequest 0x1c00, content 0xe000. A
        // defaulted parameter gets a fixed pattern; otherwise, if the caller left its group at
        // zero, the composer is asked and 4 or 2 is shifted into place.
        int dragHandleDefault = defaults & 1;
        if (dragHandleDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // For example, changed 0 with c(showDragHandle) true gives dirty 4, and with false
            // gives 2.
            dirty = (restartComposer.c(showDragHandle) ? 4 : 2) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // The same rule shifted by 7 bits gives 256 or 128 for sheetState; onDismissRequest
            // and content follow with 2048 or 1024 and 16384 or 8192.
            dirty |= restartComposer.P(sheetState) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.k(onDismissRequest) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.k(content) ? 16384 : 8192;
        }
        WindowInsets insets;
        // Mask 0xb68b checks bits 1 and 3 of the first group and the low and high bits of groups
        // three to five, leaving windowInsets out; 9346 is 2|128|1024|8192, the value when each
        // probe returned false or the parameter was defaulted. For example, k(content) true adds
        // 16384 instead of 8192, so bit 13 is clear and the body runs.
        if ((0xb68b & dirty) == 9346 && restartComposer.s()) {
            restartComposer.y();
            insets = windowInsets;
        } else {
            restartComposer.o();
            // With bit 0 of changed set and D() false, defaults are not recomputed: showDragHandle
            // and insets keep their passed values, and only the windowInsets dirty group is
            // cleared when it is defaulted.
            if ((changed & 1) != 0 && !restartComposer.D()) {
                restartComposer.y();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                insets = windowInsets;
            } else {
                // Otherwise the defaults apply: showDragHandle becomes true, and insets become
                // WindowInsetsKt.e of WindowInsetsAndroidKt.e and .b, the same pair that
                // SheetPaddingProvider combines.
                if (dragHandleDefault != 0) {
                    showDragHandle = true;
                }
                if ((defaults & 2) != 0) {
                    WindowInsets.Companion insetsCompanion = WindowInsets.a;
                    insets = WindowInsetsKt.e(WindowInsetsAndroidKt.e(insetsCompanion, restartComposer, 8),
                            WindowInsetsAndroidKt.b(insetsCompanion, restartComposer, 8));
                    dirty &= ~0x70;
                } else {
                    insets = windowInsets;
                }
            }
            // showDragHandle is reassigned above, so its value is copied into dragHandle; Java
            // lambdas and anonymous classes can only capture effectively final locals.
            boolean dragHandle = showDragHandle;
            restartComposer.O();
            // O() pairs with the o() call above and runs before the sheet is emitted.
            Modifier sheetModifier = G0.l_2.a(Modifier.a_5, 0.0F);
            Color.Companion color = Color.b;
            long scrimColor = Color.l(color.a(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
            // Unlike ActionSheet, the caller's sheetState and a modifier from G0.l_2.a are passed.
            // In the trailing flags, dirty >> 9 & 0xe moves onDismissRequest's group (bits 10 to
            // 12) down to bits 1 to 3, its slot as first argument, and dirty & 0x380 keeps
            // sheetState's group where the third argument sits; for example, dirty 0x800 gives
            // 0x800 >> 9 = 4.
            ModalBottomSheetKt.a(onDismissRequest, sheetModifier, sheetState, 0.0F, null, color.e(), 0L, 0.0F,
                    scrimColor, null, SheetPaddingProvider.INSTANCE, null,
                    ComposableLambdaKt.e(-1595328536, true, new Function3() {
                public final void invoke(ColumnScope columnScope, Composer sheetComposer, int sheetChanged) {
                    Intrinsics.g(columnScope, "$this$ModalBottomSheet");
                    if ((sheetChanged & 0x51) == 16 && sheetComposer.s()) {
                        sheetComposer.y();
                    } else {
                        Modifier.Companion modifier = Modifier.a_5;
                        Modifier boxModifier = SizeKt.w(SizeKt.h(modifier, 0.0F, 1, null), null, false, 3, null);
                        boolean showHandle = dragHandle;
                        Function3 sheetContent = content;
                        Alignment.Companion alignment = Alignment.a;
                        MeasurePolicy boxPolicy = BoxKt.h(alignment.n(), false);
                        int boxKeyHash = ComposablesKt.a(sheetComposer, 0);
                        CompositionLocalMap boxLocals = sheetComposer.C();
                        Modifier boxMaterialized = ComposedModifierKt.f(sheetComposer, boxModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.o;
                        Function0 boxFactory = node.a();
                        if (!(sheetComposer.t() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        sheetComposer.r();
                        if (sheetComposer.l()) {
                            sheetComposer.R(boxFactory);
                        } else {
                            sheetComposer.E();
                        }
                        Composer boxUpdater = Updater.a(sheetComposer);
                        Updater.b(boxUpdater, boxPolicy, node.e());
                        Updater.b(boxUpdater, boxLocals, node.g());
                        Function2 boxSetKeyHash = node.b();
                        if (boxUpdater.l() || !Intrinsics.b(boxUpdater.f(), boxKeyHash)) {
                            boxUpdater.G(boxKeyHash);
                            boxUpdater.S(boxKeyHash, boxSetKeyHash);
                        }
                        Updater.b(boxUpdater, boxMaterialized, node.f());
                        BoxScopeInstance boxScope = BoxScopeInstance.a;
                        Modifier columnModifier = SizeKt.w(modifier, null, false, 3, null);
                        MaterialTheme theme = MaterialTheme.a;
                        int themeStable = MaterialTheme.b;
                        long background = theme.a(sheetComposer, themeStable).J();
                        float cornerRadius = 25;
                        // The background J() uses a shape with 25 for its first two corners and 0
                        // for the other two, which gives the rounded top edge named in the class
                        // comment.
                        Modifier columnBackground = SizeKt.h(BackgroundKt.c(columnModifier, background,
                                RoundedCornerShapeKt.e(Dp.q(cornerRadius), Dp.q(cornerRadius), 0.0F, 0.0F, 12, null)),
                                0.0F, 1, null);
                        Alignment.Horizontal columnAlignment = alignment.g();
                        MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.a.g(), columnAlignment, sheetComposer, 48);
                        int columnKeyHash = ComposablesKt.a(sheetComposer, 0);
                        CompositionLocalMap columnLocals = sheetComposer.C();
                        Modifier columnMaterialized = ComposedModifierKt.f(sheetComposer, columnBackground);
                        Function0 columnFactory = node.a();
                        if (!(sheetComposer.t() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        sheetComposer.r();
                        if (sheetComposer.l()) {
                            sheetComposer.R(columnFactory);
                        } else {
                            sheetComposer.E();
                        }
                        Composer columnUpdater = Updater.a(sheetComposer);
                        Updater.b(columnUpdater, columnPolicy, node.e());
                        Updater.b(columnUpdater, columnLocals, node.g());
                        Function2 columnSetKeyHash = node.b();
                        if (columnUpdater.l() || !Intrinsics.b(columnUpdater.f(), columnKeyHash)) {
                            columnUpdater.G(columnKeyHash);
                            columnUpdater.S(columnKeyHash, columnSetKeyHash);
                        }
                        Updater.b(columnUpdater, columnMaterialized, node.f());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
                        // The two branches open Q groups with different keys, and the single F()
                        // after content closes whichever one was opened, so content sits inside
                        // that group in both cases.
                        if (showHandle) {
                            sheetComposer.Q(-485376800);
                            // The handle is 40 by 4 with corner radius 2 in theme colour A(), with
                            // a spacer of 16 above and below it.
                            float handleSpacing = 16;
                            SpacerKt.a(SizeKt.i(modifier, Dp.q(handleSpacing)), sheetComposer, 6);
                            // Drag handle bar
                            BoxKt.a(BackgroundKt.c(SizeKt.i(SizeKt.s(modifier, Dp.q(40)), Dp.q(4)),
                                    theme.a(sheetComposer, themeStable).A(), RoundedCornerShapeKt.c(Dp.q(2))),
                                    sheetComposer, 0);
                            SpacerKt.a(SizeKt.i(modifier, Dp.q(handleSpacing)), sheetComposer, 6);
                        } else {
                            sheetComposer.Q(-484839818);
                        }
                        // content runs after the optional handle, with ColumnScopeInstance as its
                        // scope and 6 as its changed flags.
                        sheetContent.j(columnScopeInstance, sheetComposer, 6);
                        sheetComposer.F();
                        // The two N() calls match the r() calls for the column and the box,
                        // innermost first.
                        sheetComposer.N();
                        sheetComposer.N();
                    }
                }

                @Override
                public Object j(Object columnScope, Object sheetComposer, Object sheetChanged) {
                    invoke((ColumnScope) columnScope, (Composer) sheetComposer, ((Number) sheetChanged).intValue());
                    return Unit.a;
                }
            }, restartComposer, 54), restartComposer, dirty >> 9 & 0xe | 0x36030030 | dirty & 0x380, 384, 2264);
            showDragHandle = dragHandle;
        }
        ScopeUpdateScope scope = restartComposer.w();
        if (scope != null) {
            // Copies values for the restart lambda to capture; showDragHandle is reassigned, so it
            // cannot be captured directly.
            boolean restartDragHandle = showDragHandle;
            WindowInsets restartInsets = insets;
            // The restart carries the resolved handle flag and insets together with the original
            // changed and defaults, so a later pass that does not skip can apply the defaults
            // again.
            scope.a((scopeComposer, scopeChanged) -> restart(restartDragHandle, restartInsets, sheetState,
                    onDismissRequest, content, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    // Re-invoked by the composition when this group has to be recomposed.
    private static final Unit restart(boolean showDragHandle, WindowInsets windowInsets, SheetState sheetState,
                                      Function0 onDismissRequest, Function3 content, int changed, int defaults,
                                      Composer composer, int changedFlags) {
        // Sets bit 0 on the original changed flags, the same bit that the body checks together
        // with D() before it recomputes defaults.
        showModalSheet(showDragHandle, windowInsets, sheetState, onDismissRequest, content, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }
}

/*
 * Shows a bottom-sheet dialog with a title, a body text and a single button. showDialog packs one
 * changed-check result per argument into an int, then either emits its content through
 * SheetComponentsKt.DialogBottomSheet or calls y() instead. On both paths it registers a restart
 * lambda that reruns showDialog with the same arguments through onRecompose and recompose. The
 * content lambda builds a column holding the two texts, followed by a row holding the button, and
 * that button's click only invokes onDismissRequest.
 */
package app.dialog;

import kotlin.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import foundation.Arrangement;
import foundation.ColumnKt;
import foundation.ColumnScope;
import foundation.ColumnScopeInstance;
import foundation.RowKt;
import foundation.RowScopeInstance;

import internal.Intrinsics;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.colorpicker.SheetComponentsKt;

import lambda.ComposableLambdaKt;

import layout.MeasurePolicy;

import material.MaterialTheme;
import material.TextKt;

import node.ComposeUiNode;

import res.StringResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.Updater;

import font.FontWeight;

import style.TextAlign;

import ui.Alignment;

import unit.Dp;
import unit.TextUnitKt;

/**
 * Диалог с одной кнопкой
 */
public abstract class SingleButtonDialog {
    /**
     * Public target of the restart lambda registered at the end of showDialog. It forwards
     * everything to recompose, which does not use ignoredChanged.
     */
    public static Unit onRecompose(String title, String text, Function0<Unit> onDismissRequest, int num, Composer composer, int ignoredChanged) {
        return recompose(title, text, onDismissRequest, num, composer, ignoredChanged);
    }

    public static final void showDialog(String title, String text, Function0<Unit> onDismissRequest, Composer composer, int num) {
        int changed;
        int dirty;
        // Each argument owns three bits of the flags: title 2/4/8 (mask 14), text 16/32/64 (mask
        // 112), onDismissRequest 128/256/512 (mask 896). If the caller already set bits in a slot,
        // they are kept. Otherwise P or k is asked, and the slot gets its low value (2, 16, 128)
        // when the result is false or its middle value (4, 32, 256) when it is true.
        Composer restartComposer = composer.p(-172606610);
        // Compose changed-flags: bits for each parameter
        if ((num & 14) == 0) {
            changed = (restartComposer.P(title) ? 4 : 2) | num;
        } else {
            changed = num;
        }
        int textFlag = 16;
        if ((num & 112) == 0) {
            if (restartComposer.P(text)) {
                textFlag = 32;
            }
            changed |= textFlag;
        }
        if ((num & 896) == 0) {
            dirty = changed | (restartComposer.k(onDismissRequest) ? 256 : 128);
        } else {
            dirty = changed;
        }
        // 731 keeps bit 0 plus the low and high bit of each slot (2|8, 16|64, 128|512), and 146 is
        // 2+16+128. So the content is skipped only if all three checks gave false, no slot has its
        // high bit, bit 0 is clear, and s() is true. Example: num 0 with every check false gives
        // dirty 2+16+128 = 146.
        if ((dirty & 731) != 146 || !restartComposer.s()) {
            Function3 content = new Function3() {
                // Click helper that runs the given callback and returns Unit, so it can serve as a
                // Function0<Unit> body.
                private static final Unit dismiss(Function0<Unit> function0) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope DialogBottomSheet, Composer contentComposer, int changedFlags) {
                    // 81 is 1+16+64. The layout calls run unless those bits of changedFlags are
                    // exactly 16 and s() is true, in which case only y() is called.
                    if ((changedFlags & 81) != 16 || !contentComposer.s()) {
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Horizontal horizontalAlignment = alignment.g();
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier columnModifier = SizeKt.h(SizeKt.w(modifier, null, false, 3, null), 0.0f, 1, null);
                        // 24 and 8 are converted with Dp.q where used. 24 goes into the column
                        // modifier and both text modifiers, and 8 into the column and row
                        // modifiers.
                        float largePadding = 24;
                        float topPadding = Dp.q(largePadding);
                        float smallPadding = 8;
                        Modifier paddedColumnModifier = PaddingKt.m(columnModifier, 0.0f, topPadding, 0.0f, Dp.q(smallPadding), 5, null);
                        String titleText = title;
                        String bodyText = text;
                        Function0<Unit> onDismiss = onDismissRequest;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // Column layout node
                        MeasurePolicy columnPolicy = ColumnKt.a(arrangement.g(), horizontalAlignment, contentComposer, 48);
                        // The column and the row are each set up by the same sequence. The measure
                        // policy, key hash, locals and materialized modifier are read first. Then
                        // r() is called, followed by R(factory) when l() is true or E() otherwise.
                        // Finally the updater writes policy, locals, key hash and modifier.
                        int columnKeyHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap columnLocals = contentComposer.C();
                        Modifier columnMaterialized = ComposedModifierKt.f(contentComposer, paddedColumnModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 columnFactory = node.a();
                        if (!(contentComposer.t() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.r();
                        if (contentComposer.l()) {
                            contentComposer.R(columnFactory);
                        } else {
                            contentComposer.E();
                        }
                        Composer columnUpdater = Updater.a(contentComposer);
                        Updater.b(columnUpdater, columnPolicy, node.e());
                        Updater.b(columnUpdater, columnLocals, node.g());
                        Function2 columnSetHash = node.b();
                        // G and S are called only when l() is true or the value from f() differs
                        // from the new key hash. A pass with l() false and an equal hash makes
                        // neither call.
                        if (columnUpdater.l() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                            columnUpdater.G(columnKeyHash);
                            columnUpdater.S(columnKeyHash, columnSetHash);
                        }
                        Updater.b(columnUpdater, columnMaterialized, node.f());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        TextAlign.Companion textAlign = TextAlign.Companion;
                        int titleAlign = textAlign.a();
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeChanged = MaterialTheme.$stable;
                        // Title and body read the same colour through theme.a(...).w() and both
                        // use weight 400. They differ in size (24 against 16), alignment
                        // (textAlign.a() against textAlign.f()) and the trailing int flags (199728
                        // against 199680).
                        long titleColor = theme.a(contentComposer, themeChanged).w();
                        long titleSize = TextUnitKt.f(24);
                        FontWeight titleWeight = new FontWeight(400);
                        TextKt.b(titleText,
                                PaddingKt.m(SizeKt.h(modifier, 0.0f, 1, null), Dp.q(largePadding), 0.0f,
                                Dp.q(largePadding), 0.0f, 10, null), titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlign.h(titleAlign), 0L, 0,
                                false, 0, 0, null, null, contentComposer, 199728, 0, 130512);
                        int bodyAlign = textAlign.f();
                        long bodyColor = theme.a(contentComposer, themeChanged).w();
                        long bodySize = TextUnitKt.f(16);
                        FontWeight bodyWeight = new FontWeight(400);
                        Modifier bodyModifier = SizeKt.h(modifier, 0.0f, 1, null);
                        float bodyTopPadding = Dp.q(16);
                        TextKt.b(bodyText,
                                PaddingKt.m(bodyModifier, Dp.q(largePadding), bodyTopPadding, Dp.q(largePadding), 0.0f, 8,
                                null), bodyColor, bodySize, null, bodyWeight, null, 0L, null, TextAlign.h(bodyAlign), 0L, 0, false, 0, 0, null, null,
                                contentComposer, 199680, 0, 130512);
                        // Row of buttons
                        Alignment.Vertical verticalAlignment = alignment.a();
                        Arrangement.Horizontal horizontalArrangement = arrangement.c();
                        float rowEndPadding = Dp.q(smallPadding);
                        Modifier rowModifier = SizeKt.h(PaddingKt.m(modifier, 0.0f, Dp.q(30), rowEndPadding, 0.0f, 9,
                                null), 0.0f, 1, null);
                        MeasurePolicy rowPolicy = RowKt.b(horizontalArrangement, verticalAlignment, contentComposer, 54);
                        int rowKeyHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.C();
                        Modifier rowMaterialized = ComposedModifierKt.f(contentComposer, rowModifier);
                        Function0 rowFactory = node.a();
                        if (!(contentComposer.t() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.r();
                        if (contentComposer.l()) {
                            contentComposer.R(rowFactory);
                        } else {
                            contentComposer.E();
                        }
                        Composer rowUpdater = Updater.a(contentComposer);
                        Updater.b(rowUpdater, rowPolicy, node.e());
                        Updater.b(rowUpdater, rowLocals, node.g());
                        Function2 rowSetHash = node.b();
                        if (rowUpdater.l() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                            rowUpdater.G(rowKeyHash);
                            rowUpdater.S(rowKeyHash, rowSetHash);
                        }
                        Updater.b(rowUpdater, rowMaterialized, node.f());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The button label is a string resource looked up by id. TwoButtonDialog
                        // uses the same id for its confirm button.
                        String buttonText = StringResources_androidKt.b(2131755107, contentComposer, 6);
                        // The click lambda is cached between Q and F. A new one is built and
                        // stored with G only when P(onClose) is true or f() returns
                        // Composer.Companion.a(). Otherwise the stored instance is handed to
                        // SheetButton again.
                        contentComposer.Q(-863696116);
                        Function0<Unit> onClose = onDismiss;
                        boolean closeChanged = contentComposer.P(onClose);
                        Object remembered = contentComposer.f();
                        if (closeChanged || remembered == Composer.Companion.a()) {
                            remembered = (Function0<Unit>) () -> dismiss(onClose);
                            contentComposer.G(remembered);
                        }
                        Function0<Unit> onClick = (Function0<Unit>) remembered;
                        contentComposer.F();
                        SheetComponentsKt.SheetButton(buttonText, null, onClick, contentComposer, 0, 2);
                        // N() is called twice, matching the two r() calls made for the column and
                        // the row.
                        contentComposer.N();
                        contentComposer.N();
                        return;
                    }
                    // Reached only when the skip test above holds; none of the layout calls run.
                    contentComposer.y();
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    // Bridges the untyped Function3 call to the typed overload. The third argument
                    // must be a Number.
                    invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            };
            // The last argument moves the onDismissRequest slot (bits 7–9) down to bits 1–3 and
            // adds 48 (16|32). Example: dirty 146 shifts right by 6 to 2, masks to 2 and becomes
            // 50. Had k(onDismissRequest) been true, dirty would be 274, giving 4 and then 52.
            SheetComponentsKt.DialogBottomSheet(onDismissRequest, ComposableLambdaKt.e(-1524849929, true, content, restartComposer, 54), restartComposer, ((dirty >> 6) & 14) | 48);
        } else {
            restartComposer.y();
        }
        // The restart lambda is registered whenever w() returns non-null, on both the emit and
        // skip paths. It captures this call's arguments and original num.
        ScopeUpdateScope scopeUpdateScope = restartComposer.w();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((given0, given1) -> onRecompose(title, text, onDismissRequest, num, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit recompose(String title, String text, Function0<Unit> onDismissRequest, int num, Composer composer, int ignoredChanged) {
        // Bit 0 is set on the original num before it goes through RecomposeScopeImplKt.a. The int
        // supplied by the caller of the restart lambda is not used.
        showDialog(title, text, onDismissRequest, composer, RecomposeScopeImplKt.a(num | 1));
        return Unit.INSTANCE;
    }
}

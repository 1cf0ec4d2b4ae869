/*
 * Builds a modal bottom sheet from Material pieces: a title row with one button per action and,
 * when an image is given, a drag handle bar and a bordered card that shows the image through
 * ImageCardContent. showActionSheet resolves defaults for the image and insets, then gives
 * ModalBottomSheetKt.a a content lambda that nests a box, a column and a row, each emitted with
 * the same node-building sequence. Choosing an action runs that action's callback, then
 * onDismissRequest, then button feedback on the current View. A restart lambda registered at the
 * end calls the method again with the captured arguments.
 */
package app.colorpicker;

import G0.Alignment;

import K6.Unit;

import N0.Color;

import app.prefs.AccessibilityRole;
import app.prefs.AccessibilityUtils;

import Z.Arrangement;
import Z.ColumnKt;
import Z.ColumnScope;
import Z.ColumnScopeInstance;
import Z.RowKt;
import Z.RowScope;
import Z.RowScopeInstance;
import Z.SpacerKt;
import Z.WindowInsets;
import Z.WindowInsetsAndroidKt;
import Z.WindowInsetsPaddingKt;

import Z6.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d1.MeasurePolicy;

import f1.ComposeUiNode;

import java.util.List;

import p0.ButtonColors;
import p0.ButtonDefaults;
import p0.ButtonKt;
import p0.CardKt;
import p0.MaterialTheme;
import p0.ModalBottomSheetKt;
import p0.SheetState;
import p0.TextKt;

import t0.Applier;
import t0.ComposablesKt;
import t0.Composer;
import t0.CompositionLocalMap;
import t0.RecomposeScopeImplKt;
import t0.ScopeUpdateScope;
import t0.Updater;

import y1.Dp;
import y1.TextUnitKt;

import B0.ComposableLambdaKt;

import T.BorderStroke;
import T.BorderStrokeKt;

import e0.CornerBasedShape;
import e0.RoundedCornerShapeKt;

import r1.FontWeight;

import Y6.Function0;
import Y6.Function2;
import Y6.Function3;

/**
 * Bottom sheet with a title, an optional image and a row of action buttons.
 */
public abstract class ActionSheet {

    /**
     * Shows the action sheet.
     *
     * @param text Title shown in the action row.
     * @param image Image model shown in a card above the actions, or null for none.
     * @param windowInsets Insets applied as padding around the sheet content.
     * @param actions Actions shown as buttons.
     * @param onDismissRequest Called when the sheet is dismissed or an action is chosen.
     */
    public static final void showActionSheet(String text, Object image, WindowInsets windowInsets, List actions,
                                             Function0 onDismissRequest, Composer composer, int changed,
                                             int defaults) {
        // text, actions and onDismissRequest are checked by name through Intrinsics.g; image and
        // windowInsets are not checked, and a null image is the documented way to show no card.
        Intrinsics.g(text, "text");
        Intrinsics.g(actions, "actions");
        Intrinsics.g(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.p(1931057123);
        // Bit 1 of defaults means no image was supplied, so null replaces whatever sits in image
        // and the whole card section is left out.
        Object imageOrNull = (defaults & 2) != 0 ? null : image;
        WindowInsets insets;
        int dirty;
        // Bit 2 of defaults takes insets from WindowInsetsAndroidKt.c instead of the argument and
        // clears dirty bits 7 to 9 (0x380), the three-bit group that belongs to windowInsets as
        // third parameter.
        if ((defaults & 4) != 0) {
            insets = WindowInsetsAndroidKt.c(WindowInsets.a, restartComposer, 8);
            dirty = changed & ~0x380;
        } else {
            insets = windowInsets;
            dirty = changed;
        }
        // The SheetState comes from ModalBottomSheetKt.l with true as its first argument, so
        // unlike ModalSheet this sheet never takes a state from its caller.
        SheetState sheetState = ModalBottomSheetKt.l(true, null, restartComposer, 6, 2);
        Color.Companion color = Color.b;
        long scrimColor = Color.l(color.a(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
        long containerColor = color.e();
        // The sheet itself gets ZeroPaddingProvider, while sheetInsets are applied inside the
        // content through WindowInsetsPaddingKt.b on the outer box modifier.
        ZeroPaddingProvider windowInsetsProvider = ZeroPaddingProvider.INSTANCE;
        // These locals are what the content lambda and the restart lambda capture, so both see the
        // resolved image and insets rather than the raw arguments.
        WindowInsets sheetInsets = insets;
        Object sheetImage = imageOrNull;
        // In the trailing flags, bits 13 to 15 of dirty, the group of onDismissRequest as fifth
        // parameter, shift down to bits 1 to 3, the slot of onDismissRequest as this call's first
        // argument; for example dirty 0x4000 gives 0x4000 >> 12 = 4, and 4 & 0xe = 4.
        ModalBottomSheetKt.a(onDismissRequest, null, sheetState, 0.0F, null, containerColor, 0L, 0.0F, scrimColor, null,
                windowInsetsProvider, null, ComposableLambdaKt.e(1051937024, true, new Function3() {
            // The order is fixed: the chosen action's onClick runs first, then the dismiss
            // callback, then feedback with role BUTTON on the View read from the composition.
            private static final Unit onActionClick(ActionIconButton action, Function0 dismiss, View view) {
                action.getOnClick().b();
                dismiss.b();
                AccessibilityUtils.performFeedback(view, AccessibilityRole.BUTTON);
                return Unit.a;
            }

            public final void invoke(ColumnScope columnScope, Composer sheetComposer, int sheetChanged) {
                Intrinsics.g(columnScope, "$this$ModalBottomSheet");
                // Mask 0x51 keeps bits 0, 4 and 6; only when bit 4 alone of those is set (for
                // example sheetChanged 16 or 18) and s() is true does the body shrink to y().
                if ((sheetChanged & 0x51) == 16 && sheetComposer.s()) {
                    sheetComposer.y();
                } else {
                    // The Context feeds ImageCardContent's image loader, and the View receives
                    // click feedback; both are read through T from
                    // AndroidCompositionLocals_androidKt locals.
                    Context context = (Context) sheetComposer.T(AndroidCompositionLocals_androidKt.g());
                    View view = (View) sheetComposer.T(AndroidCompositionLocals_androidKt.k());
                    Alignment.Companion alignment = Alignment.a;
                    Alignment boxAlignment = alignment.b();
                    Modifier.Companion modifier = Modifier.a_5;
                    Modifier boxModifier = SizeKt.w(SizeKt.h(modifier, 0.0F, 1, null), null, false, 3, null);
                    // horizontalPadding (16) also sizes the spacer above the handle, and
                    // smallSpacing (8) also sets row padding and the leading spacer, so changing
                    // either moves several gaps at once.
                    float horizontalPadding = 16;
                    float start = Dp.q(horizontalPadding);
                    float end = Dp.q(horizontalPadding);
                    float smallSpacing = 8;
                    // The outer box gets 16 at start and end and 8 as the last padding argument,
                    // with sheetInsets added on top through WindowInsetsPaddingKt.b.
                    Modifier paddedModifier = WindowInsetsPaddingKt.b(
                            PaddingKt.m(boxModifier, start, 0.0F, end, Dp.q(smallSpacing), 2, null), sheetInsets);
                    Object cardImage = sheetImage;
                    String title = text;
                    List actionList = actions;
                    Function0 dismiss = onDismissRequest;
                    // The box, the column and the row are each emitted by the same sequence: take
                    // the key hash, the local map and the materialized modifier; call
                    // ComposablesKt.c if t() is not an Applier; call r(); call R(factory) when l()
                    // is true, else E(); then write policy, locals, key hash and modifier through
                    // Updater.
                    MeasurePolicy boxPolicy = BoxKt.h(boxAlignment, false);
                    int boxKeyHash = ComposablesKt.a(sheetComposer, 0);
                    CompositionLocalMap boxLocals = sheetComposer.C();
                    Modifier boxMaterialized = ComposedModifierKt.f(sheetComposer, paddedModifier);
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
                    // The key hash is written only when l() is true or the stored value f()
                    // differs from boxKeyHash, so an unchanged hash is left alone.
                    if (boxUpdater.l() || !Intrinsics.b(boxUpdater.f(), boxKeyHash)) {
                        boxUpdater.G(boxKeyHash);
                        boxUpdater.S(boxKeyHash, boxSetKeyHash);
                    }
                    Updater.b(boxUpdater, boxMaterialized, node.f());
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    Modifier columnModifier = SizeKt.w(SizeKt.h(modifier, 0.0F, 1, null), null, false, 3, null);
                    MaterialTheme theme = MaterialTheme.a;
                    int themeStable = MaterialTheme.b;
                    // The column spans the width like the box and is painted with theme colour G()
                    // in theme shape d(); the title row below repeats that same colour and shape
                    // pair.
                    Modifier columnBackground = BackgroundKt.c(columnModifier, theme.a(sheetComposer, themeStable).G(),
                            theme.b(sheetComposer, themeStable).d());
                    Alignment.Horizontal columnAlignment = alignment.g();
                    Arrangement arrangement = Arrangement.a;
                    MeasurePolicy columnPolicy = ColumnKt.a(arrangement.g(), columnAlignment, sheetComposer, 48);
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
                    // Q under key 1550659807 and the F() after the if-block bracket the optional
                    // image section; F() runs whether or not the image was drawn, so the pair
                    // always matches.
                    sheetComposer.Q(1550659807);
                    // The drag handle and the image card appear only when an image is present;
                    // with a null image the column holds only the title row.
                    if (cardImage != null) {
                        // The handle bar is 40 by 4 with corner radius 2 in theme colour A(),
                        // placed after a spacer of 16.
                        SpacerKt.a(SizeKt.i(modifier, Dp.q(horizontalPadding)), sheetComposer, 6);
                        // Drag handle bar
                        BoxKt.a(BackgroundKt.c(SizeKt.i(SizeKt.s(modifier, Dp.q(40)), Dp.q(4)),
                                theme.a(sheetComposer, themeStable).A(), RoundedCornerShapeKt.c(Dp.q(2))),
                                sheetComposer, 0);
                        // A spacer of 30 sits both above and below the card; the card gets 0.5F
                        // through SizeKt.c, a border of width 1 in theme colour A(), and theme
                        // shape b().
                        float imageSpacing = 30;
                        SpacerKt.a(SizeKt.i(modifier, Dp.q(imageSpacing)), sheetComposer, 6);
                        BorderStroke border = BorderStrokeKt.a(Dp.q(1), theme.a(sheetComposer, themeStable).A());
                        CornerBasedShape cardShape = theme.b(sheetComposer, themeStable).b();
                        CardKt.a(SizeKt.A(SizeKt.c(modifier, 0.5F), null, false, 3, null), cardShape, null, null, border,
                                ComposableLambdaKt.e(-1058413161, true, new ImageCardContent(context, cardImage),
                                        sheetComposer, 54), sheetComposer, 196614, 12);
                        SpacerKt.a(SizeKt.i(modifier, Dp.q(imageSpacing)), sheetComposer, 6);
                    }
                    sheetComposer.F();
                    Alignment.Vertical rowAlignment = alignment.i();
                    Modifier rowBackground = BackgroundKt.c(
                            SizeKt.w(SizeKt.h(modifier, 0.0F, 1, null), null, false, 3, null),
                            theme.a(sheetComposer, themeStable).G(), theme.b(sheetComposer, themeStable).d());
                    float rowStart = Dp.q(smallSpacing);
                    float rowEnd = Dp.q(smallSpacing);
                    float rowVerticalPadding = 4;
                    float rowBottom = Dp.q(rowVerticalPadding);
                    // The row is padded 8 at start and end and 4 at top and bottom, on top of the
                    // same background as the column.
                    Modifier rowModifier = PaddingKt.l(rowBackground, rowStart, Dp.q(rowVerticalPadding), rowEnd,
                            rowBottom);
                    MeasurePolicy rowPolicy = RowKt.b(arrangement.f(), rowAlignment, sheetComposer, 48);
                    int rowKeyHash = ComposablesKt.a(sheetComposer, 0);
                    CompositionLocalMap rowLocals = sheetComposer.C();
                    Modifier rowMaterialized = ComposedModifierKt.f(sheetComposer, rowModifier);
                    Function0 rowFactory = node.a();
                    if (!(sheetComposer.t() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    sheetComposer.r();
                    if (sheetComposer.l()) {
                        sheetComposer.R(rowFactory);
                    } else {
                        sheetComposer.E();
                    }
                    Composer rowUpdater = Updater.a(sheetComposer);
                    Updater.b(rowUpdater, rowPolicy, node.e());
                    Updater.b(rowUpdater, rowLocals, node.g());
                    Function2 rowSetKeyHash = node.b();
                    if (rowUpdater.l() || !Intrinsics.b(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.G(rowKeyHash);
                        rowUpdater.S(rowKeyHash, rowSetKeyHash);
                    }
                    Updater.b(rowUpdater, rowMaterialized, node.f());
                    RowScopeInstance rowScope = RowScopeInstance.a;
                    // A leading spacer of 8 comes before the title, and the title takes 1.0F
                    // through RowScope.b ahead of the buttons.
                    SpacerKt.a(SizeKt.s(modifier, Dp.q(smallSpacing)), sheetComposer, 6);
                    Modifier titleModifier = RowScope.b(rowScope, modifier, 1.0F, false, 2, null);
                    // The title uses size 18 from TextUnitKt.f, font weight 550 (between the
                    // standard 500 and 600 steps) and theme colour v().
                    long titleSize = TextUnitKt.f(18);
                    FontWeight titleWeight = new FontWeight(550);
                    long titleColor = theme.a(sheetComposer, themeStable).v();
                    // clickView and clickDismiss are the values that every button's click lambda
                    // captures.
                    View clickView = view;
                    Function0 clickDismiss = dismiss;
                    TextKt.b(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, sheetComposer, 199680, 0, 131024);
                    // Q under key -234880150 and the F() after the loop bracket every button; an
                    // empty action list leaves the row with only the spacer and the title.
                    sheetComposer.Q(-234880150);
                    // Each element is cast to ActionIconButton as the loop reads it, so a list
                    // that holds any other type throws ClassCastException here.
                    for (ActionIconButton action : (List<ActionIconButton>) actionList) {
                        Modifier.Companion itemModifier = Modifier.a_5;
                        // Each button follows a spacer of 6, takes size 60 through SizeKt.s and
                        // gets colours built by ButtonDefaults.c from theme F() and u().
                        SpacerKt.a(SizeKt.s(itemModifier, Dp.q(6)), sheetComposer, 6);
                        ButtonDefaults buttonDefaults = ButtonDefaults.a;
                        MaterialTheme itemTheme = MaterialTheme.a;
                        int itemThemeStable = MaterialTheme.b;
                        ButtonColors buttonColors = buttonDefaults.c(itemTheme.a(sheetComposer, itemThemeStable).F(),
                                itemTheme.a(sheetComposer, itemThemeStable).u(), 0L, 0L, sheetComposer,
                                ButtonDefaults.b << 12, 12);
                        CornerBasedShape buttonShape = itemTheme.b(sheetComposer, itemThemeStable).e();
                        Modifier buttonModifier = SizeKt.s(itemModifier, Dp.q(60));
                        // The click lambda captures this iteration's action, so each button fires
                        // its own action followed by the shared dismiss.
                        ButtonKt.a(() -> onActionClick(action, clickDismiss, clickView), buttonModifier, false,
                                buttonShape, buttonColors, null,
                                ComposableLambdaKt.e(-176226058, true, new ActionLabelContent(action), sheetComposer,
                                        54), sheetComposer, 1572912, 36);
                    }
                    sheetComposer.F();
                    // The three N() calls match the three r() calls above and close the row, the
                    // column and the box in that order; adding or removing a container means
                    // changing both calls together.
                    sheetComposer.N();
                    sheetComposer.N();
                    sheetComposer.N();
                }
            }

            @Override
            public Object j(Object columnScope, Object sheetComposer, Object sheetChanged) {
                invoke((ColumnScope) columnScope, (Composer) sheetComposer, ((Number) sheetChanged).intValue());
                return Unit.a;
            }
        }, restartComposer, 54), restartComposer, dirty >> 12 & 0xe | 0x36030000, 384, 2266);
        // If w() returns null, no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.w();
        if (scope != null) {
            // The lambda captures the resolved image and insets but the original changed and
            // defaults, so a restart applies the same defaults bits again.
            scope.a((scopeComposer, scopeChanged) -> restart(text, sheetImage, sheetInsets, actions, onDismissRequest,
                    changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    // Re-invoked by the composition when this group has to be recomposed.
    private static final Unit restart(String text, Object image, WindowInsets windowInsets, List actions,
                                      Function0 onDismissRequest, int changed, int defaults, Composer composer,
                                      int changedFlags) {
        // Sets bit 0 on the original changed flags before passing them through
        // RecomposeScopeImplKt.a.
        showActionSheet(text, image, windowInsets, actions, onDismissRequest, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }
}

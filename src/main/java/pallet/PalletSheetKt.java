/*
 * Builds the palette dialog: a bottom sheet with a colour wheel, a brightness slider, a row of
 * PaletteScheme tiles, a count row for resizable schemes and one button per generated colour, plus
 * a save confirmation and a premium sheet. PalletDialog resolves a PaletteViewModel, observes the
 * scheme and premium settings as state, and keeps four values across recompositions: the confirm
 * flag, the HSV colour, the colour count and the premium flag. The anonymous sheet body and the
 * other classes of the package read and write that state through the small accessors at the end. A
 * confirmed save calls saveColors and then onDismissRequest.
 */
package pallet;

import B0.c_2;

import app.color.codec.ColorConvertKt;

import color.Color2;
import color.HsvColor;

import app.colorpicker.ColorWheelKt;
import app.colorpicker.ModalSheet;
import app.colorpicker.ToastHostKt;
import app.colorpicker.ToastState;

import slider.BrightnessSliderKt;

import app.dialog.ActionSheet;
import app.dialog.TwoButtonDialog;

import util.AccessibilityRole;
import util.AccessibilityUtils;
import util.ColorExtKt;

import scheme.PaletteScheme;

import K6.M_2;

import L6.u_2;

import P.d_2;

import Y6.a_2;
import Y6.q_2;

import Z.K_2;
import Z.Q_2;
import Z.T_2;
import Z.U_2;
import Z.V_2;
import Z.Z_2;
import Z.c0_2;
import Z.f0_2;

import Z6.L_2;
import Z6.t_2;

import a0.x_2;

import android.view.View;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;

import d1.F_2;

import i1.g_2;

import java.util.Collection;
import java.util.List;

import p0.B_2;
import p0.I_2;
import p0.b0_2;
import p0.p0_2;

import t0.E1_2;
import t0.M0_2;
import t0.Y0_2;
import t0.f1_2;
import t0.m_2;
import t0.o0_2;
import t0.o1_2;
import t0.r0_2;
import t0.y_2;
import t0.z1_2;

import ua.com.obrovan.data.db.ColorPallet;
import ua.com.obrovan.ComposeSettings;

import y1.w_2;

public abstract class PalletSheetKt {
    /**
     * Public bridge for the restart lambda registered at the end of PalletDialog; it only forwards
     * to restartDialog, which re-enters PalletDialog with the original flags.
     */
    public static M_2 recomposeDialog(a_2 onDismissRequest, int changed, m_2 composer, int force) {
        return restartDialog(onDismissRequest, changed, composer, force);
    }

    /**
     * Composes the whole dialog; onDismissRequest is handed to the sheet and is also called after
     * a confirmed save. The body is skipped when the flags mark onDismissRequest unchanged and s()
     * returns true, and a restart lambda registered at the end re-runs it with the same arguments.
     */
    public static final void PalletDialog(a_2 onDismissRequest, m_2 composer, int changed) {
        int dirty = changed;
        t_2.g(onDismissRequest, "onDismissRequest");
        m_2 restartComposer = composer.p(1500704035);
        // When the caller left these bits unset, restartComposer.k decides them: 4 or 2 depending
        // on its result. The skip test below then needs (dirty & 0xb) == 2, the only case that can
        // skip the body.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.k(onDismissRequest) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && restartComposer.s()) {
            restartComposer.y();
        } else {
            // View model lookup: with no owner in LocalViewModelStoreOwner, composition fails with
            // IllegalStateException; otherwise the owner's store, its creation extras and the
            // resolved scope are combined to obtain the PaletteViewModel used throughout the
            // sheet.
            restartComposer.e(-1614864554);
            a0_2 storeOwner = o2.a_2.a_5.a(restartComposer, o2.a_2.c);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            n2.a_2 extras = V7.a_2.a(storeOwner, restartComposer, 8);
            n8.a_2 koinScope = Z7.a_2.e(restartComposer, 0);
            W_2 resolved = W7.a_2.a(Z6.M_2.b(PaletteViewModel.class), storeOwner.o(), null, extras, null, koinScope,
                    null);
            restartComposer.M();
            final PaletteViewModel viewModel = (PaletteViewModel) resolved;
            ComposeSettings.LevelSetting schemeSetting = ComposeSettings.LevelSetting.instance;
            // Both settings become state that follows their flows and starts from the current
            // value, so ClickHandler writing the level setting reaches this dialog as a new
            // schemeState value, and a premium change reaches the tiles' lock check on
            // recomposition.
            final z1_2 schemeState = o1_2.a(schemeSetting.getFlow(), schemeSetting.getValue(), null, restartComposer,
                    8, 2);
            ComposeSettings.ToggleSetting premiumSetting = ComposeSettings.ToggleSetting.instance;
            final z1_2 premiumState = o1_2.a(premiumSetting.getFlow(), premiumSetting.getValue(), null,
                    restartComposer, 8, 2);
            // defaultColor only seeds the HSV state on first composition; later changes to the
            // setting do not reset the picked colour, because the stored state is reused.
            Color2 defaultColor = ComposeSettings.HslSetting.instance.getValue();
            // view serves for accessibility roles in the click callbacks; toastState and the
            // resolved message are captured by every colour button's click.
            final View view = (View) restartComposer.T(AndroidCompositionLocals_androidKt.k());
            final ToastState toastState = (ToastState) restartComposer.T(ToastHostKt.getLocalToastState());
            final String toastMessage = g_2.b(2131755088, restartComposer, 6);
            f0_2.c(Z_2.a, restartComposer, 8);
            b0_2 sheetState = I_2.l(true, null, restartComposer, 6, 2);
            restartComposer.Q(659537995);
            // Pattern used for all four local states: f() returns the slot's stored value, and
            // only when it equals the empty marker is a new state created and stored with G(), so
            // the value survives recomposition. The confirm flag starts false.
            Object confirmValue = restartComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (confirmValue == composerCompanion.a()) {
                confirmValue = o1_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.G(confirmValue);
            }
            final r0_2 confirmDialogState = (r0_2) confirmValue;
            restartComposer.F();
            // Holds the state of the picked HSV colour; replaced when the wheel reports new colours
            final L_2 hsvRef = new L_2();
            restartComposer.Q(659540451);
            Object hsvValue = restartComposer.f();
            if (hsvValue == composerCompanion.a()) {
                // The HSV state starts from defaultColor converted with toHsv; after that the
                // wheel callback, the slider and the percentage label all work on this same state.
                hsvValue = o1_2.j(ColorConvertKt.toHsv(defaultColor), null, 2, null);
                restartComposer.G(hsvValue);
            }
            r0_2 hsvState = (r0_2) hsvValue;
            restartComposer.F();
            // hsvRef.v is reassigned on every composition, but always to the stored state, so the
            // wheel, the colours callback, the slider and the percentage label share one object.
            hsvRef.v = hsvState;
            restartComposer.Q(659543062);
            Object countValue = restartComposer.f();
            if (countValue == composerCompanion.a()) {
                // The colour count starts at 5 and survives recomposition; the two count buttons
                // change it by one and the wheel receives it as its count argument.
                countValue = f1_2.a(5);
                restartComposer.G(countValue);
            }
            final o0_2 countState = (o0_2) countValue;
            restartComposer.F();
            restartComposer.Q(659545451);
            Object premiumDialogValue = restartComposer.f();
            if (premiumDialogValue == composerCompanion.a()) {
                // The premium flag also starts false; ClickHandler sets it when a locked tile is
                // clicked.
                premiumDialogValue = o1_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.G(premiumDialogValue);
            }
            final r0_2 premiumDialogState = (r0_2) premiumDialogValue;
            restartComposer.F();
            restartComposer.Q(659546765);
            // The premium sheet is composed only while the flag is true; its dismiss lambda is
            // stored in a slot so the same instance is passed on each recomposition, and running
            // it resets the flag to false.
            if (isPremiumDialogShown(premiumDialogState)) {
                restartComposer.Q(659548185);
                Object dismissPremium = restartComposer.f();
                if (dismissPremium == composerCompanion.a()) {
                    dismissPremium = (a_2) () -> hidePremiumDialog(premiumDialogState);
                    restartComposer.G(dismissPremium);
                }
                a_2 onPremiumDismiss = (a_2) dismissPremium;
                restartComposer.F();
                ActionSheet.showSheet(onPremiumDismiss, restartComposer, 6);
            }
            restartComposer.F();
            restartComposer.Q(659550430);
            // The confirmation dialog is composed while confirmDialogState is true, which
            // onSaveClick sets from the save row.
            if (isConfirmDialogShown(confirmDialogState)) {
                ColorPallet pallet = viewModel.getPallet();
                String palletName;
                // A missing pallet or a null name both fall back to the empty literal, so
                // showDialog never receives null as palletName.
                if (pallet == null || (palletName = pallet.getName()) == null) {
                    palletName = "";
                }
                String confirmText = g_2.b(2131755079, restartComposer, 6);
                // Confirming runs confirmSave, which saves and then calls onDismissRequest;
                // dismissing runs the stored hideConfirmDialog lambda, which only clears the flag
                // and saves nothing.
                a_2 onConfirm = () -> confirmSave(viewModel, onDismissRequest);
                restartComposer.Q(659560251);
                Object dismissConfirm = restartComposer.f();
                if (dismissConfirm == composerCompanion.a()) {
                    dismissConfirm = (a_2) () -> hideConfirmDialog(confirmDialogState);
                    restartComposer.G(dismissConfirm);
                }
                a_2 onConfirmDismiss = (a_2) dismissConfirm;
                restartComposer.F();
                TwoButtonDialog.showDialog(palletName, confirmText, onConfirm, onConfirmDismiss, restartComposer, 3072);
            }
            restartComposer.F();
            // The sheet is shown with sheetState and onDismissRequest; its body is the anonymous
            // q_2 below, whose static helpers hold the click and list callbacks that body passes
            // on, each receiving its state as arguments.
            ModalSheet.showModalSheet(true, null, sheetState, onDismissRequest, c_2.e(-747760104, true, new q_2() {
                public static M_2 lazyRowLambda(z1_2 premium, z1_2 scheme, View rowView, r0_2 premiumDialog,
                        x_2 lazyRowScope) {
                    return lazyRowContent(premium, scheme, rowView, premiumDialog, lazyRowScope);
                }

                public static M_2 colorsChangedLambda(L_2 ref, PaletteViewModel model, List colors) {
                    return onColorsChanged(ref, model, colors);
                }

                // Wheel callback: writes u_2.d0(it) into the shared HSV state, then replaces the
                // view model's colour list in place, clearing before addAll so no colours from the
                // previous list are kept alongside the new ones.
                private static final M_2 onColorsChanged(L_2 ref, PaletteViewModel model, List it) {
                    t_2.g(it, "it");
                    ((r0_2) ref.v).setValue(u_2.d0(it));
                    model.getColors().clear();
                    model.getColors().addAll((Collection) it);
                    return M_2.a;
                }

                // Colour button click: sets the button role, passes color to selectColor, then
                // shows the message resolved in PalletDialog through the toast state.
                private static final M_2 onColorClick(View clickedView, PaletteViewModel model, Color2 color,
                        ToastState toast, String message) {
                    AccessibilityUtils.setRole(clickedView, AccessibilityRole.BUTTON);
                    model.selectColor(color);
                    toast.show(message);
                    return M_2.a;
                }

                // Fills the scheme row with one item per PaletteScheme entry; the key provider
                // built from NullKeyProvider yields null for every index, and LazyRowItemContent
                // gets the same schemes list, so the row size and its index lookups agree.
                private static final M_2 lazyRowContent(z1_2 premium, z1_2 scheme, View rowView, r0_2 premiumDialog,
                        x_2 lazyRowScope) {
                    t_2.g(lazyRowScope, "$this$LazyRow");
                    List schemes = PaletteScheme.getEntries();
                    NullKeyProvider contentType = NullKeyProvider.INSTANCE;
                    lazyRowScope.b(schemes.size(), null, new ItemKeyProvider(contentType, schemes),
                            c_2.c(-632812321, true,
                                    new LazyRowItemContent(schemes, premium, scheme, rowView, premiumDialog)));
                    return M_2.a;
                }

                // Save row click: only raises the confirmation flag; colours are saved in
                // confirmSave once the user confirms.
                private static final M_2 onSaveClick(View clickedView, r0_2 confirmDialog) {
                    AccessibilityUtils.setRole(clickedView, AccessibilityRole.BUTTON);
                    PalletSheetKt.setConfirmDialogVisible(confirmDialog, true);
                    return M_2.a;
                }

                // Sheet body, top to bottom: title, colour wheel, brightness label, slider row
                // with percentage, scheme label and row, count row with two animated buttons, and
                // the row of colour buttons. Every r() that opens a layout node is matched by an
                // N() later, in reverse order, so new layouts must keep these pairs balanced.
                public final void content(Z.i_2 sheetScope, m_2 composer, int changed) {
                    t_2.g(sheetScope, "$this$BottomSheet");
                    if ((changed & 0x51) == 16 && composer.s()) {
                        composer.y();
                    } else {
                        G0.c_2.a_2 alignment = G0.c_2.a;
                        G0.c_2.b_2 centerHorizontally = alignment.g();
                        androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
                        androidx.compose.ui.e_2 fillWidth = p_2.h(modifier, 0.0F, 1, null);
                        float padding16 = 16;
                        float bottomPadding = y1.h_2.q(padding16);
                        float zero = 0;
                        androidx.compose.ui.e_2 columnModifier = c0_2.b(androidx.compose.foundation.layout.m_2.m(
                                fillWidth, y1.h_2.q(zero), 0.0F, y1.h_2.q(zero), bottomPadding, 2, null),
                                f0_2.c(Z_2.a, composer, 8));
                        Z.b_2 arrangement = Z.b_2.a;
                        F_2 columnPolicy = Z.g_2.a(arrangement.g(), centerHorizontally, composer, 48);
                        int columnHash = t0.j_2.a(composer, 0);
                        y_2 columnLocals = composer.C();
                        androidx.compose.ui.e_2 columnMaterialized = androidx.compose.ui.c_2.f(composer,
                                columnModifier);
                        f1.g_2.a_2 node = f1.g_2.o;
                        a_2 columnFactory = node.a();
                        if (!(composer.t() instanceof t0.f_2)) {
                            t0.j_2.c();
                        }
                        composer.r();
                        // Node setup, repeated for each layout below: a new node is created with
                        // R(factory) when l() is true and the existing one reused with E()
                        // otherwise; then policy, locals and modifier are written, and the hash
                        // only when inserting or when it changed.
                        if (composer.l()) {
                            composer.R(columnFactory);
                        } else {
                            composer.E();
                        }
                        m_2 columnUpdater = E1_2.a(composer);
                        E1_2.b(columnUpdater, columnPolicy, node.e());
                        E1_2.b(columnUpdater, columnLocals, node.g());
                        Y6.p_2 columnSetHash = node.b();
                        if (columnUpdater.l() || !t_2.b(columnUpdater.f(), columnHash)) {
                            columnUpdater.G(columnHash);
                            columnUpdater.S(columnHash, columnSetHash);
                        }
                        E1_2.b(columnUpdater, columnMaterialized, node.f());
                        Z.j_2 columnInstance = Z.j_2.a;
                        // The title, the brightness label and the scheme label are start-aligned
                        // in the theme's w() colour; only the percentage label is centred and uses
                        // F().
                        String title = g_2.b(2131755064, composer, 6);
                        androidx.compose.ui.e_2 titleFill = p_2.h(modifier, 0.0F, 1, null);
                        float padding20 = 20;
                        androidx.compose.ui.e_2 titleModifier = androidx.compose.foundation.layout.m_2.m(titleFill,
                                y1.h_2.q(padding20), 0.0F, 0.0F, 0.0F, 14, null);
                        x1.j_2.a_2 textAlign = x1.j_2.b;
                        int alignStart = textAlign.f();
                        B_2 theme = B_2.a;
                        int themeStable = B_2.b;
                        long onSurface = theme.a(composer, themeStable).w();
                        long titleSize = w_2.f(32);
                        r1.p_2 bold = new r1.p_2(700);
                        x1.j_2 titleAlign = x1.j_2.h(alignStart);
                        p0_2.b(title, titleModifier, onSurface, titleSize, null, bold, null, 0L, null, titleAlign, 0L,
                                0, false, 0, 0, null, null, composer, 199728, 0, 130512);
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding16)), composer, 6);
                        float padding18 = 18;
                        androidx.compose.ui.e_2 wheelModifier = androidx.compose.foundation.layout.a_2.a(p_2.k(
                                Z.i_2.b(columnInstance, androidx.compose.foundation.layout.m_2.m(modifier,
                                        y1.h_2.q(padding18), 0.0F, y1.h_2.q(padding18), 0.0F, 10, null), 1.0F,
                                        false, 2, null), 0.0F, y1.h_2.q(400), 1, null), 1.0F, false);
                        // The wheel is given the shared HSV state, the current count and the
                        // scheme; reading count and scheme here makes this body follow their
                        // state, and when the wheel reports colours, onColorsChanged writes them
                        // into the HSV state and the view model.
                        r0_2 wheelState = (r0_2) hsvRef.v;
                        int count = PalletSheetKt.getCount(countState);
                        PaletteScheme currentScheme = PalletSheetKt.getScheme(schemeState);
                        Y6.l_2 onColorsChanged = colors -> colorsChangedLambda(hsvRef, viewModel, (List) colors);
                        ColorWheelKt.ColorWheel(wheelModifier, wheelState, currentScheme, count, onColorsChanged,
                                composer, 0, 0);
                        float padding8 = 8;
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding8)), composer, 6);
                        String brightnessLabel = g_2.b(2131755060, composer, 6);
                        androidx.compose.ui.e_2 brightnessLabelModifier = androidx.compose.foundation.layout.m_2.m(
                                p_2.h(modifier, 0.0F, 1, null), y1.h_2.q(padding20), 0.0F, y1.h_2.q(padding20), 0.0F,
                                10, null);
                        int brightnessAlign = textAlign.f();
                        p0_2.b(brightnessLabel, brightnessLabelModifier, theme.a(composer, themeStable).w(),
                                w_2.f(18), null, new r1.p_2(500), null, 0L, null, x1.j_2.h(brightnessAlign), 0L, 0,
                                false, 0, 0, null, null, composer, 199728, 0, 130512);
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding16)), composer, 6);
                        androidx.compose.ui.e_2 brightnessColumnModifier = androidx.compose.foundation.layout.m_2.m(
                                p_2.h(modifier, 0.0F, 1, null), y1.h_2.q(padding20), 0.0F, y1.h_2.q(padding20), 0.0F,
                                10, null);
                        // The brightness column nests the slider row; both are opened here and
                        // closed together by the two N() calls after the percentage label.
                        F_2 brightnessPolicy = Z.g_2.a(arrangement.g(), alignment.j(), composer, 0);
                        int brightnessHash = t0.j_2.a(composer, 0);
                        y_2 brightnessLocals = composer.C();
                        androidx.compose.ui.e_2 brightnessMaterialized = androidx.compose.ui.c_2.f(composer,
                                brightnessColumnModifier);
                        a_2 brightnessFactory = node.a();
                        if (!(composer.t() instanceof t0.f_2)) {
                            t0.j_2.c();
                        }
                        composer.r();
                        if (composer.l()) {
                            composer.R(brightnessFactory);
                        } else {
                            composer.E();
                        }
                        m_2 brightnessUpdater = E1_2.a(composer);
                        E1_2.b(brightnessUpdater, brightnessPolicy, node.e());
                        E1_2.b(brightnessUpdater, brightnessLocals, node.g());
                        Y6.p_2 brightnessSetHash = node.b();
                        if (brightnessUpdater.l() || !t_2.b(brightnessUpdater.f(), brightnessHash)) {
                            brightnessUpdater.G(brightnessHash);
                            brightnessUpdater.S(brightnessHash, brightnessSetHash);
                        }
                        E1_2.b(brightnessUpdater, brightnessMaterialized, node.f());
                        androidx.compose.ui.e_2 sliderRowModifier = androidx.compose.foundation.layout.m_2.m(
                                p_2.h(modifier, 0.0F, 1, null), y1.h_2.q(4), 0.0F, 0.0F, 0.0F, 14, null);
                        F_2 sliderRowPolicy = Q_2.b(arrangement.n(y1.h_2.q(padding16)), alignment.i(), composer, 54);
                        int sliderRowHash = t0.j_2.a(composer, 0);
                        y_2 sliderRowLocals = composer.C();
                        androidx.compose.ui.e_2 sliderRowMaterialized = androidx.compose.ui.c_2.f(composer,
                                sliderRowModifier);
                        a_2 sliderRowFactory = node.a();
                        if (!(composer.t() instanceof t0.f_2)) {
                            t0.j_2.c();
                        }
                        composer.r();
                        if (composer.l()) {
                            composer.R(sliderRowFactory);
                        } else {
                            composer.E();
                        }
                        m_2 sliderRowUpdater = E1_2.a(composer);
                        E1_2.b(sliderRowUpdater, sliderRowPolicy, node.e());
                        E1_2.b(sliderRowUpdater, sliderRowLocals, node.g());
                        Y6.p_2 sliderRowSetHash = node.b();
                        if (sliderRowUpdater.l() || !t_2.b(sliderRowUpdater.f(), sliderRowHash)) {
                            sliderRowUpdater.G(sliderRowHash);
                            sliderRowUpdater.S(sliderRowHash, sliderRowSetHash);
                        }
                        E1_2.b(sliderRowUpdater, sliderRowMaterialized, node.f());
                        U_2 rowInstance = U_2.a;
                        androidx.compose.ui.e_2 sliderModifier = p_2.i(T_2.b(rowInstance, modifier, 1.0F, false, 2,
                                null), y1.h_2.q(26));
                        // The slider works on the same HSV state the wheel and onColorsChanged
                        // use, so a slider change is seen by the wheel and by the percentage
                        // label.
                        BrightnessSliderKt.BrightnessSlider((r0_2) hsvRef.v, sliderModifier, composer, 0, 0);
                        androidx.compose.ui.e_2 percentModifier = p_2.A(p_2.b(modifier, y1.h_2.q(48), 0.0F, 2, null),
                                null, false, 3, null);
                        // The percentage label multiplies brightness by 100 before conversion, so
                        // a brightness of 0.5 enters as 50.0, and a percent sign is appended to
                        // the result.
                        int alignCenter = textAlign.b();
                        // Brightness shown as a rounded percentage
                        p0_2.b(b7.a_2.d(((HsvColor) ((r0_2) hsvRef.v).getValue()).getBrightness() * 100) + "%",
                                percentModifier, theme.a(composer, themeStable).F(), w_2.f(16), null,
                                new r1.p_2(600), null, 0L, null, x1.j_2.h(alignCenter), 0L, 0, false, 0, 0, null,
                                null, composer, 199728, 0, 130512);
                        // These close the slider row and then the brightness column, in reverse
                        // order of opening.
                        composer.N();
                        composer.N();
                        float padding24 = 24;
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding24)), composer, 6);
                        String schemeLabel = g_2.b(2131755063, composer, 6);
                        androidx.compose.ui.e_2 schemeLabelModifier = androidx.compose.foundation.layout.m_2.m(
                                p_2.h(modifier, 0.0F, 1, null), y1.h_2.q(padding20), 0.0F, y1.h_2.q(padding20), 0.0F,
                                10, null);
                        int schemeAlign = textAlign.f();
                        p0_2.b(schemeLabel, schemeLabelModifier, theme.a(composer, themeStable).w(), w_2.f(18), null,
                                new r1.p_2(500), null, 0L, null, x1.j_2.h(schemeAlign), 0L, 0, false, 0, 0, null,
                                null, composer, 199728, 0, 130512);
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding8)), composer, 6);
                        Z.b_2.f_2 schemeSpacing = arrangement.n(y1.h_2.q(10));
                        K_2 schemePadding = androidx.compose.foundation.layout.m_2.e(y1.h_2.q(padding24), 0.0F,
                                y1.h_2.q(padding16), 0.0F, 10, null);
                        androidx.compose.ui.e_2 schemeRowModifier = p_2.h(modifier, 0.0F, 1, null);
                        // A new row lambda is built on each recomposition, capturing premiumState,
                        // schemeState, view and premiumDialogState; lazyRowContent turns it into
                        // one tile per scheme.
                        Y6.l_2 schemeItems = scope -> lazyRowLambda(premiumState, schemeState, view,
                                premiumDialogState, (x_2) scope);
                        a0.b_2.b(schemeRowModifier, null, schemePadding, false, schemeSpacing, null, null, false,
                                schemeItems, composer, 24966, 234);
                        V_2.a(p_2.i(modifier, y1.h_2.q(padding16)), composer, 6);
                        // The count row holds the count label first, then the decrease and the
                        // increase buttons in that order.
                        androidx.compose.ui.e_2 countRowModifier = androidx.compose.foundation.layout.m_2.m(
                                p_2.i(p_2.h(modifier, 0.0F, 1, null), y1.h_2.q(40)), y1.h_2.q(padding20), 0.0F,
                                y1.h_2.q(padding20), 0.0F, 10, null);
                        G0.c_2.c_3 countRowAlignment = alignment.i();
                        F_2 countRowPolicy = Q_2.b(arrangement.f(), countRowAlignment, composer, 48);
                        int countRowHash = t0.j_2.a(composer, 0);
                        y_2 countRowLocals = composer.C();
                        androidx.compose.ui.e_2 countRowMaterialized = androidx.compose.ui.c_2.f(composer,
                                countRowModifier);
                        a_2 countRowFactory = node.a();
                        if (!(composer.t() instanceof t0.f_2)) {
                            t0.j_2.c();
                        }
                        composer.r();
                        if (composer.l()) {
                            composer.R(countRowFactory);
                        } else {
                            composer.E();
                        }
                        m_2 countRowUpdater = E1_2.a(composer);
                        E1_2.b(countRowUpdater, countRowPolicy, node.e());
                        E1_2.b(countRowUpdater, countRowLocals, node.g());
                        Y6.p_2 countRowSetHash = node.b();
                        if (countRowUpdater.l() || !t_2.b(countRowUpdater.f(), countRowHash)) {
                            countRowUpdater.G(countRowHash);
                            countRowUpdater.S(countRowHash, countRowSetHash);
                        }
                        E1_2.b(countRowUpdater, countRowMaterialized, node.f());
                        String countLabel = g_2.b(2131755179, composer, 6);
                        androidx.compose.ui.e_2 countLabelModifier = T_2.b(rowInstance, modifier, 1.0F, false, 2,
                                null);
                        int countAlign = textAlign.f();
                        p0_2.b(countLabel, countLabelModifier, theme.a(composer, themeStable).w(), w_2.f(24), null,
                                new r1.p_2(600), null, 0L, null, x1.j_2.h(countAlign), 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 130512);
                        // Both count buttons appear only while the current scheme isResizable and
                        // share countState with the wheel; their click flag and tint come from
                        // canDecrease and canIncrease inside the button classes.
                        d_2.d(PalletSheetKt.getScheme(schemeState).isResizable(), null,
                                androidx.compose.animation.f_2.k(Q.j_2.j(500, 0, null, 6, null), 0.0F, 2, null),
                                androidx.compose.animation.f_2.m(Q.j_2.j(500, 0, null, 6, null), 0.0F, 2, null), null,
                                c_2.e(1704764582, true,
                                        new DecreaseButtonContent(viewModel, schemeState, view, countState), composer,
                                        54), composer, 200064, 18);
                        d_2.d(PalletSheetKt.getScheme(schemeState).isResizable(), null,
                                androidx.compose.animation.f_2.k(Q.j_2.j(500, 0, null, 6, null), 0.0F, 2, null),
                                androidx.compose.animation.f_2.m(Q.j_2.j(500, 0, null, 6, null), 0.0F, 2, null), null,
                                c_2.e(-2102213873, true,
                                        new IncreaseButtonContent(viewModel, schemeState, view, countState), composer,
                                        54), composer, 200064, 18);
                        composer.N();
                        V_2.a(p_2.i(modifier, y1.h_2.q(6)), composer, 6);
                        // The save row itself is the click target for onSaveClick; the colour
                        // buttons inside it have their own click callbacks.
                        androidx.compose.ui.e_2 saveRowModifier = androidx.compose.foundation.d_2.d(
                                androidx.compose.foundation.layout.m_2.m(p_2.i(p_2.h(modifier, 0.0F, 1, null),
                                        y1.h_2.q(60)), y1.h_2.q(padding24), 0.0F, y1.h_2.q(padding24), 0.0F, 10, null),
                                false, null, null, () -> onSaveClick(view, confirmDialogState), 7, null);
                        G0.c_2.c_3 saveRowAlignment = alignment.i();
                        F_2 saveRowPolicy = Q_2.b(arrangement.n(y1.h_2.q(padding8)), saveRowAlignment, composer, 54);
                        int saveRowHash = t0.j_2.a(composer, 0);
                        y_2 saveRowLocals = composer.C();
                        androidx.compose.ui.e_2 saveRowMaterialized = androidx.compose.ui.c_2.f(composer,
                                saveRowModifier);
                        a_2 saveRowFactory = node.a();
                        if (!(composer.t() instanceof t0.f_2)) {
                            t0.j_2.c();
                        }
                        composer.r();
                        if (composer.l()) {
                            composer.R(saveRowFactory);
                        } else {
                            composer.E();
                        }
                        m_2 saveRowUpdater = E1_2.a(composer);
                        E1_2.b(saveRowUpdater, saveRowPolicy, node.e());
                        E1_2.b(saveRowUpdater, saveRowLocals, node.g());
                        Y6.p_2 saveRowSetHash = node.b();
                        if (saveRowUpdater.l() || !t_2.b(saveRowUpdater.f(), saveRowHash)) {
                            saveRowUpdater.G(saveRowHash);
                            saveRowUpdater.S(saveRowHash, saveRowSetHash);
                        }
                        E1_2.b(saveRowUpdater, saveRowMaterialized, node.f());
                        composer.Q(-158986972);
                        // One button per generated colour
                        for (Color2 color : (Iterable<Color2>) viewModel.getColors()) {
                            e0.a_2 shape = B_2.a.b(composer, B_2.b).b();
                            p0.x_2 buttonDefaults = p0.x_2.a;
                            // Each button's container colour is the generated colour itself, the
                            // same colour CheckIconContent picks its contrasting tint against.
                            long containerColor = ColorExtKt.toComposeColor(color);
                            int defaultsChanged = p0.x_2.b << 12;
                            p0.w_2 buttonColors = buttonDefaults.c(containerColor, 0L, 0L, 0L, composer,
                                    defaultsChanged, 14);
                            androidx.compose.ui.e_2.a_2 buttonBase = androidx.compose.ui.e_2.a_5;
                            androidx.compose.ui.e_2 buttonModifier = p_2.d(T_2.b(rowInstance, buttonBase, 1.0F, false,
                                    2, null), 0.0F, 1, null);
                            // A click marks this colour as selected and shows the toast;
                            // ItemVisibilityContent shows CheckIconContent for any colour in
                            // getSelectedColors.
                            p0.y_2.a(() -> onColorClick(view, viewModel, color, toastState, toastMessage),
                                    buttonModifier, false, shape, buttonColors, null,
                                    c_2.e(1263511940, true, new ItemVisibilityContent(viewModel, color), composer,
                                            54), composer, 1572864, 36);
                        }
                        // F() closes the group opened before the loop; the two N() calls then
                        // close the save row and the outer column.
                        composer.F();
                        composer.N();
                        composer.N();
                    }
                }

                @Override
                public Object j(Object scope, Object composer, Object changed) {
                    content((Z.i_2) scope, (m_2) composer, ((Number) changed).intValue());
                    return M_2.a;
                }
            }, restartComposer, 54), restartComposer, dirty << 9 & 0x1c00 | 0x6006, 2);
        }
        // When w() returns a scope, it gets a lambda that re-enters PalletDialog through
        // recomposeDialog with the same onDismissRequest and changed; a null result registers
        // nothing.
        Y0_2 scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, force) -> recomposeDialog(onDismissRequest, changed, (m_2) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * Private typed readers and writers over the state objects; the Boolean casts are unboxed on
     * return, so a null value throws NullPointerException.
     */
    private static final PaletteScheme readScheme(z1_2 state) {
        return (PaletteScheme) state.getValue();
    }

    private static final boolean readPremium(z1_2 state) {
        return (Boolean) state.getValue();
    }

    private static final boolean isPremiumDialogShown(r0_2 state) {
        return (Boolean) state.getValue();
    }

    private static final void setPremiumDialogShown(r0_2 state, boolean shown) {
        state.setValue(shown);
    }

    /**
     * Each dialog flag has its own reader and writer; hidePremiumDialog and hideConfirmDialog are
     * the dismiss bodies stored in slots by PalletDialog.
     */
    private static final M_2 hidePremiumDialog(r0_2 state) {
        setPremiumDialogShown(state, false);
        return M_2.a;
    }

    /**
     * saveColors is called before onDismissRequest, so the save request is made before the
     * dialog's owner is told to close.
     */
    private static final M_2 confirmSave(PaletteViewModel viewModel, a_2 onDismissRequest) {
        viewModel.saveColors();
        onDismissRequest.b();
        return M_2.a;
    }

    private static final M_2 hideConfirmDialog(r0_2 state) {
        setConfirmDialogShown(state, false);
        return M_2.a;
    }

    /**
     * Restart body: force is not used; changed is passed with its lowest bit set through M0_2.a
     * back into PalletDialog.
     */
    private static final M_2 restartDialog(a_2 onDismissRequest, int changed, m_2 composer, int force) {
        PalletDialog(onDismissRequest, composer, M0_2.a(changed | 1));
        return M_2.a;
    }

    private static final boolean isConfirmDialogShown(r0_2 state) {
        return (Boolean) state.getValue();
    }

    private static final void setConfirmDialogShown(r0_2 state, boolean shown) {
        state.setValue(shown);
    }

    /**
     * readCount returns state.e() and writeCount passes the value to state.h(); neither checks a
     * range, so limits depend on the canDecrease and canIncrease checks in the count buttons.
     */
    private static final int readCount(o0_2 state) {
        return state.e();
    }

    private static final void writeCount(o0_2 state, int count) {
        state.h(count);
    }

    /**
     * Public wrappers over the private accessors, used by the tile, handler and count button
     * classes; setConfirmDialogVisible is also called by onSaveClick.
     */
    public static final PaletteScheme getScheme(z1_2 state) {
        return readScheme(state);
    }

    public static final boolean isPremium(z1_2 state) {
        return readPremium(state);
    }

    public static final void setPremiumDialogVisible(r0_2 state, boolean visible) {
        setPremiumDialogShown(state, visible);
    }

    public static final void setConfirmDialogVisible(r0_2 state, boolean visible) {
        setConfirmDialogShown(state, visible);
    }

    public static final int getCount(o0_2 state) {
        return readCount(state);
    }

    public static final void setCount(o0_2 state, int count) {
        writeCount(state, count);
    }
}

/*
 * Draws the decrease control of the colour-count row inside an AnimatedVisibility scope and lowers
 * the count shared with PalletDialog by one on each click. The current scheme's canDecrease,
 * applied to the number of colours in the view model, decides both the flag passed with the click
 * callback and the tint, so a failed check gives the half-alpha icon. j unpacks the untyped
 * arguments into content.
 */
package pallet;

import K6.M_2;

import N0.x0_2;

import P.e_2;

import S0.c_2;

import util.AccessibilityRole;
import util.AccessibilityUtils;

import Y6.q_2;

import Z6.t_2;

import android.view.View;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.p_2;

import p0.B_2;
import p0.z_2;

import t0.m_2;
import t0.o0_2;
import t0.z1_2;

final class DecreaseButtonContent implements q_2 {
    final PaletteViewModel viewModel;
    final z1_2 schemeState;
    final View view;
    final o0_2 countState;

    DecreaseButtonContent(PaletteViewModel viewModel, z1_2 schemeState, View view, o0_2 countState) {
        this.viewModel = viewModel;
        this.schemeState = schemeState;
        this.view = view;
        this.countState = countState;
    }

    /**
     * No lower bound is checked here; any limit comes from the canDecrease flag passed along with
     * this callback. Example: a count of 5 becomes 4, and the colour wheel receives 4 on the next
     * composition.
     */
    private static final M_2 onDecrease(View view, o0_2 countState) {
        AccessibilityUtils.setRole(view, AccessibilityRole.BUTTON);
        PalletSheetKt.setCount(countState, PalletSheetKt.getCount(countState) - 1);
        return M_2.a;
    }

    public final void content(e_2 visibilityScope, m_2 composer, int changed) {
        t_2.g(visibilityScope, "$this$AnimatedVisibility");
        androidx.compose.ui.e_2 size = p_2.s(androidx.compose.ui.e_2.a_5, y1.h_2.q(40));
        x0_2 enabledTint = null;
        androidx.compose.ui.e_2 padded = androidx.compose.foundation.layout.m_2.i(p_2.d(size, 0.0F, 1, null),
                y1.h_2.q(6));
        B_2 theme = B_2.a;
        int themeStable = B_2.b;
        androidx.compose.ui.e_2 clickable = d_2.d(K0.e_2.a(padded, theme.b(composer, themeStable).e()),
                PalletSheetKt.getScheme(schemeState).canDecrease(viewModel.getColors().size()), null, null,
                () -> onDecrease(view, countState), 6, null);
        c_2 icon = i1.c_2.c(2131165406, composer, 6);
        x0_2 tint = x0_2.h(theme.a(composer, themeStable).w());
        tint.v();
        // canDecrease is evaluated a second time with the same colour count, so the tint chosen
        // here agrees with the flag given when clickable was built.
        if (PalletSheetKt.getScheme(schemeState).canDecrease(viewModel.getColors().size())) {
            enabledTint = tint;
        }
        composer.Q(-43959910);
        // Half-transparent tint when the count cannot be decreased
        long iconColor = enabledTint == null
                ? x0_2.l(theme.a(composer, themeStable).w(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null)
                : enabledTint.v();
        composer.F();
        z_2.a(icon, null, clickable, iconColor, composer, 56, 0);
    }

    @Override
    public Object j(Object scope, Object composer, Object changed) {
        content((e_2) scope, (m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

/*
 * Composes one tile of the scheme row for the index the lazy row supplies: it looks up the
 * PaletteScheme there, decides whether it is locked, and builds a box holding, only when locked,
 * an extra icon of size 16 before the scheme's own icon. Border and icon take the theme C() colour
 * when the scheme is the one in schemeState, and the icon drops to 0.4 alpha when locked. Clicks
 * go to a ClickHandler with the same locked flag, so a locked tile raises the premium dialog flag
 * instead of selecting. s unpacks the four untyped arguments.
 */
package pallet;

import K6.M_2;

import N0.x0_2;

import scheme.PaletteScheme;

import Y6.a_2;
import Y6.r_2;

import Z6.t_2;
import Z6.u_2;

import a0.c_2;

import android.view.View;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import d1.F_2;

import f1.g_2;

import java.util.List;

import p0.B_2;
import p0.z_2;

import t0.E1_2;
import t0.f_2;
import t0.j_2;
import t0.m_2;
import t0.p_2;
import t0.r0_2;
import t0.y_2;
import t0.z1_2;

import y1.h_2;

public final class LazyRowItemContent extends u_2 implements r_2 {
    final List schemes;
    final z1_2 premiumState;
    final z1_2 schemeState;
    final View view;
    final r0_2 premiumDialogState;

    public LazyRowItemContent(List schemes, z1_2 premiumState, z1_2 schemeState, View view,
            r0_2 premiumDialogState) {
        super(4);
        this.schemes = schemes;
        this.premiumState = premiumState;
        this.schemeState = schemeState;
        this.view = view;
        this.premiumDialogState = premiumDialogState;
    }

    /**
     * dirty merges the caller's flags with fresh checks where the caller left them unset: 4 or 2
     * for itemScope from composer.P, 32 or 16 for index from composer.h. Only (dirty & 0x93) ==
     * 146 with s() true skips the tile through y().
     */
    public final void content(c_2 itemScope, int index, m_2 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.P(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(index) ? 32 : 16;
        }
        if ((dirty & 0x93) == 146 && composer.s()) {
            composer.y();
        } else {
            if (p_2.H()) {
                p_2.Q(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // index stays below schemes.size() because lazyRowContent declares the row with that
            // size and hands this class the same list.
            PaletteScheme scheme = (PaletteScheme) schemes.get(index);
            composer.Q(-1366049438);
            // Non-free schemes are locked until premium is enabled
            boolean locked;
            if (!PalletSheetKt.isPremium(premiumState) && !scheme.isFree()) {
                locked = true;
            } else {
                locked = false;
            }
            // Example: premium off and a non-free scheme give locked true and alpha 0.4; premium
            // on, or a free scheme, give alpha 1.0.
            float alpha = locked ? 0.4F : 1.0F;
            composer.Q(-44063017);
            // Selection is a reference comparison with the scheme in schemeState; the match gets
            // the theme C() colour as its border, every other tile gets x0_2.b.e().
            long borderColor = scheme == PalletSheetKt.getScheme(schemeState) ? B_2.a.a(composer, B_2.b).C()
                    : x0_2.b.e();
            composer.F();
            long iconColor;
            // Same test as for the border, so the selected tile's icon colour matches its border;
            // the other tiles use the theme w() colour.
            if (scheme == PalletSheetKt.getScheme(schemeState)) {
                composer.Q(-44057716);
                iconColor = B_2.a.a(composer, B_2.b).C();
            } else {
                composer.Q(-44056466);
                iconColor = B_2.a.a(composer, B_2.b).w();
            }
            composer.F();
            G0.c_2 center = G0.c_2.a.e();
            e_2.a_2 modifier = e_2.a_5;
            F_2 boxPolicy = d_2.h(center, false);
            int boxHash = j_2.a(composer, 0);
            y_2 boxLocals = composer.C();
            e_2 boxMaterialized = androidx.compose.ui.c_2.f(composer, modifier);
            g_2.a_2 node = g_2.o;
            a_2 boxFactory = node.a();
            if (!(composer.t() instanceof f_2)) {
                j_2.c();
            }
            composer.r();
            if (composer.l()) {
                composer.R(boxFactory);
            } else {
                composer.E();
            }
            m_2 boxUpdater = E1_2.a(composer);
            E1_2.b(boxUpdater, boxPolicy, node.e());
            E1_2.b(boxUpdater, boxLocals, node.g());
            Y6.p_2 boxSetHash = node.b();
            if (boxUpdater.l() || !t_2.b(boxUpdater.f(), boxHash)) {
                boxUpdater.G(boxHash);
                boxUpdater.S(boxHash, boxSetHash);
            }
            E1_2.b(boxUpdater, boxMaterialized, node.f());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            composer.Q(-668237619);
            if (locked) {
                e_2 lockModifier = androidx.compose.foundation.layout.p_2.o(modifier, h_2.q(16));
                z_2.a(i1.c_2.c(2131165390, composer, 6), null, lockModifier, B_2.a.a(composer, B_2.b).w(), composer,
                        440, 0);
            }
            composer.F();
            // The scheme icon carries the border, the padding and the ClickHandler; its tint is
            // iconColor with alpha applied, so locked tiles look faded while their clicks reach
            // ClickHandler's locked branch.
            z_2.a(i1.c_2.c(scheme.getIconRes(), composer, 0), null,
                    androidx.compose.foundation.d_2.d(K0.e_2.a(androidx.compose.foundation.layout.m_2.i(T.e_2.f(
                            androidx.compose.foundation.layout.p_2.o(modifier, h_2.q(50)), h_2.q((float) 1.5),
                            borderColor, e0.g_2.f()), h_2.q(4)), e0.g_2.f()), false, null, null,
                            new ClickHandler(view, locked, scheme, premiumDialogState), 7, null),
                    x0_2.l(iconColor, alpha, 0.0F, 0.0F, 0.0F, 14, null), composer, 56, 0);
            composer.N();
            composer.F();
            if (p_2.H()) {
                p_2.P();
            }
        }
    }

    @Override
    public Object s(Object itemScope, Object index, Object composer, Object changed) {
        content((c_2) itemScope, ((Number) index).intValue(), (m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

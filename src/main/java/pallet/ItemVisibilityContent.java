/*
 * Body of each colour button: shows CheckIconContent for this colour, with animated enter and
 * exit, while the view model's selected colours contain color. When the changed bits masked by 0xb
 * equal 2 and s() returns true, the body is skipped through y() instead.
 */
package pallet;

import B0.c_2;

import color.Color2;

import K6.M_2;

import P.d_2;

import Q.j_2;

import Y6.p_2;

import androidx.compose.animation.f_2;

import t0.m_2;

final class ItemVisibilityContent implements p_2 {
    final PaletteViewModel viewModel;
    final Color2 color;

    ItemVisibilityContent(PaletteViewModel viewModel, Color2 color) {
        this.viewModel = viewModel;
        this.color = color;
    }

    public final void content(m_2 composer, int changed) {
        if ((changed & 0xb) == 2 && composer.s()) {
            composer.y();
        } else {
            d_2.d(viewModel.getSelectedColors().contains(color), null,
                    f_2.k(j_2.j(500, 0, null, 6, null), 0.0F, 2, null),
                    f_2.m(j_2.j(500, 0, null, 6, null), 0.0F, 2, null), null,
                    c_2.e(-358340180, true, new CheckIconContent(color), composer, 54), composer, 200064, 18);
        }
    }

    @Override
    public Object v(Object composer, Object changed) {
        content((m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

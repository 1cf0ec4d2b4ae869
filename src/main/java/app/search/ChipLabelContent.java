/*
 * Supplies the label content for one format chip in SearchField's chip row, where a new instance
 * wraps each option. v unboxes the composer and change flags it receives through p_2 and hands
 * them to drawLabel. drawLabel either only calls composer.y() or passes the chip's label text, a
 * modifier from layout.p_2.h and fixed styling arguments to p0_2.b.
 */
package app.search;

import K6.M_2;

import Y6.p_2;

import format.ColorFormat;

import p0.p0_2;

import t0.m_2;

import x1.j_2;

import y1.w_2;

final class ChipLabelContent implements p_2 {
    /**
     * Format whose getLabel() text is shown; set once in the constructor.
     */
    final ColorFormat chip;

    ChipLabelContent(ColorFormat chip) {
        this.chip = chip;
    }

    public final void drawLabel(m_2 composer, int changed) {
        // Mask 0xb keeps bits 0, 1 and 3 of changed. Only a result of exactly 2, together with
        // composer.s() returning true, takes the short path.
        if ((changed & 0xb) == 2 && composer.s()) {
            composer.y();
        } else {
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.p_2.h(
                androidx.compose.ui.e_2.a_5,
                0.0F,
                1,
                null
            );
            p0_2.b(
                chip.getLabel(),
                modifier,
                0L,
                w_2.f(14),
                null,
                null,
                null,
                0L,
                null,
                j_2.h(j_2.b.a()),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3120,
                0,
                130548
            );
        }
    }

    @Override
    public Object v(Object composer, Object changed) {
        drawLabel((m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

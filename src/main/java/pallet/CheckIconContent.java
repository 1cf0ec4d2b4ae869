/*
 * Draws a fixed drawable resource inside an AnimatedVisibility scope, tinted with a colour chosen
 * to contrast with color. ItemVisibilityContent builds one per colour button, passing that
 * button's colour, and j unpacks the untyped scope, composer and flags into content.
 */
package pallet;

import convert.ColorContrastKt;

import color.Color2;

import util.ColorExtKt;

import K6.M_2;

import P.e_2;

import Y6.q_2;

import Z6.t_2;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.p_2;

import i1.c_2;

import p0.z_2;

import t0.m_2;

final class CheckIconContent implements q_2 {
    final Color2 color;

    CheckIconContent(Color2 color) {
        this.color = color;
    }

    public final void content(e_2 visibilityScope, m_2 composer, int changed) {
        t_2.g(visibilityScope, "$this$AnimatedVisibility");
        androidx.compose.ui.e_2 modifier = a_2.a(p_2.e(androidx.compose.ui.e_2.a_5, 0.5F), 1.0F, true);
        // The tint is worked out from color on each call, so it always follows the button colour
        // held in the field.
        z_2.a(c_2.c(2131165374, composer, 6), null, modifier,
                ColorExtKt.toComposeColor(ColorContrastKt.contrastColor(color)), composer, 440, 0);
    }

    @Override
    public Object j(Object scope, Object composer, Object changed) {
        content((e_2) scope, (m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

/*
 * Singleton composable body with one working branch. Unless the guard on changed and composer.s()
 * holds, it derives alpha from e_2.a_5 and 0.4f and derives tint from the w() value of
 * B_2.a.a(composer, B_2.b). It then passes both, with the value c_2.c builds from resource
 * 2131165408, to z_2.a.
 */
package app.prefs2;

import K6.M_2;

import N0.x0_2;

import androidx.compose.ui.e_2;

import i1.c_2;

import p0.B_2;
import p0.z_2;

import t0.m_2;

import Y6.p_2;

final class BackgroundImageContent implements p_2 {
    public static final BackgroundImageContent INSTANCE = new BackgroundImageContent();

    public final void Content(m_2 composer, int changed) {
        // This branch is taken only when changed masked with 0xb equals exactly 2 and composer.s()
        // returns true. For example, changed 2 or 6 qualifies (6 & 0xb = 2), but changed 3 does
        // not (3 & 0xb = 3).
        if ((changed & 0x0000000b) == 2 && composer.s()) {
            composer.y();
        } else {
            e_2 base = e_2.a_5;

            float f = 0.4f;
            e_2 alpha = androidx.compose.foundation.layout.p_2.e(
                base,
                f
            );

            // 0.7f is the only non-zero float handed to x0_2.l alongside the value read through
            // B_2.
            long tint = x0_2.l(
                B_2.a.a(composer, B_2.b).w(),
                0.7f,
                0.0f,
                0.0f,
                0.0f,
                14,
                null
            );

            z_2.a(
                c_2.c(
                    2131165408,
                    composer,
                    6
                ),
                null,
                alpha,
                tint,
                composer,
                440,
                0
            );
        }
    }

    // region LambdaStub

    @Override
    public Object v(Object p1, Object p2) {
        // The casts throw ClassCastException unless p1 is an m_2 and p2 a Number. Otherwise the
        // result is K6.M_2.a.
        Content((m_2) p1, ((Number) p2).intValue());

        return M_2.a;
    }

    // endregion LambdaStub
}

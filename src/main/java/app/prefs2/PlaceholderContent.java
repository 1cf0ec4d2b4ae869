/*
 * Singleton composable body. Past the same guard on changed and composer.s() used in
 * BackgroundImageContent, it passes four values to z_2.b: n0.b_2.a(m0.a_2.a), a value built from
 * e_2.a_5, the w() value of B_2.a.a(composer, B_2.b), and the fixed ints 432 and 0.
 */
package app.prefs2;

import K6.M_2;

import androidx.compose.ui.e_2;

import p0.B_2;
import p0.z_2;

import t0.m_2;

import y1.h_2;

import Y6.p_2;

final class PlaceholderContent implements p_2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    public final void Content(m_2 composer, int changed) {
        if ((changed & 0x0000000b) == 2 && composer.s()) {
            composer.y();
        } else {
            // layout p_2.o applies h_2.q(32) to e_2.a_5 first, and layout m_2.i then applies
            // h_2.q(4) to that result. Swapping the nesting changes which call receives which
            // value.
            z_2.b(
                n0.b_2.a(m0.a_2.a),
                null,
                androidx.compose.foundation.layout.m_2.i(
                    androidx.compose.foundation.layout.p_2.o(
                        e_2.a_5,
                        h_2.q(32)
                    ),
                    h_2.q(4)
                ),
                B_2.a.a(composer, B_2.b).w(),
                composer,
                432,
                0
            );
        }
    }

    // region LambdaStub

    @Override
    public Object v(Object p1, Object p2) {
        // p1 must be an m_2 and p2 a Number, or the casts throw. The result is K6.M_2.a.
        Content((m_2) p1, ((Number) p2).intValue());

        return M_2.a;
    }

    // endregion LambdaStub
}

/*
 * Draws a button whose only content is the given painter and passes the click callback and
 * modifier straight through. draw works out an optional shape from the $default bit mask, or takes
 * one read from the theme object if none is given. It builds the colors and hands everything to
 * y_2.a, along with a lambda that draws the painter. Last, it registers a callback on the object
 * returned by w(), and that callback calls drawUpdated, which re-enters draw with the same
 * arguments.
 */
package app.colorpicker;

import K6.M_2;

import N0.c2_2;

import S0.c_2;

import Y6.p_2;

import Z6.t_2;

import androidx.compose.ui.e_2;

import p0.B_2;
import p0.w_2;
import p0.x_2;
import p0.y_2;
import p0.z_2;

import t0.M0_2;
import t0.Y0_2;
import t0.m_2;

public abstract class PainterButton {

    public static final void draw(
            c_2 painter,
            c2_2 shape,
            e_2 modifier,
            Y6.a_2 click,
            m_2 $composer,
            final int $changed,
            final int $default) {

        t_2.g(painter, "painter");
        t_2.g(modifier, "modifier");
        t_2.g(click, "click");

        m_2 $composer2 = $composer.p(1123929167);
        int i = $default;
        // Bit 2 of $default marks shape as not supplied, and then shape1 is null even if a value
        // was passed. For example, $default = 2 gives null, and $default = 0 keeps the argument.
        c2_2 shape1 = (i & 2) != 0 ? null : shape;

        x_2 buttonDefaults = x_2.a;
        B_2 materialTheme = B_2.a;
        int themeIndex = B_2.b;
        w_2 containerColor =
                buttonDefaults.c(
                        materialTheme.a($composer2, themeIndex).K(),
                        materialTheme.a($composer2, themeIndex).w(),
                        0L,
                        0L,
                        $composer2, x_2.b << 12,
                        12);

        $composer2.Q(-1111012247);

        // no shape given: fall back to the theme's shape
        c2_2 buttonShape =
                shape1 == null ? materialTheme.b($composer2, themeIndex).b() : shape1;

        $composer2.F();

        y_2.a(
                click,
                modifier,
                false,
                buttonShape,
                containerColor,
                null,
                B0.c_2.e(-108662823,
                        true,
                        new p_2() {
                            public final void a(m_2 composer, int i2) {

                                // If (i2 & 11) equals 2 and s() returns true, the lambda calls y()
                                // and draws nothing. Any other pattern draws the painter. For
                                // example, i2 = 3 gives 3 & 11 = 3.
                                if ((i2 & 11) == 2 && composer.s()) {
                                    composer.y();
                                } else {

                                    e_2 buttonModifier = e_2.a_5;
                                    buttonModifier = androidx.compose.foundation.layout.p_2.e(buttonModifier, 0.6f);

                                    z_2.a(painter,
                                            null,
                                            buttonModifier,
                                            0L,
                                            composer,
                                            440,
                                            8);


                                }
                            }

                            @Override
                            public Object v(Object o, Object o1) {
                                a((m_2) o, ((Number) o1).intValue());
                                return M_2.a;
                            }
                        }, $composer2, 54),
                $composer2,
                ($changed >> 9 & 14) | 1572864 | ($changed >> 3 & 112),
                36);

        Y0_2 $composer3 = $composer2.w();
        if ($composer3 != null) {

        // Copies shape1 into an effectively final local so the lambda can capture it. It holds the
        // resolved argument, not buttonShape, so with bit 2 of $default set a later call still
        // gets null and reads the theme shape again.
        c2_2 shape2 = shape1;

            $composer3.a((composer, force) ->
                    drawUpdated(
                            painter,
                            shape2,
                            modifier,
                            click,
                            $changed,
                            $default,
                            (m_2) composer,
                            (Integer) force));
        }
    }

    private static final M_2 drawUpdated(
            c_2 painter,
            c2_2 shape,
            e_2 modifier,
            Y6.a_2 click,
            int $changed,
            int $default,
            m_2 it,
            int it2) {
        // Re-enters draw with the original $default and with $changed passed through M0_2.a after
        // its bit 0 is set. The composer given to the callback replaces the original one, and it2
        // is ignored.
        draw(painter, shape, modifier, click, it, M0_2.a($changed | 1), $default);
        return M_2.a;
    }

}

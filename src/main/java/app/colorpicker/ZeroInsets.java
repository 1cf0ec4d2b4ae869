/*
 * Holds one shared instance whose v() casts its two arguments and returns insets(). insets()
 * builds a new zero value with b0_2.a between the Q() and F() calls each time it runs.
 */
package app.colorpicker;

import Y6.p_2;

import Z.Z_2;
import Z.b0_2;

import t0.m_2;

// Insets of 0 on every side, used by the bottom sheet.
final class ZeroInsets implements p_2 {

    public static final ZeroInsets INSTANCE = new ZeroInsets();

    public final Z_2 insets(m_2 $composer, int $changed) {
        $composer.Q(1821465528);
        Z_2 insets = b0_2.a(0, 0, 0, 0);
        $composer.F();
        return insets;
    }

    @Override
    public Object v(Object o, Object o1) {
        return insets((m_2) o, ((Number) o1).intValue());
    }
}

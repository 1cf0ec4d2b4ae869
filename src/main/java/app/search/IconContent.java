/*
 * Supplies the trailing icon content that SearchField shows while its text fails to parse. The
 * single shared instance is wrapped in ComposableSingletons, and v forwards the unboxed composer
 * and flags to drawIcon, which passes an id looked up through i1.c_2.c to z_2.a.
 */
package app.search;

import K6.M_2;

import Y6.p_2;

import p0.z_2;

import t0.m_2;

final class IconContent implements p_2 {
    public static final IconContent instance = new IconContent();

    public final void drawIcon(m_2 composer, int changed) {
        if ((changed & 0xb) == 2 && composer.s()) {
            composer.y();
        } else {
            z_2.a(
                i1.c_2.c(2131165377, composer, 6),
                null,
                null,
                0L,
                composer,
                56,
                12
            );
        }
    }

    @Override
    public Object v(Object composer, Object changed) {
        drawIcon((m_2) composer, ((Number) changed).intValue());
        return M_2.a;
    }
}

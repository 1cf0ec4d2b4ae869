/*
 * Supplies ActionSheet's bottom sheet with insets built from four zeros by WindowInsetsKt.a, while
 * ActionSheet applies its own insets inside the content.
 */
package app.colorpicker;

import Y6.Function2;

import Z.WindowInsets;
import Z.WindowInsetsKt;

import t0.Composer;

/**
 * Provider that returns empty window insets.
 */
final class ZeroPaddingProvider implements Function2 {
    public static final ZeroPaddingProvider INSTANCE = new ZeroPaddingProvider();

    public final WindowInsets getPadding(Composer composer, int changed) {
        // Key 1533998540 brackets the inset creation and closes before the return.
        composer.Q(1533998540);
        WindowInsets insets = WindowInsetsKt.a(0, 0, 0, 0);
        composer.F();
        return insets;
    }

    @Override
    public Object v(Object composer, Object changed) {
        return getPadding((Composer) composer, ((Number) changed).intValue());
    }
}

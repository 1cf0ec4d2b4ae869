/*
 * Supplies ModalSheet's bottom sheet with insets that WindowInsetsKt.e combines from
 * WindowInsetsAndroidKt.e and .b; v unboxes its arguments and returns the result.
 */
package app.colorpicker;

import Y6.Function2;

import Z.WindowInsets;
import Z.WindowInsetsAndroidKt;
import Z.WindowInsetsKt;

import t0.Composer;

/**
 * Provider that returns the union of two system window insets for the sheet.
 */
final class SheetPaddingProvider implements Function2 {
    public static final SheetPaddingProvider INSTANCE = new SheetPaddingProvider();

    public final WindowInsets getPadding(Composer composer, int changed) {
        // Q and F bracket the inset reads under key -642040676, and the group closes before the
        // value is returned.
        composer.Q(-642040676);
        WindowInsets.Companion insetsCompanion = WindowInsets.a;
        WindowInsets insets = WindowInsetsKt.e(WindowInsetsAndroidKt.e(insetsCompanion, composer, 8),
                WindowInsetsAndroidKt.b(insetsCompanion, composer, 8));
        composer.F();
        return insets;
    }

    @Override
    public Object v(Object composer, Object changed) {
        return getPadding((Composer) composer, ((Number) changed).intValue());
    }
}

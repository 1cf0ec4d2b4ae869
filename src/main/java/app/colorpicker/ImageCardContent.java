/*
 * Card body that draws the stored image with AsyncImageKt.a, sized through SizeKt.d and SizeKt.A,
 * using an ImageLoader built from the stored Context.
 */
package app.colorpicker;

import K6.Unit;

import Y2.ComponentRegistry;
import Y2.ImageLoader;

import Y6.Function3;

import Z.ColumnScope;

import Z2.AsyncImageKt;

import Z6.Intrinsics;

import a3.u_2;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import t0.Composer;

/**
 * Card content that shows the image.
 */
final class ImageCardContent implements Function3 {
    final Context context;
    final Object image;

    ImageCardContent(Context context, Object image) {
        this.context = context;
        this.image = image;
    }

    public final void invoke(ColumnScope cardScope, Composer composer, int changed) {
        Intrinsics.g(cardScope, "$this$Card");
        if ((changed & 0x51) == 16 && composer.s()) {
            composer.y();
        } else {
            Modifier imageModifier = SizeKt.A(SizeKt.d(Modifier.a_5, 0.0F, 1, null), null, false, 3, null);
            // A new ImageLoader is built on every pass through this branch, with one component of
            // type u_2.b_2 registered; nothing here keeps it between passes.
            ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(this.context);
            ComponentRegistry.Builder componentsBuilder = new ComponentRegistry.Builder();
            componentsBuilder.a(new u_2.b_2(false, 1, null));
            ImageLoader imageLoader = loaderBuilder.c(componentsBuilder.e()).b();
            AsyncImageKt.a(this.image, null, imageLoader, imageModifier, null, null, null, null, 0.0F, null, 0,
                    composer, 3640, 0, 2032);
        }
    }

    @Override
    public Object j(Object cardScope, Object composer, Object changed) {
        // changed is unboxed as a Number, so a null or non-Number argument throws before invoke
        // runs.
        invoke((ColumnScope) cardScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}

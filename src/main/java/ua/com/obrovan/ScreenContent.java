/*
 * Supplies the camera route's content. renderContent obtains a view-model owner from the
 * composition, gets a PaletteViewModel for it, and renders CameraScreen with that view model and
 * the lifecycle owner captured at construction. The four-argument s entry point casts its
 * arguments in order, delegates to renderContent and returns Unit.
 */
package ua.com.obrovan;

import app.camera.CameraScreenKt;
import app.camera.PaletteViewModel;

import Y6.r_2;

import Z6.Intrinsics;
import Z6.Reflection;

import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.s_2;

import t0.Composer;

final class ScreenContent implements r_2 {
    final s_2 $lifecycleOwner;

    ScreenContent(s_2 lifecycleOwner) {
        this.$lifecycleOwner = lifecycleOwner;
    }

    public final void renderContent(P.b_2 composable, q2.g_2 it, Composer $composer, int $changed) {
        Intrinsics.g(composable, "$this$composable");
        Intrinsics.g(it, "it");
        $composer.e(-1614864554);
        a0_2 owner = o2.a_2.a_5.a($composer, o2.a_2.c);
        // With no owner provided, the route fails with IllegalStateException instead of rendering.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        n2.a_2 extras = V7.a_2.a(owner, $composer, 8);
        n8.a_2 scope = Z7.a_2.e($composer, 0);
        W_2 viewModel = W7.a_2.a(Reflection.b(PaletteViewModel.class), owner.o(), null, extras, null, scope, null);
        $composer.M();
        PaletteViewModel paletteViewModel = (PaletteViewModel) viewModel;
        s_2 lifecycleOwner = this.$lifecycleOwner;
        int i = PaletteViewModel.SPAN_COUNT | 64;
        CameraScreenKt.CameraScreen(paletteViewModel, lifecycleOwner, $composer, i);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3, Object obj4) {
        renderContent((P.b_2) obj, (q2.g_2) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return K6.Unit.a;
    }
}

/*
 * Renders the camera destination. When the NavHost composes the camera route it calls invoke,
 * which casts the four arguments and passes them to renderComposable. That method resolves a
 * PaletteViewModel through Koin from the current ViewModelStoreOwner and passes it, along with the
 * lifecycle owner given at construction, to CameraScreen.
 */
package ua.com.obrovan;

import app.camera.CameraScreenKt;
import app.camera.PaletteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.animation.AnimatedContentScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import org.koin.core.scope.Scope;

import static org.koin.androidx.compose.ViewModelInternalsKt.defaultExtras;
import static org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel;
import static org.koin.compose.KoinApplicationKt.currentKoinScope;

final class CameraRouteContent implements Function4 {
    final LifecycleOwner lifecycleOwner;

    CameraRouteContent(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void renderComposable(AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        composer.startReplaceableGroup(-1614864554);
        ViewModelStoreOwner local = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // Without a ViewModelStoreOwner in composition there is no store to resolve the view model
        // from, so the method throws IllegalStateException instead of rendering.
        if (local != null) {
            CreationExtras factory = defaultExtras(local, composer, 8);
            Scope extras = currentKoinScope(composer, 0);
            // Going by content, factory holds the CreationExtras and extras holds the Koin scope.
            // Resolving against the owner's ViewModelStore returns the same instance across
            // recompositions while that store lives.
            ViewModel viewModel = resolveViewModel(Reflection.getOrCreateKotlinClass(PaletteViewModel.class), local.getViewModelStore(), null, factory, null, extras, null);
            composer.endReplaceableGroup();
            CameraScreenKt.CameraScreen((PaletteViewModel) viewModel, lifecycleOwner, composer, PaletteViewModel.$stable | 64);
            return;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument must be a Number; it is unboxed to the int flags passed on.
        renderComposable((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}

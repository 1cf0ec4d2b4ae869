package ua.com.obrovan;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.DisposableEffectScope;

/**
 * One-argument callback bound to an activity and nav controller. The argument must be a DisposableEffectScope, or
 * the cast throws ClassCastException.
 */
public final class NavHostBuilder implements Function1 {
    public final MainActivity activity;
    public final NavHostController navController;

    public NavHostBuilder(MainActivity activity, NavHostController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentScreen.createDisposableEffect(activity, navController, (DisposableEffectScope) obj);
    }
}

/*
 * No-argument callback that hands its stored MutableState to ContentScreen.dismissDialogAction on
 * each call and returns that method's result.
 */
package ua.com.obrovan;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SettingsStateSupplier implements Function0 {
    public final MutableState state;

    public SettingsStateSupplier(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ContentScreen.dismissDialogAction(state);
    }
}

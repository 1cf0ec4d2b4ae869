/*
 * No-argument callback that passes its stored MutableState to ContentScreen.resetDialogFlag and
 * returns that call's result.
 */
package ua.com.obrovan;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ScreenStateSupplier implements Function0 {
    public final MutableState state;

    public ScreenStateSupplier(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ContentScreen.resetDialogFlag(state);
    }
}

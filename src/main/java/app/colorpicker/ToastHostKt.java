/*
 * Provides a composition-local handle to a toast helper, which must be supplied explicitly because
 * reading it without a provider throws. rememberToastState creates one helper per call site, from
 * the current Android context, and keeps it across recompositions. ToastHost reads the helper's
 * message list inside a restart group.
 */
package app.colorpicker;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.app.ToastMessage;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collection;
import java.util.Iterator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ToastHostKt {
    /**
     * The default factory runs only when no provider is present, which turns a missing ToastState
     * into an IllegalStateException.
     */
    private static final ProvidableCompositionLocal LocalToastState = CompositionLocalKt.compositionLocalOf$default(null, () -> noToastState(), 1, null);

    private static final ToastState noToastState() {
        throw new IllegalStateException("No ToastState provided".toString());
    }

    public static final void ToastHost(final ToastState toastState, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(toastState, "toastState");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1092280114);
        if (!((Collection) toastState.getMessages()).isEmpty()) {
            Iterator iterator = ((Iterable) toastState.getMessages()).iterator();
            // A queued message is never shown; reaching one ends in an exception.
            if (iterator.hasNext()) {
                ToastMessage.cast(iterator.next());
                throw null;
            }
        }
        // The restart scope is registered so recomposition reruns ToastHost with the same state
        // and flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, changed) -> updateToastHost(toastState, i, (Composer) composer2, (Integer) changed));
        }
    }

    private static final Unit updateToastHost(ToastState toastState, int i, Composer composer, int i2) {
        ToastHost(toastState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Callers use this to provide a ToastState to a subtree or to read the current one.
     */
    public static final ProvidableCompositionLocal getLocalToastState() {
        return LocalToastState;
    }

    public static final ToastState rememberToastState(Composer composer, int i) {
        composer.startReplaceableGroup(569578117);
        // The context is read when the state is first created; a later context change does not
        // replace the remembered instance.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(636138455);
        Object objRememberedValue = composer.rememberedValue();
        // The Empty sentinel means nothing is stored yet, so a ToastState is built once and reused
        // on every later recomposition at this call site.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ToastState(context);
            composer.updateRememberedValue(objRememberedValue);
        }
        ToastState toastState = (ToastState) objRememberedValue;
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return toastState;
    }
}

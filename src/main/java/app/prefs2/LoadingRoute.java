/*
 * Route body that resolves a PaletteViewModel through the same owner, extras and scope lookups as
 * DetailRoute. It reads nothing from the entry past its null check and opens PhotoPickerScreen
 * with a null uri.
 */
package app.prefs2;

import Z6.M_2;

import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;

import q2.g_2;

import t0.m_2;

import Y6.r_2;

import app.palette.PaletteViewModel;
import app.palette.PhotoPickerKt;

import P.b_2;

final class LoadingRoute implements r_2 {
    public static final LoadingRoute INSTANCE = new LoadingRoute();

    public final void Content(b_2 $this$composable, g_2 it, m_2 composer, int _changed) {
        Z6.t_2.g($this$composable, "$this$composable");

        // it is checked for null here but never read afterwards.
        Z6.t_2.g(it, "it");

        composer.e(-1614864554);

        a0_2 owner = o2.a_2.a_5.a(composer, o2.a_2.c);

        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }

        n2.a_2 extras = V7.a_2.a(owner, composer, 8);

        n8.a_2 scope = Z7.a_2.e(composer, 0);

        W_2 viewModel = W7.a_2.a(
            M_2.b(PaletteViewModel.class),
            owner.o(),
            null,
            extras,
            null,
            scope,
            null
        );

        // This call closes the pair opened by composer.e(-1614864554). Keep the two together when
        // editing the lookups between them.
        composer.M();

        int stability = PaletteViewModel.$stable;

        // The uri argument is fixed at null, with 2 as the last argument. DetailRoute passes the
        // bundle value with 0 instead.
        PhotoPickerKt.PhotoPickerScreen(
            (PaletteViewModel) viewModel,
            null,
            composer,
            stability,
            2
        );
    }

    // region Composable

    @Override
    public Object s(Object p1, Object p2, Object p3, Object p4) {
        // The casts throw ClassCastException on mismatched arguments. Otherwise the result is
        // K6.M_2.a.
        Content((b_2) p1, (g_2) p2, (m_2) p3, ((Number) p4).intValue());

        return K6.M_2.a;
    }

    // endregion Composable
}

/*
 * Route body registered by SecondaryRouteComposables. It resolves a PaletteViewModel through the
 * owner found via composer, then reads the optional "uri" string from the entry's bundle. Both go
 * to PhotoPickerScreen with 0 as the last argument. The lookups sit between
 * composer.e(-1614864554) and composer.M(), which must stay paired.
 */
package app.prefs2;

import Z6.M_2;

import android.os.BaseBundle;

import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;

import q2.g_2;

import t0.m_2;

import Y6.r_2;

import app.palette.PaletteViewModel;
import app.palette.PhotoPickerKt;

import P.b_2;

final class SecondaryDetailRoute implements r_2 {
    public static final SecondaryDetailRoute INSTANCE = new SecondaryDetailRoute();

    public final void Content(b_2 $this$composable, g_2 entry, m_2 composer, int _changed) {
        Z6.t_2.g($this$composable, "$this$composable");

        Z6.t_2.g(entry, "it");

        composer.e(-1614864554);

        a0_2 owner = o2.a_2.a_5.a(composer, o2.a_2.c);

        // With no owner, this throws IllegalStateException and the rest of the method, including
        // composer.M(), is skipped.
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

        composer.M();

        int index = PaletteViewModel.$stable;

        BaseBundle bundle = entry.d();

        // uri is null when entry.d() returns null or the bundle has no "uri" key.
        // PhotoPickerScreen receives null in either case.
        String uri = bundle == null ? null : bundle.getString("uri");

        // index holds PaletteViewModel.$stable rather than a position. SecondaryLoadingRoute
        // passes 2 here with a null uri instead.
        PhotoPickerKt.PhotoPickerScreen(
            (PaletteViewModel) viewModel,
            uri,
            composer,
            index,
            0
        );
    }

    // region Composable

    @Override
    public Object s(Object p1, Object p2, Object p3, Object p4) {
        // Mismatched argument types throw ClassCastException. Otherwise the result is K6.M_2.a.
        Content((b_2) p1, (g_2) p2, (m_2) p3, ((Number) p4).intValue());

        return K6.M_2.a;
    }

    // endregion Composable
}

/*
 * Route body registered by SecondaryRouteComposables. It resolves a SettingsViewModel through the
 * owner, extras and scope lookups, then passes it to ClipboardPanel.SettingsScreen with
 * SettingsViewModel.$stable. The entry is null-checked but never read.
 */
package app.prefs2;

import Z6.M_2;

import clipboard.SettingsViewModel;
import clipboard.ClipboardPanel;

import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;

import q2.g_2;

import t0.m_2;

import Y6.r_2;

import P.b_2;

final class SecondarySettingsRoute implements r_2 {
    public static final SecondarySettingsRoute INSTANCE = new SecondarySettingsRoute();

    public final void Content(b_2 $this$composable, g_2 it, m_2 composer, int _changed) {
        Z6.t_2.g($this$composable, "$this$composable");

        Z6.t_2.g(it, "it");

        composer.e(-1614864554);

        a0_2 owner = o2.a_2.a_5.a(composer, o2.a_2.c);

        // With no owner, this throws IllegalStateException and composer.M() is never called.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }

        n2.a_2 extras = V7.a_2.a(owner, composer, 8);

        n8.a_2 scope = Z7.a_2.e(composer, 0);

        W_2 viewModel = W7.a_2.a(
            M_2.b(SettingsViewModel.class),
            owner.o(),
            null,
            extras,
            null,
            scope,
            null
        );

        // This call closes the pair opened by composer.e(-1614864554). Lookups added to this
        // method belong between the two.
        composer.M();

        int stability = SettingsViewModel.$stable;

        ClipboardPanel.SettingsScreen(
            (SettingsViewModel) viewModel,
            composer,
            stability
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

/*
 * Click callback for one scheme tile: it gives the view the button accessibility role, then, for a
 * locked tile, raises the premium dialog flag, and otherwise stores the scheme in the level
 * setting, which PalletDialog observes as schemeState. b is the untyped no-argument entry point.
 */
package pallet;

import K6.M_2;

import scheme.PaletteScheme;

import util.AccessibilityRole;
import util.AccessibilityUtils;

import Y6.a_2;

import android.view.View;

import t0.r0_2;

import ua.com.obrovan.ComposeSettings;

final class ClickHandler implements a_2 {
    final View view;
    final boolean locked;
    final PaletteScheme scheme;
    final r0_2 premiumDialogState;

    ClickHandler(View view, boolean locked, PaletteScheme scheme, r0_2 premiumDialogState) {
        this.view = view;
        this.locked = locked;
        this.scheme = scheme;
        this.premiumDialogState = premiumDialogState;
    }

    public final void onButtonClick() {
        AccessibilityUtils.setRole(view, AccessibilityRole.BUTTON);
        if (locked) {
            PalletSheetKt.setPremiumDialogVisible(premiumDialogState, true);
        } else {
            ComposeSettings.LevelSetting.instance.setValue(scheme);
        }
    }

    @Override
    public Object b() {
        onButtonClick();
        return M_2.a;
    }
}

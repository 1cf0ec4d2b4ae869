/*
 * Holds a vector icon together with a no-argument callback as an immutable value. Equality and
 * hashing both use the pair of fields.
 */
package app.colorpicker;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionIconButton {
    public static final int $stable = 8;
    private final Function0 action;
    private final ImageVector icon;

    public ActionIconButton(ImageVector icon, Function0 action) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(action, "action");
        this.icon = icon;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionIconButton)) {
            return false;
        }
        ActionIconButton actionIconButton = (ActionIconButton) other;
        // The callback is compared with its own equals, so two buttons built from separate
        // callback objects are equal only if that callback type defines equality.
        return Intrinsics.areEqual(this.icon, actionIconButton.icon) && Intrinsics.areEqual(this.action, actionIconButton.action);
    }

    public final Function0 getAction() {
        return this.action;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with multiplier 31, using the same fields as equals, so equal
        // instances hash alike.
        return (this.icon.hashCode() * 31) + this.action.hashCode();
    }

    @Override
    public String toString() {
        return "ActionIconButton(icon=" + this.icon + ", action=" + this.action + ")";
    }
}

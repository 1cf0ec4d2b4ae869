/*
 * Draws one action's icon as button content by passing ActionIconButton.getIcon() to IconKt.a; v
 * adapts the generic two-argument call to invoke.
 */
package app.colorpicker;

import K6.Unit;

import Y6.Function2;

import p0.IconKt;

import t0.Composer;

/**
 * Button content showing the action's icon.
 */
final class ActionLabelContent implements Function2 {
    final ActionIconButton action;

    ActionLabelContent(ActionIconButton action) {
        this.action = action;
    }

    public final void invoke(Composer composer, int changed) {
        // The icon is skipped, and only y() runs, when the flags masked with 0xb equal 2 and s()
        // returns true.
        if ((changed & 0xb) == 2 && composer.s()) {
            composer.y();
        } else {
            IconKt.a(this.action.getIcon(), null, null, 0L, composer, 56, 12);
        }
    }

    @Override
    public Object v(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}

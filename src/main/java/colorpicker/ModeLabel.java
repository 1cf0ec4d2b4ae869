/*
 * Draws the text label of one ColorType chip: the type's label at 14sp and weight 600, given
 * weight 1 in the captured RowScope. invoke unpacks the composer and flags and calls content.
 * content skips drawing only when the flags report no change and the composer allows skipping.
 */
package colorpicker;

import kotlin.Unit;

import model.ColorType;

import functions.Function2;

import layout.RowScope;

import androidx.compose.ui.Modifier;

import material.TextKt;

import runtime.Composer;

import style.TextAlign;

import unit.TextUnitKt;

final class ModeLabel implements Function2 {
    final RowScope rowScope;
    final ColorType colorType;

    ModeLabel(RowScope rowScope, ColorType colorType) {
        this.rowScope = rowScope;
        this.colorType = colorType;
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = RowScope.weight(rowScope, Modifier.Companion, 1.0F, false, 2, null);
            TextKt.Text(colorType.getLabel(), modifier, 0L, TextUnitKt.getSp(14), null, new font.FontWeight(600), null, 0L, null, TextAlign.boxImpl(TextAlign.Companion.a()), 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 130516);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

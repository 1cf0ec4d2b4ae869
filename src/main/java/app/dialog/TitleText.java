/*
 * Draws the held string at 20 sp in an otherwise default text style. The text input dialog uses it
 * to show its hint inside the text field.
 */
package app.dialog;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TitleText implements Function2 {
    final String $text;

    TitleText(String str) {
        this.$text = str;
    }

    public final void drawTitle(Composer $composer, int $changed) {
        // Redraws unless the flags report no change and the composer permits skipping.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            TextKt.Text(this.$text, null, 0L, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    3072, 0, 131062);
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        drawTitle((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

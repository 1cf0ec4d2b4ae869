/*
 * Supplies a derived state with the color that ColorContrast.contrastColor picks for the
 * ColorValue in the shared MutableState. The result is converted to a packed Compose color and
 * boxed by invoke.
 */
package colorpicker;

import contrast.ColorContrast;

import color.ColorValue;

import graphics.Color;

import functions.Function0;

import internal.ObjectRef;

import runtime.MutableState;

final class BackgroundColor implements Function0 {
    final ObjectRef colorRef;

    BackgroundColor(ObjectRef colorRef) {
        this.colorRef = colorRef;
    }

    public final long compute() {
        return util.ColorConversions.toComposeColor(ColorContrast.contrastColor((ColorValue) ((MutableState) colorRef.element).getValue()));
    }

    @Override
    public Object invoke() {
        return Color.boxImpl(compute());
    }
}

/*
 * Reads the ColorValue held in the shared MutableState and converts it unchanged to a packed
 * Compose color. invoke boxes the result so a derived state can track the read.
 */
package colorpicker;

import color.ColorValue;

import graphics.Color;

import util.ColorConversions;

import functions.Function0;

import internal.ObjectRef;

import runtime.MutableState;

final class ContentColor implements Function0 {
    final ObjectRef colorRef;

    ContentColor(ObjectRef colorRef) {
        this.colorRef = colorRef;
    }

    public final long compute() {
        return ColorConversions.toComposeColor((ColorValue) ((MutableState) colorRef.element).getValue());
    }

    @Override
    public Object invoke() {
        return Color.boxImpl(compute());
    }
}

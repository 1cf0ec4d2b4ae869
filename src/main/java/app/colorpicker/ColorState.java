/*
 * Immutable value that holds a color, a type string and a color-name mode, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;

import color.Color2;

import colornames.ColorNameMode;

public final class ColorState {

    private final Color2 color;
    private final String typeValue;
    private final ColorNameMode colorNames;

    /**
     * All three arguments are checked for null before they are assigned, so the getters, equals
     * and hashCode can use the fields without their own null checks.
     */
    public ColorState(Color2 color, String typeValue, ColorNameMode colorNames) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(typeValue, "typeValue");
        Intrinsics.checkNotNullParameter(colorNames, "colorNames");

        this.color = color;
        this.typeValue = typeValue;
        this.colorNames = colorNames;
    }

    public final Color2 getColor() {
        return color;
    }

    public final String getTypeValue() {
        return typeValue;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ColorState)) return false;

        ColorState colorState = (ColorState) o;

        if (!Intrinsics.areEqual(this.color, colorState.color))
            return false;

        if (!Intrinsics.areEqual(this.typeValue, colorState.typeValue))
            return false;

        // colorNames is compared by reference; ColorNameMode is an enum, so that is equality.
        return this.colorNames == colorState.colorNames;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes together with multiplier 31, so the same values in a
        // different field order give a different hash. It covers the same three fields as equals,
        // so equal states always hash alike.
        return (((color.hashCode() * 31) + typeValue.hashCode()) * 31) + colorNames.hashCode();
    }

    @Override
    public String toString() {
        return "ColorState(color=" + color + ", typeValue=" + typeValue + ", colorNames=" + colorNames + ")";
    }

}

package app.colorpicker;

import Z6.t_2;

import color.Color2;

import names.ColorNames;

public final class ColorState {

    private final Color2 color;
    private final String typeValue;
    private final ColorNames colorNames;

    public ColorState(Color2 color, String typeValue, ColorNames colorNames) {
        t_2.g(color, "color");
        t_2.g(typeValue, "typeValue");
        t_2.g(colorNames, "colorNames");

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

        if (!t_2.b(this.color, colorState.color))
            return false;

        if (!t_2.b(this.typeValue, colorState.typeValue))
            return false;

        // colorNames is compared by reference, not with equals(). Two states holding distinct but
        // equal ColorNames objects are therefore unequal.
        return this.colorNames == colorState.colorNames;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals() compares, multiplying by 31 at each step.
        return (((color.hashCode() * 31) + typeValue.hashCode()) * 31) + colorNames.hashCode();
    }

    @Override
    public String toString() {
        return "ColorState(color=" + color + ", typeValue=" + typeValue + ", colorNames=" + colorNames + ")";
    }

}

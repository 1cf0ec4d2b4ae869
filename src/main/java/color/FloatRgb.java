/*
 * Holds red, green and blue as floats and converts them to a packed ARGB int through
 * ArgbCodec.fromFloatRgb on the first argb() call, caching it in a Kotlin Lazy. component1 to
 * component3 return the channels in that order for positional destructuring. Equality and hashing
 * go by each float through Float.compare and Float.hashCode.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

public final class FloatRgb implements Color2 {

    private final float red;

    private final float green;

    private final float blue;

    private final Lazy lazyValue;

    public FloatRgb(float red, float green, float blue) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
        lazyValue = LazyKt.lazy(() -> FloatRgb.computeArgb(this));
    }

    private static final int computeArgb(FloatRgb rgb) {
        return ArgbCodec.fromFloatRgb(rgb.red, rgb.green, rgb.blue);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public final float component1() {
        return red;
    }

    public final float component2() {
        return green;
    }

    public final float component3() {
        return blue;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FloatRgb)) return false;
        var other = (FloatRgb) object;
        if (Float.compare(this.red, other.red) != 0) return false;
        if (Float.compare(this.green, other.green) != 0) return false;
        if (Float.compare(this.blue, other.blue) != 0) return false;
        return true;
    }

    public int hashCode() {
        // The 31 multiplier mixes the channels, so swapping green and blue usually changes the
        // hash.
        var result = Float.hashCode(red);
        result = result * 31 + Float.hashCode(green);
        result = result * 31 + Float.hashCode(blue);
        return result;
    }

    public String toString() {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the default locale; 0.5 prints
        // as 0.500 and 0.12345 as 0.123.
        var r = String.format(Locale.ENGLISH, "%.3f", red);
        var g = String.format(Locale.ENGLISH, "%.3f", green);
        var b = String.format(Locale.ENGLISH, "%.3f", blue);
        return r + ", " + g + ", " + b;
    }
}

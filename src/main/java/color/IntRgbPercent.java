/*
 * Holds red, green and blue as whole-number percentages and packs them into an ARGB int with
 * ArgbCodec.fromPercentRgb on the first argb() call, caching it in a Kotlin Lazy. Equality,
 * hashing and toString work on the stored ints, and toString appends a percent sign to each value,
 * as in 100%, 50%, 0%.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class IntRgbPercent implements Color2 {

    private final int red;

    private final int green;

    private final int blue;

    private final Lazy lazyValue;

    public IntRgbPercent(int red, int green, int blue) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
        lazyValue = LazyKt.lazy(() -> IntRgbPercent.computeArgb(this));
    }

    private static final int computeArgb(IntRgbPercent intRgbPercent) {
        return ArgbCodec.fromPercentRgb(intRgbPercent.red, intRgbPercent.green, intRgbPercent.blue);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IntRgbPercent)) return false;
        var other = (IntRgbPercent) object;
        if (this.red != other.red) return false;
        if (this.green != other.green) return false;
        if (this.blue != other.blue) return false;
        return true;
    }

    public int hashCode() {
        var result = Integer.hashCode(red);
        result = result * 31 + Integer.hashCode(green);
        result = result * 31 + Integer.hashCode(blue);
        return result;
    }

    public String toString() {
        // String.valueOf makes the first operand a String, so '%' is appended as a character
        // instead of being added to red as its char code.
        return String.valueOf(red) + '%' + ", " + green + '%' + ", " + blue + '%';
    }
}

/*
 * Holds red, green and blue as ints and packs them into an ARGB int through ArgbCodec.fromIntRgb
 * on the first argb() call, caching the result in a Kotlin Lazy. The getters and component1 to
 * component3 expose the channels, and copy builds a new instance. copy$default fills from the
 * receiver each channel whose mask bit is set, then calls copy.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class IntRgb implements Color2 {

    private final int red;

    private final int green;

    private final int blue;

    private final Lazy lazyValue;

    public IntRgb(int red, int green, int blue) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
        lazyValue = LazyKt.lazy(() -> IntRgb.computeArgb(this));
    }

    private static final int computeArgb(IntRgb intRgb) {
        return ArgbCodec.fromIntRgb(intRgb.red, intRgb.green, intRgb.blue);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public final int component1() {
        return red;
    }

    public final int component2() {
        return green;
    }

    public final int component3() {
        return blue;
    }

    public final int getRed() {
        return red;
    }

    public final int getGreen() {
        return green;
    }

    public final int getBlue() {
        return blue;
    }

    public final IntRgb copy(int red, int green, int blue) {
        return new IntRgb(red, green, blue);
    }

    public static IntRgb copy$default(IntRgb intRgb, int red, int green, int blue, int mask, Object object) {
        // Bit 1 keeps red, bit 2 green and bit 4 blue; with mask 3, copy$default(c, 0, 0, 9, 3,
        // null) keeps the red and green of c and sets blue to 9.
        if ((mask & 0x01) != 0) red = intRgb.red;
        if ((mask & 0x02) != 0) green = intRgb.green;
        if ((mask & 0x04) != 0) blue = intRgb.blue;
        return intRgb.copy(red, green, blue);
    }

    public String toString() {
        // Prints plain decimals such as 255, 128, 0; String.valueOf makes the first operand a
        // String, so the ints are concatenated rather than added.
        return String.valueOf(red) + ", " + green + ", " + blue;
    }

    public int hashCode() {
        var result = Integer.hashCode(red);
        result = result * 31 + Integer.hashCode(green);
        result = result * 31 + Integer.hashCode(blue);
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IntRgb)) return false;
        var other = (IntRgb) object;
        if (this.red != other.red) return false;
        if (this.green != other.green) return false;
        if (this.blue != other.blue) return false;
        return true;
    }
}

/*
 * Wraps a raw byte array as a color whose ARGB int is decoded by ArgbCodec.fromBinary on the first
 * argb() call and cached in a Kotlin Lazy. Equality and hashing compare the array contents, and
 * toString prints the red, green and blue channels in base 2.
 */
package color;

import app.color.codec.ArgbCodec;
import app.color.codec.ColorConvertKt;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Arrays;

public final class BinaryColor implements Color2 {

    private final byte[] bytes;

    private final Lazy lazyValue;

    public BinaryColor(byte[] bytes) {
        super();
        this.bytes = bytes;
        lazyValue = LazyKt.lazy(() -> BinaryColor.computeArgb(this));
    }

    private static final int computeArgb(BinaryColor binaryColor) {
        return ArgbCodec.fromBinary(binaryColor.bytes);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BinaryColor)) return false;
        var other = (BinaryColor) object;
        if (!Arrays.equals(bytes, other.bytes)) return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        var rgb = ColorConvertKt.toRgb(this);
        // Base 2 with no padding, so a channel of 5 prints as 101, not 00000101.
        var r = Integer.toString(rgb.getRed(), 2);
        var g = Integer.toString(rgb.getGreen(), 2);
        var b = Integer.toString(rgb.getBlue(), 2);
        return r + " " + g + " " + b;
    }
}

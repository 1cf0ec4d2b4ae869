package color;

import app.color.codec.ArgbCodec;
import app.color.codec.ColorConvertKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.Arrays;

/**
 * Colour held as raw bytes. ArgbCodec decodes them to ARGB on first use, and that result is
 * reused.
 */
public final class BinaryColor implements Color2 {

    private final byte[] bytes;

    private final Lazy lazyValue;

    public BinaryColor(byte[] bytes) {
        super();
        this.bytes = bytes;
        // Decoding waits for the first argb() call. Later calls get the cached int.
        lazyValue = LazyKt.lazy(() -> BinaryColor.lazyValue$lambda$1(this));
    }

    private static final int lazyValue$lambda$1(BinaryColor binaryColor) {
        return ArgbCodec.fromBinary(binaryColor.bytes);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        var result = true;
        if (this == object) return result;
        if (!(object instanceof BinaryColor)) return false;
        var other = object instanceof BinaryColor ? (BinaryColor) object : null;
        if (!Arrays.equals(bytes, other.bytes)) return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /**
     * Prints each RGB channel in base 2 without padding, separated by spaces. For example, 5
     * prints as 101 and 0 prints as 0.
     */
    public String toString() {
        var rgb = ColorConvertKt.toRgb(this);
        var r = Integer.toString(rgb.component1(), CharsKt.checkRadix(2));
        Intrinsics.checkNotNullExpressionValue(r, "toString(...)");
        var g = Integer.toString(rgb.component2(), CharsKt.checkRadix(2));
        Intrinsics.checkNotNullExpressionValue(g, "toString(...)");
        var b = Integer.toString(rgb.component3(), CharsKt.checkRadix(2));
        Intrinsics.checkNotNullExpressionValue(b, "toString(...)");
        return r + " " + g + " " + b;
    }
}

/*
 * Keeps a color as its hex text and decodes it with ArgbCodec.fromHex for argb(). Equality,
 * hashing and toString all use the text as given, so two strings that differ in case or length are
 * unequal even when they decode to the same color.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HexColor implements Color2 {

    private final String hex;

    private final Lazy lazyValue;

    public HexColor(String hex) {
        super();
        this.hex = hex;
        // argb() decodes the text on its first call and caches the result.
        lazyValue = LazyKt.lazy(() -> HexColor.computeArgb(this));
    }

    private static final int computeArgb(HexColor hexColor) {
        return ArgbCodec.fromHex(hexColor.hex);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof HexColor)) return false;
        var other = (HexColor) object;
        if (!Intrinsics.areEqual(hex, other.hex)) return false;
        return true;
    }

    public int hashCode() {
        return hex.hashCode();
    }

    public String toString() {
        return hex;
    }

    /**
     * Eight hex digits cover 32 bits, two digits for each of alpha, red, green and blue.
     */
    public static final int HEX_LENGTH = 8;
}

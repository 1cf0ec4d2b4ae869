/*
 * Holds an HWB color as hue, whiteness and blackness floats and converts it to a packed ARGB int
 * with ArgbCodec.fromHwb when argb() is first called, caching the result. Instances are immutable:
 * copy returns a new Hwb, and copy$default fills from the receiver each component whose mask bit
 * is set and then delegates to copy.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

public final class Hwb implements Color2 {

    private final float hue;

    private final float whiteness;

    private final float blackness;

    private final Lazy lazyValue;

    public Hwb(float hue, float whiteness, float blackness) {
        super();
        this.hue = hue;
        this.whiteness = whiteness;
        this.blackness = blackness;
        lazyValue = LazyKt.lazy(() -> Hwb.computeArgb(this));
    }

    private static final int computeArgb(Hwb hwb) {
        // The codec receives the components as one array ordered hue, whiteness, blackness.
        return ArgbCodec.fromHwb(new float[]{hwb.hue, hwb.whiteness, hwb.blackness});
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public final float component1() {
        return hue;
    }

    public final float component2() {
        return whiteness;
    }

    public final float component3() {
        return blackness;
    }

    public final float getHue() {
        return hue;
    }

    public final float getWhiteness() {
        return whiteness;
    }

    public final float getBlackness() {
        return blackness;
    }

    public final Hwb copy(float hue, float whiteness, float blackness) {
        return new Hwb(hue, whiteness, blackness);
    }

    public static Hwb copy$default(
            Hwb hwb,
            float hue,
            float whiteness,
            float blackness,
            int mask,
            Object object
    ) {
        // Bit 1 keeps hue, bit 2 whiteness and bit 4 blackness; mask 6 takes the passed hue and
        // keeps the other two.
        if ((mask & 0x01) != 0) hue = hwb.hue;
        if ((mask & 0x02) != 0) whiteness = hwb.whiteness;
        if ((mask & 0x04) != 0) blackness = hwb.blackness;
        return hwb.copy(hue, whiteness, blackness);
    }

    public String toString() {
        // Hue is rounded to whole degrees and the two fractions to whole percents, so 200.4, 0.1,
        // 0.3 prints as 200º, 10%, 30%.
        var hue = String.valueOf(MathKt.roundToInt(this.hue));
        var whiteness = String.valueOf(MathKt.roundToInt(this.whiteness * 100));
        var blackness = String.valueOf(MathKt.roundToInt(this.blackness * 100));
        return hue + 'º' + ", " + whiteness + '%' + ", " + blackness + '%';
    }

    public int hashCode() {
        var result = Float.hashCode(hue);
        result = result * 31 + Float.hashCode(whiteness);
        result = result * 31 + Float.hashCode(blackness);
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Hwb)) return false;
        var other = (Hwb) object;
        // Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, matching
        // Float.hashCode.
        if (Float.compare(this.hue, other.hue) != 0) return false;
        if (Float.compare(this.whiteness, other.whiteness) != 0) return false;
        if (Float.compare(this.blackness, other.blackness) != 0) return false;
        return true;
    }
}

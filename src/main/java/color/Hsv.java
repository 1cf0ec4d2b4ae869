/*
 * Holds an HSV color as hue, saturation and value floats and computes its packed ARGB int through
 * ArgbCodec.fromHsv on the first argb() call, caching it in a Kotlin Lazy. The getters and
 * component1 to component3 return the same fields in the same order. Equality and hashing compare
 * the floats with Float.compare and Float.hashCode.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

public final class Hsv implements Color2 {

    private final float hue;

    private final float saturation;

    private final float value;

    private final Lazy lazyValue;

    public Hsv(float hue, float saturation, float value) {
        super();
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        lazyValue = LazyKt.lazy(() -> Hsv.computeArgb(this));
    }

    private static final int computeArgb(Hsv hsv) {
        // Unlike Hsl and Hwb, the components go to the codec as three separate arguments rather
        // than as an array.
        return ArgbCodec.fromHsv(hsv.hue, hsv.saturation, hsv.value);
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public final float component1() {
        return hue;
    }

    public final float component2() {
        return saturation;
    }

    public final float component3() {
        return value;
    }

    public final float getHue() {
        return hue;
    }

    public final float getSaturation() {
        return saturation;
    }

    public final float getValue() {
        return value;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Hsv)) return false;
        var other = (Hsv) object;
        // Each component is compared with Float.compare, so equality agrees with the
        // Float.hashCode values used in hashCode.
        if (Float.compare(this.hue, other.hue) != 0) return false;
        if (Float.compare(this.saturation, other.saturation) != 0) return false;
        if (Float.compare(this.value, other.value) != 0) return false;
        return true;
    }

    public int hashCode() {
        var result = Float.hashCode(hue);
        result = result * 31 + Float.hashCode(saturation);
        result = result * 31 + Float.hashCode(value);
        return result;
    }

    /**
     * Hue is rounded and printed with a degree sign; saturation and value are fractions printed as
     * whole percents. For example, 210.4, 0.5, 0.756 prints as 210º, 50%, 76%.
     */
    public String toString() {
        // %.0f rounds half up, so a hue of 359.5 prints as 360º.
        var h = String.format(Locale.ENGLISH, "%.0f", hue);
        var s = String.format(Locale.ENGLISH, "%.0f", saturation * 100);
        var v = String.format(Locale.ENGLISH, "%.0f", value * 100);
        return h + 'º' + ", " + s + '%' + ", " + v + '%';
    }
}

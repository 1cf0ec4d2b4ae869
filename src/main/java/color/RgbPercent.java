/*
 * Holds red, green and blue as float percentages and converts them to a packed ARGB int on the
 * first argb() call, caching the result in a Kotlin Lazy. Unlike IntRgbPercent, the channels may
 * be fractional. They are scaled to the unit range and handed to ArgbCodec.fromUnitRgb, and
 * toString prints each with one decimal place.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

public final class RgbPercent implements Color2 {

    private final float red;

    private final float green;

    private final float blue;

    private final Lazy lazyValue;

    public RgbPercent(float red, float green, float blue) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
        lazyValue = LazyKt.lazy(() -> RgbPercent.computeArgb(this));
    }

    /**
     * Each channel is divided by 100 before fromUnitRgb. For example, red 100 gives 1.0 and red 0
     * gives 0.
     */
    private static final int computeArgb(RgbPercent rgbPercent) {
        return ArgbCodec.fromUnitRgb(
                rgbPercent.red / 100,
                rgbPercent.green / 100,
                rgbPercent.blue / 100
        );
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RgbPercent)) return false;
        var other = (RgbPercent) object;
        // Float.compare keeps equality consistent with Float.hashCode, including for NaN and -0.0.
        if (Float.compare(this.red, other.red) != 0) return false;
        if (Float.compare(this.green, other.green) != 0) return false;
        if (Float.compare(this.blue, other.blue) != 0) return false;
        return true;
    }

    public int hashCode() {
        var result = Float.hashCode(red);
        result = result * 31 + Float.hashCode(green);
        result = result * 31 + Float.hashCode(blue);
        return result;
    }

    public String toString() {
        // Locale.ENGLISH fixes a dot as the decimal separator; 12.34 prints as 12.3% and 50 as
        // 50.0%.
        var r = String.format(Locale.ENGLISH, "%.1f", red);
        var g = String.format(Locale.ENGLISH, "%.1f", green);
        var b = String.format(Locale.ENGLISH, "%.1f", blue);
        return r + '%' + ", " + g + '%' + ", " + b + '%';
    }
}

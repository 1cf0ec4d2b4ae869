/*
 * Holds an HSL color, with hue in degrees and saturation and lightness as fractions, converted to
 * a packed ARGB int by ArgbCodec.fromHsl on the first argb() call and cached. Instances are
 * immutable: copy builds a new Hsl, and copy$default lets callers replace only some components by
 * using a bit mask to choose which ones keep their current value.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

public final class Hsl implements Color2 {

    private final float hue;

    private final float saturation;

    private final float lightness;

    private final Lazy lazyValue;

    public Hsl(float hue, float saturation, float lightness) {
        super();
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
        lazyValue = LazyKt.lazy(() -> Hsl.computeArgb(this));
    }

    private static final int computeArgb(Hsl hsl) {
        // fromHsl takes the three components packed into one array, in hue, saturation, lightness
        // order.
        return ArgbCodec.fromHsl(new float[]{hsl.hue, hsl.saturation, hsl.lightness});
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
        return lightness;
    }

    public final float getHue() {
        return hue;
    }

    public final float getSaturation() {
        return saturation;
    }

    public final float getLightness() {
        return lightness;
    }

    public final Hsl copy(float hue, float saturation, float lightness) {
        // The new instance starts with a fresh Lazy, so its ARGB is recomputed on first use.
        return new Hsl(hue, saturation, lightness);
    }

    public static Hsl copy$default(
            Hsl hsl,
            float hue,
            float saturation,
            float lightness,
            int mask,
            Object object
    ) {
        // Bit 1 keeps hue, bit 2 saturation and bit 4 lightness; for example, mask 5 keeps hue and
        // lightness and takes only the passed saturation.
        if ((mask & 0x01) != 0) hue = hsl.hue;
        if ((mask & 0x02) != 0) saturation = hsl.saturation;
        if ((mask & 0x04) != 0) lightness = hsl.lightness;
        return hsl.copy(hue, saturation, lightness);
    }

    public String toString() {
        var hue = String.valueOf(MathKt.roundToInt(this.hue));
        var saturation = String.valueOf(MathKt.roundToInt(this.saturation * 100));
        var lightness = String.valueOf(MathKt.roundToInt(this.lightness * 100));
        // Hue 120.6, saturation 0.5 and lightness 0.254 print as 121º, 50%, 25%.
        return hue + 'º' + ", " + saturation + '%' + ", " + lightness + '%';
    }

    public int hashCode() {
        var result = Float.hashCode(hue);
        result = result * 31 + Float.hashCode(saturation);
        result = result * 31 + Float.hashCode(lightness);
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Hsl)) return false;
        var other = (Hsl) object;
        if (Float.compare(this.hue, other.hue) != 0) return false;
        if (Float.compare(this.saturation, other.saturation) != 0) return false;
        if (Float.compare(this.lightness, other.lightness) != 0) return false;
        return true;
    }
}

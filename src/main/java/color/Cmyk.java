/*
 * Holds a CMYK color as four floats and converts it to a packed ARGB int on the first argb() call,
 * caching the result in a Kotlin Lazy. Cyan, magenta and yellow are each inverted and scaled by
 * the inverted black to give one unit-range RGB channel for ArgbCodec.fromUnitRgb. Equality
 * compares each component with Float.compare, and toString prints whole percents.
 */
package color;

import app.color.codec.ArgbCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

public final class Cmyk implements Color2 {

    private final float cyan;

    private final float magenta;

    private final float yellow;

    private final float black;

    private final Lazy lazyValue;

    public Cmyk(float cyan, float magenta, float yellow, float black) {
        super();
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
        this.black = black;
        lazyValue = LazyKt.lazy(() -> Cmyk.computeArgb(this));
    }

    private static final int computeArgb(Cmyk cmyk) {
        // For example, cyan 0.2 with black 0.5 gives red (1 - 0.2) * (1 - 0.5) = 0.4, and black 1
        // gives 0 in all three channels.
        return ArgbCodec.fromUnitRgb(
                (1f - cmyk.cyan) * (1f - cmyk.black),
                (1f - cmyk.magenta) * (1f - cmyk.black),
                (1f - cmyk.yellow) * (1f - cmyk.black)
        );
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Cmyk)) return false;
        var other = (Cmyk) object;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, matching
        // Float.hashCode below.
        if (Float.compare(this.cyan, other.cyan) != 0) return false;
        if (Float.compare(this.magenta, other.magenta) != 0) return false;
        if (Float.compare(this.yellow, other.yellow) != 0) return false;
        if (Float.compare(this.black, other.black) != 0) return false;
        return true;
    }

    public int hashCode() {
        var result = Float.hashCode(cyan);
        result = result * 31 + Float.hashCode(magenta);
        result = result * 31 + Float.hashCode(yellow);
        result = result * 31 + Float.hashCode(black);
        return result;
    }

    public String toString() {
        var cyan = String.valueOf(MathKt.roundToInt(this.cyan * 100));
        var magenta = String.valueOf(MathKt.roundToInt(this.magenta * 100));
        var yellow = String.valueOf(MathKt.roundToInt(this.yellow * 100));
        var black = String.valueOf(MathKt.roundToInt(this.black * 100));
        return cyan + '%' + ", " + magenta + '%' + ", " + yellow + '%' + ", " + black + '%';
    }
}

/*
 * Wraps a single int as a color whose argb() returns that int unchanged, still routed through a
 * Kotlin Lazy like the other color types.
 */
package color;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GrayColor implements Color2 {

    private final int value;

    private final Lazy lazyValue;

    public GrayColor(int value) {
        super();
        this.value = value;
        lazyValue = LazyKt.lazy(() -> GrayColor.computeArgb(this));
    }

    private static final int computeArgb(GrayColor gray) {
        // The stored value is returned as the ARGB int without any conversion, so callers must
        // pass an already packed color.
        return gray.value;
    }

    @Override
    public int argb() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GrayColor)) return false;
        var other = (GrayColor) object;
        if (this.value != other.value) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}

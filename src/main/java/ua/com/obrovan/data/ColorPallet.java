package ua.com.obrovan.data;

import na.h_2;
import na.p_2;

/**
 * Row of the pallets table. name starts non-null because its column is NOT NULL, and current
 * corresponds to isCurrent.
 */
public final class ColorPallet {

    public static final Companion Companion = new Companion(null);
    /**
     * Limit of 8; nothing in this class checks it.
     */
    public static final int MAX_PALLETS = 8;

    private long id;

    private String name = "";

    private boolean current;

    public static final class Companion {

        private Companion() {
        }

        public Companion(h_2 marker) {
            this();
        }
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isCurrent() {
        return current;
    }

    public final void setCurrent(boolean current) {
        this.current = current;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        p_2.f(name, "<set-?>");
        this.name = name;
    }
}

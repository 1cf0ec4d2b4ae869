/*
 * Mutable holder for one row of the pallets table: id, a name that must not be null, a
 * current-pallet flag, and two integer sort settings. A companion object carries the MAX_PALLETS
 * constant of 8. The setters only store values; no range checks are made on the sort fields.
 */
package ua.com.obrovan.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPallet {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_PALLETS = 8;

    private long id;

    /**
     * Starts as an empty string, never null, to match the NOT NULL name column.
     */
    private String name = "";

    private boolean current;

    /**
     * sortType and sortDirection both start at 0, the same value the 4-to-5 migration gives rows
     * that already existed.
     */
    private int sortType;

    private int sortDirection;

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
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

    public final int getSortType() {
        return sortType;
    }

    public final void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public final int getSortDirection() {
        return sortDirection;
    }

    public final void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        // Throws at once on a null name, so the field never holds null.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}

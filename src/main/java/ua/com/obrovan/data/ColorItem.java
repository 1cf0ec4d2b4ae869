/*
 * Mutable holder for one row of the colors table: its id, an int color value, an optional name and
 * the id of the pallet it belongs to.
 */
package ua.com.obrovan.data;

public final class ColorItem {

    private long id;

    private int color = -1;

    /**
     * May be null, matching the nullable name column.
     */
    private String name;

    /**
     * Nothing in the schema enforces that this id names an existing pallet.
     */
    private long palletId;

    public final long getId() {
        return id;
    }

    public final int getColor() {
        return color;
    }

    public final String getName() {
        return name;
    }

    public final long getPalletId() {
        return palletId;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPalletId(long palletId) {
        this.palletId = palletId;
    }
}

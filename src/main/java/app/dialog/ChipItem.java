/*
 * Holds the data for one selectable chip: a title, an optional description, an icon and its tint,
 * a selected flag, an availability flag and an arbitrary payload object. All seven values are
 * fixed at construction and read back through getters. equals, hashCode and toString are each
 * built over the same seven fields. The constructor that takes an int mask fills in defaults for
 * the optional arguments, then passes through the marker constructor to the main one.
 */
package app.dialog;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Класс элемента-чипа для выбора
 */
public final class ChipItem {

    private final String description;
    private final ImageVector icon;
    private final Color iconTint;
    private final boolean isAvailable;
    private final boolean isSelect;
    /**
     * Arbitrary payload carried with the chip. It takes part in equals and hashCode like the
     * display fields, so two chips with identical text, icon and flags but different payloads are
     * unequal.
     */
    private final Object obj;
    private final String title;

    /**
     * Stores every argument as given, with no checks. description, icon, iconTint and obj may be
     * null. title must be non-null for hashCode to work.
     */
    public ChipItem(String title, String description, ImageVector icon, Color iconTint, boolean isSelect, boolean isAvailable, Object obj) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.iconTint = iconTint;
        this.isSelect = isSelect;
        this.isAvailable = isAvailable;
        this.obj = obj;
    }

    /**
     * The marker is ignored. It only keeps this signature apart from the one without it.
     */
    public ChipItem(String title, String description, ImageVector icon, Color iconTint, boolean isSelect, boolean isAvailable, Object obj, DefaultConstructorMarker marker) {
        this(title, description, icon, iconTint, isSelect, isAvailable, obj);
    }

    public final String getDescription() {
        return this.description;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final Color getIconTint() {
        return this.iconTint;
    }

    public final Object getObj() {
        return this.obj;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Compares all seven fields and returns false at the first mismatch. Intrinsics.areEqual
     * treats two nulls as equal, so two chips that both lack a description or icon can still
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipItem)) {
            return false;
        }

        ChipItem chipItem = (ChipItem) other;

        if (!Intrinsics.areEqual(this.title, chipItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, chipItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, chipItem.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconTint, chipItem.iconTint)) {
            return false;
        }
        if (this.isSelect != chipItem.isSelect) {
            return false;
        }
        if (this.isAvailable != chipItem.isAvailable) {
            return false;
        }
        return Intrinsics.areEqual(this.obj, chipItem.obj);
    }

    @Override
    public int hashCode() {
        // title is dereferenced directly, so hashCode needs a non-null title. Each of the other
        // object fields contributes 0 when it is null.
        int hash = this.title.hashCode() * 31;
        String description = this.description;
        int hash2 = (hash + (description == null ? 0 : description.hashCode())) * 31;
        ImageVector chipIcon = this.icon;
        int hash3 = (hash2 + (chipIcon == null ? 0 : chipIcon.hashCode())) * 31;
        Color color = this.iconTint;
        // iconTint is hashed by its colour value, as Color.hashCode() does. Each field is folded in
        // as hash * 31 + field, in the same order equals compares them, and the int arithmetic
        // wraps on overflow.
        int hash4 = (((((hash3 + (color == null ? 0 : color.hashCode())) * 31) + Boolean.hashCode(this.isSelect)) * 31) + Boolean.hashCode(this.isAvailable)) * 31;
        Object value = this.obj;
        return hash4 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChipItem(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ", iconTint=" + this.iconTint + ", isSelect=" + this.isSelect + ", isAvailable=" + this.isAvailable + ", obj=" + this.obj + ")";
    }

    // Constructor with default values: the mask bits mark parameters to replace by their defaults
    public ChipItem(String title, String description, ImageVector icon, Color iconTint, boolean isSelect, boolean isAvailable, Object obj, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument by its default before delegating. Bit 2 sets
        // description to null, 4 sets icon to null and 8 sets iconTint to null. Bit 16 sets
        // isSelect to false and 32 sets isAvailable to true. title and obj always pass through
        // unchanged. Example: mask 48 keeps title, description, icon, tint and obj as given, but
        // forces isSelect to false and isAvailable to true.
        this(title, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : icon, (mask & 8) != 0 ? null : iconTint, (mask & 16) != 0 ? false : isSelect, (mask & 32) != 0 ? true : isAvailable, obj, null);
    }
}

/*
 * Holds four values behind read-only getters: a float fraction, an int cell count and two sizes.
 * It gives them value-style equals, hashCode and toString over all four fields. The two sizes are
 * compared, hashed and printed through Dimensions helpers, while the fraction and the count use
 * the standard wrappers.
 */
package app.theme;

import runtime.ConstructorMarker;

import unit.Dimensions;

public final class DimensionScheme {
   private float menuFraction;
   private float paletteRowHeight;
   private int dominantGridCells;
   private float containerIconSize;

   private DimensionScheme(float menuFraction, float paletteRowHeight, int dominantGridCells, float containerIconSize) {
      this.menuFraction = menuFraction;
      this.paletteRowHeight = paletteRowHeight;
      this.dominantGridCells = dominantGridCells;
      this.containerIconSize = containerIconSize;
   }

   public final float getContainerIconSize() {
      return this.containerIconSize;
   }

   public final int getDominantGridCells() {
      return this.dominantGridCells;
   }

   public final float getMenuFraction() {
      return this.menuFraction;
   }

   public final float getPaletteRowHeight() {
      return this.paletteRowHeight;
   }

   /**
    * Checks the fields in declaration order and stops at the first mismatch. Float.compare treats
    * two NaN fractions as equal and 0.0 and -0.0 as different, which matches Float.hashCode below.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DimensionScheme)) {
         return false;
      } else {
         DimensionScheme scheme = (DimensionScheme)other;
         if (Float.compare(this.menuFraction, scheme.menuFraction) != 0) {
            return false;
         } else if (!Dimensions.areEqual(this.paletteRowHeight, scheme.paletteRowHeight)) {
            return false;
         } else if (this.dominantGridCells != scheme.dominantGridCells) {
            return false;
         } else {
            return Dimensions.areEqual(this.containerIconSize, scheme.containerIconSize);
         }
      }
   }

   /**
    * Folds the four field hashes left to right with multiplier 31. Any field added to equals must
    * also be added here so that equal objects keep hashing alike.
    */
   @Override
   public int hashCode() {
      return (((Float.hashCode(this.menuFraction) * 31 + Dimensions.hash(this.paletteRowHeight)) * 31 + Integer.hashCode(this.dominantGridCells)) * 31 + Dimensions.hash(this.containerIconSize));
   }

   @Override
   public String toString() {
      return "DimensionScheme(menuFraction=" + this.menuFraction + ", paletteRowHeight=" + Dimensions.format(this.paletteRowHeight) + ", dominantGridCells=" + this.dominantGridCells + ", containerIconSize=" + Dimensions.format(this.containerIconSize) + ')';
   }

   /**
    * Ignores the marker argument, which only gives this public constructor a signature distinct
    * from the private one it delegates to.
    */
   public DimensionScheme(float menuFraction, float paletteRowHeight, int dominantGridCells, float containerIconSize, ConstructorMarker marker) {
      this(menuFraction, paletteRowHeight, dominantGridCells, containerIconSize);
   }
}

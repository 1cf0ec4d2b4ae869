/*
 * Builds one ShapeSet from five rounded corner shapes, sized Dimensions.of(8) through
 * Dimensions.of(24) in steps of four, once at class initialization, and returns it from the single
 * getter.
 */
package app.theme;

import shape.CornerShapes;

import style.ShapeSet;

import unit.Dimensions;

public abstract class DefaultPadding {
   private static final ShapeSet defaultPadding;

   public static final ShapeSet getDefaultPadding() {
      return defaultPadding;
   }

   static {
      defaultPadding = new ShapeSet(CornerShapes.rounded(Dimensions.of(8)), CornerShapes.rounded(Dimensions.of(12)), CornerShapes.rounded(Dimensions.of(16)), CornerShapes.rounded(Dimensions.of(20)), CornerShapes.rounded(Dimensions.of(24)));
   }
}

/*
 * Holds sixty fixed colors as static long fields, each built once from a packed ARGB literal by
 * Compose's ColorKt.Color while the class initializes, and hands them out through static getters.
 * The getters appear in no numeric order and do nothing but read a field, so the first call to any
 * of them triggers the static block and sees fully built values. Several swatches come from the
 * same literal and so return equal longs, but each field is assigned on its own line. Changing one
 * literal leaves its twins untouched.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly; callers
 * read colors through the static getters without holding an object.
 */
public abstract class ColorSwatches {
   /**
    * Every swatch field is static final with no initializer, so Java requires the static block
    * below to assign each one exactly once; a new field left unassigned there, or assigned twice,
    * fails to compile. The stored long is the Compose color encoding that ColorKt.Color returns,
    * not the ARGB literal passed in. Pass it where a Compose Color is expected rather than
    * treating it as an ARGB integer.
    */
   private static final long swatch01;
   private static final long swatch02;
   private static final long swatch03;
   private static final long swatch04;
   private static final long swatch05;
   private static final long swatch06;
   private static final long swatch07;
   private static final long swatch08;
   private static final long swatch09;
   private static final long swatch10;
   private static final long swatch11;
   private static final long swatch12;
   private static final long swatch13;
   private static final long swatch14;
   private static final long swatch15;
   private static final long swatch16;
   private static final long swatch17;
   private static final long swatch18;
   private static final long swatch19;
   private static final long swatch20;
   private static final long swatch21;
   private static final long swatch22;
   private static final long swatch23;
   private static final long swatch24;
   private static final long swatch25;
   private static final long swatch26;
   private static final long swatch27;
   private static final long swatch28;
   private static final long swatch29;
   private static final long swatch30;
   private static final long swatch31;
   private static final long swatch32;
   private static final long swatch33;
   private static final long swatch34;
   private static final long swatch35;
   private static final long swatch36;
   private static final long swatch37;
   private static final long swatch38;
   private static final long swatch39;
   private static final long swatch40;
   private static final long swatch41;
   private static final long swatch42;
   private static final long swatch43;
   private static final long swatch44;
   private static final long swatch45;
   private static final long swatch46;
   private static final long swatch47;
   private static final long swatch48;
   private static final long swatch49;
   private static final long swatch50;
   private static final long swatch51;
   private static final long swatch52;
   private static final long swatch53;
   private static final long swatch54;
   private static final long swatch55;
   private static final long swatch56;
   private static final long swatch57;
   private static final long swatch58;
   private static final long swatch59;
   private static final long swatch60;

   /**
    * Reads the field without computing anything. A static call like this runs the class
    * initializer first if it has not yet run, so the value returned is always the one set in the
    * static block.
    */
   public static final long getSwatch51() {
      return swatch51;
   }

   public static final long getSwatch39() {
      return swatch39;
   }

   public static final long getSwatch41() {
      return swatch41;
   }

   /**
    * Built from the same literal as swatch19, so getSwatch19 returns an equal value.
    */
   public static final long getSwatch17() {
      return swatch17;
   }

   public static final long getSwatch13() {
      return swatch13;
   }

   /**
    * Shares its literal with swatch46, so getSwatch46 returns an equal value.
    */
   public static final long getSwatch14() {
      return swatch14;
   }

   public static final long getSwatch24() {
      return swatch24;
   }

   /**
    * Same literal as swatch31 and swatch58, so getSwatch31 and getSwatch58 return equal values.
    */
   public static final long getSwatch26() {
      return swatch26;
   }

   public static final long getSwatch25() {
      return swatch25;
   }

   /**
    * Shares the most-repeated literal in the table with swatch20, swatch47, swatch49 and swatch54,
    * so all five getters return equal values.
    */
   public static final long getSwatch18() {
      return swatch18;
   }

   public static final long getSwatch15() {
      return swatch15;
   }

   public static final long getSwatch16() {
      return swatch16;
   }

   /**
    * Returns a value equal to getSwatch06, getSwatch10 and getSwatch15, because the static block
    * builds all four from one literal. Editing that literal for one field does not change the
    * other three.
    */
   public static final long getSwatch02() {
      return swatch02;
   }

   public static final long getSwatch04() {
      return swatch04;
   }

   public static final long getSwatch06() {
      return swatch06;
   }

   public static final long getSwatch08() {
      return swatch08;
   }

   public static final long getSwatch20() {
      return swatch20;
   }

   /**
    * Equal to getSwatch51 and getSwatch59, which share this field's literal.
    */
   public static final long getSwatch22() {
      return swatch22;
   }

   public static final long getSwatch10() {
      return swatch10;
   }

   public static final long getSwatch12() {
      return swatch12;
   }

   public static final long getSwatch23() {
      return swatch23;
   }

   /**
    * Equal to getSwatch52, since both fields come from one literal.
    */
   public static final long getSwatch29() {
      return swatch29;
   }

   /**
    * Equal to getSwatch28 and getSwatch56, which are built from the same literal.
    */
   public static final long getSwatch01() {
      return swatch01;
   }

   /**
    * Equal to getSwatch34, since both fields use one literal.
    */
   public static final long getSwatch03() {
      return swatch03;
   }

   /**
    * Equal to getSwatch60; swatch27 and swatch57 are also built from this same literal.
    */
   public static final long getSwatch30() {
      return swatch30;
   }

   public static final long getSwatch05() {
      return swatch05;
   }

   public static final long getSwatch47() {
      return swatch47;
   }

   public static final long getSwatch43() {
      return swatch43;
   }

   public static final long getSwatch44() {
      return swatch44;
   }

   public static final long getSwatch54() {
      return swatch54;
   }

   public static final long getSwatch56() {
      return swatch56;
   }

   public static final long getSwatch55() {
      return swatch55;
   }

   /**
    * Equal to getSwatch50 and getSwatch55, since all three are built from one literal.
    */
   public static final long getSwatch48() {
      return swatch48;
   }

   public static final long getSwatch45() {
      return swatch45;
   }

   public static final long getSwatch46() {
      return swatch46;
   }

   public static final long getSwatch32() {
      return swatch32;
   }

   public static final long getSwatch34() {
      return swatch34;
   }

   public static final long getSwatch36() {
      return swatch36;
   }

   public static final long getSwatch38() {
      return swatch38;
   }

   public static final long getSwatch50() {
      return swatch50;
   }

   public static final long getSwatch52() {
      return swatch52;
   }

   public static final long getSwatch40() {
      return swatch40;
   }

   public static final long getSwatch42() {
      return swatch42;
   }

   public static final long getSwatch53() {
      return swatch53;
   }

   public static final long getSwatch59() {
      return swatch59;
   }

   public static final long getSwatch31() {
      return swatch31;
   }

   public static final long getSwatch33() {
      return swatch33;
   }

   public static final long getSwatch60() {
      return swatch60;
   }

   public static final long getSwatch35() {
      return swatch35;
   }

   public static final long getSwatch37() {
      return swatch37;
   }

   public static final long getSwatch49() {
      return swatch49;
   }

   public static final long getSwatch58() {
      return swatch58;
   }

   /**
    * Equal to getSwatch38, which is built from the same literal.
    */
   public static final long getSwatch07() {
      return swatch07;
   }

   public static final long getSwatch19() {
      return swatch19;
   }

   public static final long getSwatch28() {
      return swatch28;
   }

   public static final long getSwatch21() {
      return swatch21;
   }

   public static final long getSwatch09() {
      return swatch09;
   }

   /**
    * Equal to getSwatch42, which is built from the same literal.
    */
   public static final long getSwatch11() {
      return swatch11;
   }

   // Colors built from packed ARGB values
   static {
      // Runs once when the class is initialized, before any getter returns. Every literal is above
      // the int maximum of 2147483647, so each needs its L suffix to compile and goes to the long
      // overload of ColorKt.Color. The local value only carries each result to its field, and no
      // field reads another, so the assignment order does not affect the results.
      long value = ColorKt.Color(4278217800L);
      swatch01 = value;
      value = ColorKt.Color(4294967295L);
      swatch02 = value;
      value = ColorKt.Color(4285987773L);
      swatch03 = value;
      value = ColorKt.Color(4278198547L);
      swatch04 = value;
      value = ColorKt.Color(4283261782L);
      swatch05 = value;
      value = ColorKt.Color(4294967295L);
      swatch06 = value;
      value = ColorKt.Color(4291881176L);
      swatch07 = value;
      value = ColorKt.Color(4278853397L);
      swatch08 = value;
      value = ColorKt.Color(4282213490L);
      swatch09 = value;
      value = ColorKt.Color(4294967295L);
      swatch10 = value;
      value = ColorKt.Color(4290832890L);
      swatch11 = value;
      value = ColorKt.Color(4278198056L);
      swatch12 = value;
      value = ColorKt.Color(4290386458L);
      swatch13 = value;
      value = ColorKt.Color(4294957782L);
      swatch14 = value;
      value = ColorKt.Color(4294967295L);
      swatch15 = value;
      value = ColorKt.Color(4282449922L);
      swatch16 = value;
      value = ColorKt.Color(4294704632L);
      swatch17 = value;
      value = ColorKt.Color(4279835674L);
      swatch18 = value;
      value = ColorKt.Color(4294704632L);
      swatch19 = value;
      value = ColorKt.Color(4279835674L);
      swatch20 = value;
      value = ColorKt.Color(4292666845L);
      swatch21 = value;
      value = ColorKt.Color(4282403139L);
      swatch22 = value;
      value = ColorKt.Color(4285561203L);
      swatch23 = value;
      value = ColorKt.Color(4293915117L);
      swatch24 = value;
      value = ColorKt.Color(4281217327L);
      swatch25 = value;
      value = ColorKt.Color(4283948707L);
      swatch26 = value;
      // Starts the group built from this literal, which also feeds swatch30, swatch57 and
      // swatch60.
      value = ColorKt.Color(4278190080L);
      swatch27 = value;
      value = ColorKt.Color(4278217800L);
      swatch28 = value;
      value = ColorKt.Color(4290824641L);
      swatch29 = value;
      value = ColorKt.Color(4278190080L);
      swatch30 = value;
      value = ColorKt.Color(4283948707L);
      swatch31 = value;
      value = ColorKt.Color(4278204452L);
      swatch32 = value;
      value = ColorKt.Color(4278211126L);
      swatch33 = value;
      value = ColorKt.Color(4285987773L);
      swatch34 = value;
      value = ColorKt.Color(4290038972L);
      swatch35 = value;
      value = ColorKt.Color(4280300842L);
      swatch36 = value;
      value = ColorKt.Color(4281748287L);
      swatch37 = value;
      value = ColorKt.Color(4291881176L);
      swatch38 = value;
      value = ColorKt.Color(4288990686L);
      swatch39 = value;
      value = ColorKt.Color(4278596931L);
      swatch40 = value;
      value = ColorKt.Color(4280503386L);
      swatch41 = value;
      value = ColorKt.Color(4290832890L);
      swatch42 = value;
      value = ColorKt.Color(4294948011L);
      swatch43 = value;
      value = ColorKt.Color(4287823882L);
      swatch44 = value;
      value = ColorKt.Color(4285071365L);
      swatch45 = value;
      value = ColorKt.Color(4294957782L);
      swatch46 = value;
      value = ColorKt.Color(4279835674L);
      swatch47 = value;
      value = ColorKt.Color(4292994015L);
      swatch48 = value;
      value = ColorKt.Color(4279835674L);
      swatch49 = value;
      value = ColorKt.Color(4292994015L);
      swatch50 = value;
      value = ColorKt.Color(4282403139L);
      swatch51 = value;
      value = ColorKt.Color(4290824641L);
      swatch52 = value;
      value = ColorKt.Color(4287271820L);
      swatch53 = value;
      value = ColorKt.Color(4279835674L);
      swatch54 = value;
      value = ColorKt.Color(4292994015L);
      swatch55 = value;
      // Third field built from this literal, after swatch01 and swatch28.
      value = ColorKt.Color(4278217800L);
      swatch56 = value;
      value = ColorKt.Color(4278190080L);
      swatch57 = value;
      value = ColorKt.Color(4283948707L);
      swatch58 = value;
      value = ColorKt.Color(4282403139L);
      swatch59 = value;
      value = ColorKt.Color(4278190080L);
      swatch60 = value;
   }
}

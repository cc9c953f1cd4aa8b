/*
 * Holds 90 color IDs as mutable static ints in the packed 0x7fTTEEEE form, where 0x7f is the top
 * byte, 0x06 the type byte shared by every field here and the low 16 bits an entry index. The
 * fields start at 0 and get their IDs from the static initializer, which Java runs once when the
 * class is first used. Declarations alternate between low and high indexes with no numeric order,
 * while the assignments run upward from index 0x000 to 0x551. The values therefore span 2131099648
 * to 2131101009, and a name's hex suffix written in decimal is its value.
 */
package com.prinorex.fansjcc;

/**
 * Final, so it cannot be subclassed; Java supplies a default constructor, but an instance would
 * carry no state because every member is static.
 */
public final class R$color {
  /**
   * Holds 2131099721 once initialized: base 0x7f060000 (2131099648) plus index 0x49 (73). The
   * field is not final, so it is not a compile-time constant; it cannot be a switch case label,
   * and callers read it at run time instead of inlining the number.
   */
  public static int color_7f060049;
  
  /**
   * Declaration order has no effect on the values: Java zeroes all static fields first and then
   * runs the static block in textual order, so this field ends up holding 2131099914 no matter
   * where it is declared.
   */
  public static int color_7f06010a;
  
  public static int color_7f06004a;
  
  public static int color_7f06010c;
  
  public static int color_7f06005e;
  
  public static int color_7f06010d;
  
  public static int color_7f060061;
  
  public static int color_7f06010f;
  
  public static int color_7f060065;
  
  public static int color_7f06011f;
  
  public static int color_7f060067;
  
  public static int color_7f060120;
  
  public static int color_7f060069;
  
  public static int color_7f060121;
  
  public static int color_7f06006b;
  
  public static int color_7f060122;
  
  public static int color_7f06006d;
  
  public static int color_7f06051f;
  
  public static int color_7f060072;
  
  public static int color_7f060520;
  
  public static int color_7f060074;
  
  public static int color_7f06052b;
  
  public static int color_7f06007d;
  
  public static int color_7f060551;
  
  public static int color_7f06007f;
  
  public static int color_7f060080;
  
  public static int color_7f060082;
  
  public static int color_7f060087;
  
  public static int color_7f060088;
  
  public static int color_7f060089;
  
  public static int color_7f06008a;
  
  public static int color_7f06008e;
  
  public static int color_7f060093;
  
  public static int color_7f060095;
  
  public static int color_7f060096;
  
  public static int color_7f060098;
  
  public static int color_7f060099;
  
  public static int color_7f06009a;
  
  /**
   * Index 0x000 is declared here, well down the list, yet it is the first assignment in the static
   * block; any field missing from that block would keep the default 0.
   */
  public static int color_7f060000;
  
  public static int color_7f06009b;
  
  public static int color_7f060001;
  
  public static int color_7f06009d;
  
  public static int color_7f060003;
  
  public static int color_7f0600a5;
  
  public static int color_7f060004;
  
  public static int color_7f0600a9;
  
  public static int color_7f060005;
  
  public static int color_7f0600ab;
  
  public static int color_7f060006;
  
  public static int color_7f0600ac;
  
  public static int color_7f060007;
  
  public static int color_7f0600ad;
  
  public static int color_7f060008;
  
  public static int color_7f0600ae;
  
  public static int color_7f06000a;
  
  public static int color_7f0600b1;
  
  public static int color_7f06000b;
  
  public static int color_7f0600b2;
  
  public static int color_7f06000c;
  
  public static int color_7f0600b6;
  
  public static int color_7f06000d;
  
  public static int color_7f0600b7;
  
  public static int color_7f06000f;
  
  public static int color_7f0600b9;
  
  public static int color_7f060010;
  
  public static int color_7f0600be;
  
  public static int color_7f060011;
  
  public static int color_7f0600c0;
  
  public static int color_7f060012;
  
  public static int color_7f0600c1;
  
  public static int color_7f060013;
  
  public static int color_7f0600ca;
  
  public static int color_7f060014;
  
  public static int color_7f0600cb;
  
  public static int color_7f060015;
  
  public static int color_7f0600cd;
  
  public static int color_7f060016;
  
  public static int color_7f0600cf;
  
  public static int color_7f060017;
  
  public static int color_7f0600d0;
  
  public static int color_7f060019;
  
  public static int color_7f0600d1;
  
  public static int color_7f06001a;
  
  public static int color_7f0600d5;
  
  public static int color_7f06001c;
  
  public static int color_7f0600d6;
  
  public static int color_7f06001d;
  
  public static int color_7f0600db;
  
  public static int color_7f060039;
  
  public static int color_7f0600df;
  
  static {
    // The base 0x7f060000 is 2130706432 + 6 × 65536 = 2131099648, the value of index 0. Index
    // 0x002 has no name here, so the values go from 2131099649 straight to 2131099651.
    color_7f060000 = 2131099648;
    color_7f060001 = 2131099649;
    color_7f060003 = 2131099651;
    color_7f060004 = 2131099652;
    color_7f060005 = 2131099653;
    color_7f060006 = 2131099654;
    color_7f060007 = 2131099655;
    color_7f060008 = 2131099656;
    color_7f06000a = 2131099658;
    color_7f06000b = 2131099659;
    color_7f06000c = 2131099660;
    color_7f06000d = 2131099661;
    color_7f06000f = 2131099663;
    color_7f060010 = 2131099664;
    color_7f060011 = 2131099665;
    color_7f060012 = 2131099666;
    color_7f060013 = 2131099667;
    color_7f060014 = 2131099668;
    color_7f060015 = 2131099669;
    color_7f060016 = 2131099670;
    color_7f060017 = 2131099671;
    color_7f060019 = 2131099673;
    color_7f06001a = 2131099674;
    color_7f06001c = 2131099676;
    color_7f06001d = 2131099677;
    // The indexes jump from 0x01d (29) to 0x039 (57), leaving 27 indexes without a field;
    // 2131099648 + 57 = 2131099705.
    color_7f060039 = 2131099705;
    color_7f060049 = 2131099721;
    color_7f06004a = 2131099722;
    color_7f06005e = 2131099742;
    color_7f060061 = 2131099745;
    color_7f060065 = 2131099749;
    color_7f060067 = 2131099751;
    color_7f060069 = 2131099753;
    color_7f06006b = 2131099755;
    color_7f06006d = 2131099757;
    color_7f060072 = 2131099762;
    color_7f060074 = 2131099764;
    color_7f06007d = 2131099773;
    color_7f06007f = 2131099775;
    color_7f060080 = 2131099776;
    color_7f060082 = 2131099778;
    color_7f060087 = 2131099783;
    color_7f060088 = 2131099784;
    color_7f060089 = 2131099785;
    color_7f06008a = 2131099786;
    color_7f06008e = 2131099790;
    color_7f060093 = 2131099795;
    color_7f060095 = 2131099797;
    color_7f060096 = 2131099798;
    color_7f060098 = 2131099800;
    color_7f060099 = 2131099801;
    color_7f06009a = 2131099802;
    // Adjacent indexes differ by exactly one in value: 0x09a gives 2131099802 and 0x09b gives
    // 2131099803. Two names whose hex differs by n hold values that differ by n.
    color_7f06009b = 2131099803;
    color_7f06009d = 2131099805;
    color_7f0600a5 = 2131099813;
    color_7f0600a9 = 2131099817;
    color_7f0600ab = 2131099819;
    color_7f0600ac = 2131099820;
    color_7f0600ad = 2131099821;
    color_7f0600ae = 2131099822;
    color_7f0600b1 = 2131099825;
    color_7f0600b2 = 2131099826;
    color_7f0600b6 = 2131099830;
    color_7f0600b7 = 2131099831;
    color_7f0600b9 = 2131099833;
    color_7f0600be = 2131099838;
    color_7f0600c0 = 2131099840;
    color_7f0600c1 = 2131099841;
    color_7f0600ca = 2131099850;
    color_7f0600cb = 2131099851;
    color_7f0600cd = 2131099853;
    color_7f0600cf = 2131099855;
    color_7f0600d0 = 2131099856;
    color_7f0600d1 = 2131099857;
    color_7f0600d5 = 2131099861;
    color_7f0600d6 = 2131099862;
    color_7f0600db = 2131099867;
    color_7f0600df = 2131099871;
    // From 0x0df (223) to 0x10a (266) the run skips 42 indexes; 2131099648 + 266 = 2131099914.
    color_7f06010a = 2131099914;
    color_7f06010c = 2131099916;
    color_7f06010d = 2131099917;
    color_7f06010f = 2131099919;
    color_7f06011f = 2131099935;
    color_7f060120 = 2131099936;
    color_7f060121 = 2131099937;
    color_7f060122 = 2131099938;
    // The widest gap in this class: from 0x122 (290) to 0x51f (1311), 1020 indexes have no field;
    // 2131099648 + 1311 = 2131100959.
    color_7f06051f = 2131100959;
    color_7f060520 = 2131100960;
    color_7f06052b = 2131100971;
    // The last and largest entry: 0x551 is 1361, so the value is 2131101009, far below the top of
    // this type's range at 0x7f06ffff (2131165183), which is one less than the 0x7f070000 base
    // that R$dimen's values start from.
    color_7f060551 = 2131101009;
  }
}

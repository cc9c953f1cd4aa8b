/*
 * Holds 15 dimension IDs with type byte 0x07 as mutable static ints that the static block fills on
 * first use; base 0x7f070000 is 2131165184, so dimen_7f070051 adds 81 to give 2131165265.
 */
package com.prinorex.fansjcc;

public final class R$dimen {
  public static int dimen_7f070051;
  
  public static int dimen_7f070095;
  
  public static int dimen_7f0700be;
  
  public static int dimen_7f0700c7;
  
  public static int dimen_7f0700c8;
  
  public static int dimen_7f070432;
  
  public static int dimen_7f070474;
  
  public static int dimen_7f070489;
  
  public static int dimen_7f07048a;
  
  public static int dimen_7f07048b;
  
  public static int dimen_7f07048c;
  
  public static int dimen_7f07048d;
  
  public static int dimen_7f07048e;
  
  public static int dimen_7f07048f;
  
  public static int dimen_7f070490;
  
  static {
    dimen_7f070051 = 2131165265;
    dimen_7f070095 = 2131165333;
    dimen_7f0700be = 2131165374;
    dimen_7f0700c7 = 2131165383;
    dimen_7f0700c8 = 2131165384;
    dimen_7f070432 = 2131166258;
    dimen_7f070474 = 2131166324;
    // Indexes 0x489 to 0x490 are eight consecutive entries, so the values rise by one from
    // 2131166345 to 2131166352.
    dimen_7f070489 = 2131166345;
    dimen_7f07048a = 2131166346;
    dimen_7f07048b = 2131166347;
    dimen_7f07048c = 2131166348;
    dimen_7f07048d = 2131166349;
    dimen_7f07048e = 2131166350;
    dimen_7f07048f = 2131166351;
    dimen_7f070490 = 2131166352;
  }
}

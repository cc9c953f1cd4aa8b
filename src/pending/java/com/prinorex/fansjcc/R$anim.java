/*
 * Holds three animation IDs as static ints, assigned by the static block below.
 */
package com.prinorex.fansjcc;

public final class R$anim {
  public static int anim_7f01001e;
  
  public static int anim_7f01001f;
  
  public static int anim_7f010023;
  
  static {
    anim_7f01001e = 2130771998;
    anim_7f01001f = 2130771999;
    anim_7f010023 = 2130772003;
  }
}

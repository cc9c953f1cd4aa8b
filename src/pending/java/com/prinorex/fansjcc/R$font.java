/*
 * Holds two font IDs; base 0x7f090000 is 2131296256, so index 0x4 gives 2131296260.
 */
package com.prinorex.fansjcc;

public final class R$font {
  public static int font_7f090001;
  
  public static int font_7f090004;
  
  static {
    font_7f090001 = 2131296257;
    font_7f090004 = 2131296260;
  }
}

/*
 * Holds eight style IDs as mutable static ints that the static block fills once on first use. Base
 * 0x7f140000 is 2132017152, so style_7f1403a7 adds 0x3a7 (935), giving 2132018087, the largest.
 */
package com.prinorex.fansjcc;

public final class R$style {
  public static int style_7f140001;
  
  public static int style_7f140002;
  
  public static int style_7f140011;
  
  public static int style_7f140132;
  
  public static int style_7f1401bc;
  
  public static int style_7f1401c0;
  
  public static int style_7f140220;
  
  public static int style_7f1403a7;
  
  static {
    style_7f140001 = 2132017153;
    style_7f140002 = 2132017154;
    style_7f140011 = 2132017169;
    style_7f140132 = 2132017458;
    style_7f1401bc = 2132017596;
    style_7f1401c0 = 2132017600;
    style_7f140220 = 2132017696;
    style_7f1403a7 = 2132018087;
  }
}

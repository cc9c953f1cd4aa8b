/*
 * Holds two raw IDs; base 0x7f120000 is 2131886080, so index 0x2 gives 2131886082.
 */
package com.prinorex.fansjcc;

public final class R$raw {
  public static int raw_7f120001;
  
  public static int raw_7f120002;
  
  static {
    raw_7f120001 = 2131886081;
    raw_7f120002 = 2131886082;
  }
}

/*
 * Holds five array IDs; 0x7f030000 is 2130903040 and index 0x0001 has no name, so array_7f030002
 * is 2130903042.
 */
package com.prinorex.fansjcc;

public final class R$array {
  public static int array_7f030000;
  
  public static int array_7f030002;
  
  public static int array_7f030003;
  
  public static int array_7f030004;
  
  public static int array_7f030005;
  
  static {
    array_7f030000 = 2130903040;
    array_7f030002 = 2130903042;
    array_7f030003 = 2130903043;
    array_7f030004 = 2130903044;
    array_7f030005 = 2130903045;
  }
}

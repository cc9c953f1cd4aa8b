/*
 * Holds one mipmap ID, 0x7f100000, which equals 2131755008 in decimal.
 */
package com.prinorex.fansjcc;

public final class R$mipmap {
  public static int mipmap_7f100000;
  
  static {
    mipmap_7f100000 = 2131755008;
  }
}

/*
 * Eight public static int fields with fixed literal values rising from colorA to colorH; being
 * non-final, they can be reassigned.
 */
package com.prinorex.fansjcc.res;

public final class ColorIds {
    public static int colorA = 2131099683;
    public static int colorB = 2131099684;
    public static int colorC = 2131099697;
    public static int colorD = 2131099698;
    public static int colorE = 2131099699;
    public static int colorF = 2131099700;
    public static int colorG = 2131099701;
    public static int colorH = 2131099702;
}

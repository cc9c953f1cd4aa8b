/*
 * Fifteen public static int fields with fixed values rising from dimenA to dimenO; being
 * non-final, they are read at runtime rather than inlined.
 */
package com.prinorex.fansjcc.res;

public final class DimenIds {
    public static int dimenA = 2131165193;
    public static int dimenB = 2131165194;
    public static int dimenC = 2131165206;
    public static int dimenD = 2131165207;
    public static int dimenE = 2131165225;
    public static int dimenF = 2131165226;
    public static int dimenG = 2131165238;
    public static int dimenH = 2131165239;
    public static int dimenI = 2131165243;
    public static int dimenJ = 2131165244;
    public static int dimenK = 2131165245;
    /**
     * Values jump after dimenK, so dimenL to dimenO form a separate run.
     */
    public static int dimenL = 2131166356;
    public static int dimenM = 2131166357;
    public static int dimenN = 2131166359;
    public static int dimenO = 2131166360;
}

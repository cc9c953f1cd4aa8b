/*
 * Holds 45 fixed int values in public static fields: a lower-case series drawableA to drawableZ,
 * then an upper-case series drawableUpperA to drawableUpperS. Both series ascend without repeats,
 * and because the fields are not final, any code may overwrite them at runtime.
 */
package com.prinorex.fansjcc.res;

public final class DrawableIds {
    /**
     * Lower-case run: the gaps between neighbours are irregular, so no value can be derived from
     * the previous one and each must be set on its own.
     */
    public static int drawableA = 2131230760;
    public static int drawableB = 2131230762;
    public static int drawableC = 2131230763;
    public static int drawableD = 2131230764;
    public static int drawableE = 2131230767;
    public static int drawableF = 2131230768;
    public static int drawableG = 2131230769;
    public static int drawableH = 2131230770;
    public static int drawableI = 2131230775;
    public static int drawableJ = 2131230776;
    public static int drawableK = 2131230777;
    public static int drawableL = 2131230779;
    public static int drawableM = 2131230780;
    public static int drawableN = 2131230781;
    public static int drawableO = 2131230784;
    public static int drawableP = 2131230786;
    public static int drawableQ = 2131230787;
    public static int drawableR = 2131230789;
    public static int drawableS = 2131230790;
    public static int drawableT = 2131230791;
    public static int drawableU = 2131230797;
    public static int drawableV = 2131230808;
    public static int drawableW = 2131230809;
    public static int drawableX = 2131230810;
    public static int drawableY = 2131230811;
    public static int drawableZ = 2131230812;
    
    /**
     * Upper-case run: it starts above drawableZ and rises by one per letter, except between
     * drawableUpperJ and drawableUpperK, where one value is skipped.
     */
    public static int drawableUpperA = 2131230818;
    public static int drawableUpperB = 2131230819;
    public static int drawableUpperC = 2131230820;
    public static int drawableUpperD = 2131230821;
    public static int drawableUpperE = 2131230822;
    public static int drawableUpperF = 2131230823;
    public static int drawableUpperG = 2131230824;
    public static int drawableUpperH = 2131230825;
    public static int drawableUpperI = 2131230826;
    public static int drawableUpperJ = 2131230827;
    public static int drawableUpperK = 2131230829;
    public static int drawableUpperL = 2131230830;
    public static int drawableUpperM = 2131230831;
    public static int drawableUpperN = 2131230832;
    public static int drawableUpperO = 2131230833;
    public static int drawableUpperP = 2131230834;
    public static int drawableUpperQ = 2131230835;
    public static int drawableUpperR = 2131230836;
    public static int drawableUpperS = 2131230837;
}

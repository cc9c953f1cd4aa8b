/*
 * Holds int values in public static fields. layoutA to layoutV are fixed literals that ascend,
 * while the last four copy values from the generated R.layout class when this class is
 * initialised.
 */
package com.prinorex.fansjcc.res;

public final class LayoutIds {
    public static int layoutA = 2131558400;
    public static int layoutB = 2131558402;
    public static int layoutC = 2131558403;
    public static int layoutD = 2131558405;
    public static int layoutE = 2131558406;
    public static int layoutF = 2131558407;
    public static int layoutG = 2131558411;
    public static int layoutH = 2131558412;
    public static int layoutI = 2131558413;
    public static int layoutJ = 2131558414;
    public static int layoutK = 2131558415;
    public static int layoutL = 2131558416;
    public static int layoutM = 2131558417;
    public static int layoutN = 2131558418;
    public static int layoutO = 2131558419;
    public static int layoutP = 2131558421;
    public static int layoutQ = 2131558422;
    public static int layoutR = 2131558423;
    public static int layoutS = 2131558424;
    public static int layoutT = 2131558425;
    public static int layoutU = 2131558427;
    public static int layoutV = 2131559391;
    /**
     * The copy is taken once, at class initialisation. Since these fields are int, reassigning one
     * later leaves R.layout untouched, and the field then no longer matches its R entry.
     */
    public static int dialogPaymentLayout = com.prinorex.fansjcc.R.layout.dialog_payment;
    public static int dialogPaymentAgreementLayout = com.prinorex.fansjcc.R.layout.dialog_payment_agreement;
    public static int dialogPaymentCoolingPeriodLayout = com.prinorex.fansjcc.R.layout.dialog_payment_cooling_period;
    public static int itemPaymentPriceLayout = com.prinorex.fansjcc.R.layout.item_payment_price;
}

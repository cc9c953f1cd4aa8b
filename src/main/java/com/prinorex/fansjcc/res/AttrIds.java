/*
 * Holds fixed int values in public static fields, grouped into an upper-case and a lower-case
 * letter series. The fields are not final, so the values are not compile-time constants. They
 * cannot serve as switch case labels or annotation arguments, and any code can reassign them at
 * runtime, which every later reader then sees.
 */
package com.prinorex.fansjcc.res;

public final class AttrIds {
    /**
     * Upper-case series: values rise strictly from A to V and all lie above the largest lower-case
     * value, so the two series never overlap.
     */
    public static int attrUpperA = 2130968886;
    public static int attrUpperB = 2130968909;
    public static int attrUpperC = 2130969054;
    public static int attrUpperD = 2130969082;
    public static int attrUpperE = 2130969086;
    public static int attrUpperF = 2130969093;
    public static int attrUpperG = 2130969277;
    public static int attrUpperH = 2130969298;
    public static int attrUpperI = 2130969318;
    public static int attrUpperJ = 2130969485;
    public static int attrUpperK = 2130969486;
    public static int attrUpperL = 2130969725;
    public static int attrUpperM = 2130969780;
    public static int attrUpperN = 2130969783;
    public static int attrUpperO = 2130970004;
    public static int attrUpperP = 2130970005;
    public static int attrUpperQ = 2130970076;
    public static int attrUpperR = 2130970212;
    public static int attrUpperS = 2130970321;
    public static int attrUpperT = 2130970342;
    public static int attrUpperU = 2130970394;
    public static int attrUpperV = 2130970395;
    /**
     * Lower-case series: values rise strictly from A to Z; a new entry needs a unique value so it
     * cannot collide with the upper-case series.
     */
    public static int attrLowerA = 2130968588;
    public static int attrLowerB = 2130968589;
    public static int attrLowerC = 2130968591;
    public static int attrLowerD = 2130968592;
    public static int attrLowerE = 2130968593;
    public static int attrLowerF = 2130968594;
    public static int attrLowerG = 2130968595;
    public static int attrLowerH = 2130968596;
    public static int attrLowerI = 2130968598;
    public static int attrLowerJ = 2130968610;
    public static int attrLowerK = 2130968614;
    public static int attrLowerL = 2130968617;
    public static int attrLowerM = 2130968618;
    public static int attrLowerN = 2130968629;
    public static int attrLowerO = 2130968630;
    public static int attrLowerP = 2130968631;
    public static int attrLowerQ = 2130968655;
    public static int attrLowerR = 2130968752;
    public static int attrLowerS = 2130968781;
    public static int attrLowerT = 2130968792;
    public static int attrLowerU = 2130968851;
    public static int attrLowerV = 2130968853;
    public static int attrLowerW = 2130968857;
    public static int attrLowerX = 2130968858;
    public static int attrLowerY = 2130968859;
    public static int attrLowerZ = 2130968860;
}

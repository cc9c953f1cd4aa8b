/*
 * Mutable static ints that hold plain index values, plus two int arrays of fixed ids. The index
 * fields count from 1 to 36, two are left at 0 and one more is set to 1. Within this class the
 * fields only hold values; nothing here reads them or ties an index to an array entry.
 */
package com.prinorex.fansjcc.resids;

/**
 * Resource attribute ids and their index constants.
 */
public final class StyleableAttributes {
    /**
     * The fields for 25 to 36 are declared before the lower ones. Declaration order does not
     * change any value.
     */
    public static int attrOrder25 = 25;
    public static int attrOrder26 = 26;
    public static int attrOrder27 = 27;
    public static int attrOrder28 = 28;
    public static int attrOrder29 = 29;
    public static int attrOrder30 = 30;
    public static int attrOrder31 = 31;
    public static int attrOrder32 = 32;
    public static int attrOrder33 = 33;
    public static int attrOrder34 = 34;
    public static int attrOrder35 = 35;
    public static int attrOrder36 = 36;
    /**
     * Never assigned, so it reads as 0 by Java's default for int fields.
     */
    public static int unsetAttrOrder;
    /**
     * Holds the same value as attrOrder1.
     */
    public static int defaultAttrOrder = 1;
    /**
     * Never assigned, so it is 0, the same as unsetAttrOrder.
     */
    public static int attrOrderBase;
    public static int attrOrder1 = 1;
    public static int attrOrder2 = 2;
    public static int attrOrder3 = 3;
    public static int attrOrder4 = 4;
    public static int attrOrder5 = 5;
    public static int attrOrder6 = 6;
    public static int attrOrder7 = 7;
    public static int attrOrder8 = 8;
    public static int attrOrder9 = 9;
    public static int attrOrder10 = 10;
    public static int attrOrder11 = 11;
    public static int attrOrder12 = 12;
    public static int attrOrder13 = 13;
    public static int attrOrder14 = 14;
    public static int attrOrder15 = 15;
    public static int attrOrder16 = 16;
    public static int attrOrder17 = 17;
    public static int attrOrder18 = 18;
    public static int attrOrder19 = 19;
    public static int attrOrder20 = 20;
    public static int attrOrder21 = 21;
    public static int attrOrder22 = 22;
    public static int attrOrder23 = 23;
    public static int attrOrder24 = 24;
    /**
     * Holds 37 entries in ascending order, so valid positions run from 0 to 36; the largest index
     * field, attrOrder36, addresses the last entry. The trailing comma adds no element.
     */
    public static int[] styleableAttrIds = {
            16842986,16842987,
            2130970086,2130970088,2130970089,
            2130970090,2130970097,2130970098,
            2130970099,2130970100,2130970101,2130970102,
            2130970103,2130970106,2130970107,
            2130970108,2130970109,
            2130970110,2130970111,
            2130970112,2130970113,2130970114,
            2130970115,2130970117,2130970118,
            2130970119,2130970120,2130970121,
            2130970122,2130970123,2130970124,2130970125,
            2130970126,2130970127,2130970128,2130970129,
            2130970130,
    };
    /**
     * Two entries; as in the array above, the trailing comma adds no element.
     */
    public static int[] styleableSecondaryIds = {2130969457,2130969458,};


}

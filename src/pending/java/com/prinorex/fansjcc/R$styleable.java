/*
 * Holds only public static data and no methods: eleven int arrays of large ids and many small int
 * values from 0 to 20. Nothing in the class ties an index value to a particular array. Every field
 * is non-final, so any code can reassign one, and later readers see the new value.
 */
package com.prinorex.fansjcc;

public final class R$styleable {
    /**
     * 20 entries at positions 0 to 19, all ascending; the first two lie far below the rest, and
     * positions 2 to 19 rise by exactly one each step.
     */
    public static int[] attrIdsA = new int[]{16843091, 16843296, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020};
    /**
     * An index value is usable against an array only when it is below that array's length: 6 fits
     * attrIdsA (20 entries) but not attrIdsN (5 entries).
     */
    public static int attrA = 6;
    public static int attrA0 = 4;
    public static int attrB = 7;
    public static int attrB0 = 5;
    public static int attrC = 8;
    public static int attrC0 = 6;
    public static int attrD = 9;
    public static int attrD0 = 9;
    public static int attrE = 10;
    public static int attrE0 = 10;
    public static int attrF = 11;
    public static int attrF0 = 11;
    public static int attrG = 12;
    public static int attrG0 = 12;
    public static int attrH = 13;
    public static int attrH0 = 13;
    public static int attrI = 14;
    public static int attrI0 = 14;
    public static int attrJ = 15;
    public static int attrJ0 = 15;
    public static int attrK = 16;
    public static int attrK0 = 16;
    public static int attrL0 = 17;
    public static int attrM = 0;
    public static int attrM0 = 18;
    public static int attrN0 = 19;
    public static int attrO = 0;
    /**
     * 20 is the highest index value here; among the arrays, only attrIdsV0, with 21 entries, has a
     * position 20.
     */
    public static int attrO0 = 20;
    public static int attrP = 1;
    public static int attrQ = 2;
    public static int attrQ0 = 0;
    public static int attrR = 3;
    public static int attrS0 = 0;
    /**
     * 17 consecutive ascending entries at positions 0 to 16, continuing directly after the last
     * entry of attrIdsA.
     */
    public static int[] attrIdsT = new int[]{2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037};
    public static int attrT = 0;
    public static int attrT0 = 1;
    /**
     * A single entry, so 0 is its only valid position.
     */
    public static int[] attrIdsL = new int[]{2130969242};
    public static int attrU = 1;
    public static int attrU0 = 2;
    public static int attrW = 0;
    public static int attrX = 1;
    public static int attrY = 2;
    public static int attrZ = 3;
    /**
     * Five consecutive ascending entries at positions 0 to 4.
     */
    public static int[] attrIdsN = new int[]{2130969246, 2130969247, 2130969248, 2130969249, 2130969250};
    public static int attrLowerA0 = 4;
    public static int attrLowerB = 2;
    public static int attrLowerB0 = 5;
    public static int attrLowerC = 3;
    public static int attrLowerC0 = 6;
    public static int attrLowerD = 4;
    public static int attrLowerD0 = 7;
    public static int attrLowerE = 5;
    public static int attrLowerE0 = 8;
    public static int attrLowerF = 6;
    public static int attrLowerG = 7;
    public static int attrLowerG0 = 0;
    public static int attrLowerH = 8;
    public static int attrLowerH0 = 1;
    public static int attrLowerI = 9;
    public static int attrLowerI0 = 2;
    public static int attrLowerJ = 10;
    public static int attrLowerJ0 = 3;
    public static int attrLowerK = 11;
    public static int attrLowerK0 = 4;
    public static int attrLowerL = 12;
    public static int attrLowerL0 = 5;
    public static int attrLowerM = 13;
    public static int attrLowerM0 = 6;
    public static int attrLowerN = 14;
    public static int attrLowerO = 15;
    public static int attrLowerO0 = 0;
    public static int attrLowerP = 16;
    public static int attrLowerP0 = 1;
    public static int attrLowerQ = 17;
    public static int attrLowerQ0 = 2;
    public static int attrLowerR = 18;
    public static int attrLowerR0 = 3;
    public static int attrLowerS = 19;
    public static int attrLowerS0 = 4;
    /**
     * Two consecutive entries at positions 0 and 1.
     */
    public static int[] attrIdsS = new int[]{2130969275, 2130969276};
    public static int attrLowerT0 = 5;
    public static int attrLowerU = 0;
    public static int attrLowerU0 = 6;
    public static int attrLowerV = 1;
    public static int attrLowerW = 2;
    public static int attrLowerW0 = 0;
    public static int attrLowerX = 3;
    public static int attrLowerX0 = 1;
    public static int attrLowerY = 4;
    public static int attrLowerY0 = 2;
    public static int attrLowerZ = 5;
    public static int attrLowerZ0 = 3;
    /**
     * Nine ascending entries with gaps between them, at positions 0 to 8.
     */
    public static int[] attrIdsV = new int[]{2130968724, 2130968725, 2130969180, 2130969251, 2130969252, 2130969746, 2130969748, 2130969761, 2130970469};
    /**
     * Seven ascending entries, not consecutive, at positions 0 to 6.
     */
    public static int[] attrIdsF0 = new int[]{2130969377, 2130969378, 2130969427, 2130969431, 2130969435, 2130969452, 2130969456};
    /**
     * Seven consecutive ascending entries at positions 0 to 6.
     */
    public static int[] attrIdsN0 = new int[]{2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745};
    /**
     * 21 consecutive ascending entries at positions 0 to 20.
     */
    public static int[] attrIdsV0 = new int[]{2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968};
    /**
     * One entry; only position 0 is valid.
     */
    public static int[] attrIdsP0 = new int[]{2130970436};
    /**
     * Three consecutive ascending entries at positions 0 to 2.
     */
    public static int[] attrIdsR0 = new int[]{2130970466, 2130970467, 2130970468};
}

/*
 * Ten public static int fields with fixed literal values rising from stringA to stringJ; they are
 * not final, so they can be reassigned at runtime.
 */
package com.prinorex.fansjcc.res;

public final class StringIds {
    public static int stringA = 2132017159;
    public static int stringB = 2132017376;
    public static int stringC = 2132017701;
    public static int stringD = 2132017706;
    public static int stringE = 2132017727;
    public static int stringF = 2132017729;
    public static int stringG = 2132017859;
    public static int stringH = 2132017871;
    public static int stringI = 2132017872;
    public static int stringJ = 2132018102;
}

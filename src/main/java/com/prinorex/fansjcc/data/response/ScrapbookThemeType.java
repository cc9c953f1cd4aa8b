/*
 * Theme-type int codes, inlined into callers at compile time; the private constructor blocks
 * instances.
 */
package com.prinorex.fansjcc.data.response;

public final class ScrapbookThemeType {

    public static final int BIRTHDAY = 1;
    public static final int SHORT_DRAMA = 2;
    public static final int MEMORIAL = 3;

    private ScrapbookThemeType() {
    }
}

/*
 * Int publish-state codes compiled into callers; no instances can be made.
 */
package com.prinorex.fansjcc.data.response;

public final class ScrapbookPublishType {

    public static final int UNPUBLISH = 0;
    public static final int PUBLISH = 1;

    private ScrapbookPublishType() {
    }
}

/*
 * Immutable pairing of a page path string with a payload of any type T, both fixed at
 * construction.
 */
package com.prinorex.fansjcc.data.params;

public class PagePathJumpParams<T> {
    private final String pagePath;
    /**
     * T is unbounded, so any object or null fits.
     */
    private final T params;

    public PagePathJumpParams(String pagePath, T params) {
        this.pagePath = pagePath;
        this.params = params;
    }

    public String getPagePath() {
        return pagePath;
    }

    public T getParams() {
        return params;
    }
}

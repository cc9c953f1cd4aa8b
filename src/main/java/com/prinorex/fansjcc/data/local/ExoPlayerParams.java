/*
 * Holds a single URL, fixed at construction and read through getUrl.
 */
package com.prinorex.fansjcc.data.local;

public class ExoPlayerParams {
    private final String url;

    public ExoPlayerParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

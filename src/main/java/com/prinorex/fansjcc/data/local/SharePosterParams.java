package com.prinorex.fansjcc.data.local;

/**
 * The poster share dialog's arguments, read from Gson JSON: the url of the image it shows and shares.
 */
public class SharePosterParams {
    private String url;

    public String getUrl() {
        return url;
    }
}

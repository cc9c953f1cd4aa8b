package com.prinorex.fansjcc.config.host;

/**
 * The H5 host that the app's web pages are built on; UrlConfig.setBaseUrl hands it over at
 * start-up.
 */
public class HostConfig {
    private static String baseUrl;

    public static void setBaseUrl(String baseUrl) {
        HostConfig.baseUrl = baseUrl;
    }
}

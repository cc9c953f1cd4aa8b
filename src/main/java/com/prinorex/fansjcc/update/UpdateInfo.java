/*
 * Holds an update's SHA-256 string, source URL and strategy code in final fields, exposes them
 * through getters and summarizes them in toString.
 */
package com.prinorex.fansjcc.update;

import androidx.annotation.NonNull;

public class UpdateInfo {
    public final String sha256;
    public final String sourceUrl;
    public final String updateStrategy;

    /**
     * Strategy codes are kept as strings, matching the String type of updateStrategy.
     */
    public static class UpdateStrategy {
        public static String STRATEGY_SILENT = "0";
        public static String STRATEGY_PROMPT = "1";
        public static String STRATEGY_FORCE = "2";
    }

    /**
     * Arguments are stored as given, with no checks; a null or unrecognized strategy is kept as
     * is.
     */
    public UpdateInfo(String sha265, String url, String updateStrategy) {
        this.sha256 = sha265;
        this.sourceUrl = url;
        this.updateStrategy = updateStrategy;
    }

    public String getSha256() {
        return sha256;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getUpdateStrategy() {
        return updateStrategy;
    }

    @NonNull
    @Override
    public String toString() {
        return "updateStrategy: " + updateStrategy+ " sha256:" + sha256 +" sourceUrl:" + sourceUrl ;
    }

}

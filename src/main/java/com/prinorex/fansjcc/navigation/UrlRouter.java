/*
 * Builds web page addresses by appending hash-route paths to a host read from the build
 * environment. init must run first, because it sets baseUrl and the download page address that
 * every lookup falls back to. Until then every builder returns null. getUrlByKey maps route keys
 * to the per-page builders and checks urlCache before the switch. This class only reads and clears
 * that cache, and never stores computed results in it.
 */
package com.prinorex.fansjcc.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.buildenv.BuildEnvManager;

import java.util.concurrent.ConcurrentHashMap;

public class UrlRouter {

    /**
     * A concurrent map, so lookups and clear may run from any thread. An entry with an empty value
     * is ignored and its key is resolved normally.
     */
    public static final ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<>();
    
    public static String downloadUrl;
    public static String baseUrl;

    public static void clearCache() {
        urlCache.clear();
    }

    public static String getCommonH5Url() {
        return downloadUrl;
    }

    public static String getPlayletRecommendUrl() {
        return buildUrl("#/pages/playletRecommend/index");
    }

    public static String getDkpPowerCastUrl() {
        return downloadUrl;
    }

    public static String getLuckBagDetailUrl() {
        return buildUrl("#/pages/luckBagDetail/index");
    }

    public static String getFlashCardPoolUrl() {
        return buildUrl("#/pages/flashCard/index");
    }

    public static String getFlashCardSetUrl() {
        return buildUrl("#/pages/flashCard/index");
    }

    public static String getInformationDetailUrl() {
        return buildUrl("#/pages/informationDetail/index");
    }

    public static String getGatheringUrl() {
        return buildUrl("#/pages/gathering/index");
    }

    public static String getStarlightNewsUrl() {
        return buildUrl("#/pages/starlightNews/index");
    }

    /**
     * With baseUrl H, the path #/pages/gathering/index becomes H#/pages/gathering/index, with no
     * separator added. An empty or null baseUrl yields downloadUrl instead.
     */
    public static String buildUrl(String path) {
        return TextUtils.isEmpty(baseUrl) ? downloadUrl : baseUrl + path;
    }

    public static String getUrlByKey(String key) {
        if (TextUtils.isEmpty(key)) return downloadUrl;
        
        String cachedUrl = urlCache.get(key);
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }
        
        String ret = downloadUrl;
        // Unknown keys keep the download address. post/detail and post_detail share a page, as do
        // both starlight news keys, and the pool and set keys both resolve to the flash card page.
        switch (key) {
            case "common_h5_webview":
                ret = getCommonH5Url();
                break;
            case "home_starlight_drama_rank_detail":
                ret = getPlayletRecommendUrl();
                break;
            case "mall_dkp_power_cast_detail":
                ret = getDkpPowerCastUrl();
                break;
            case "mall_flashcard_pack_detail":
                ret = getLuckBagDetailUrl();
                break;
            case "mall_flashcard_pool_detail":
                ret = getFlashCardPoolUrl();
                break;
            case "mall_flashcard_set_detail":
                ret = getFlashCardSetUrl();
                break;
            case "post/detail":
            case "post_detail":
                ret = getInformationDetailUrl();
                break;
            case "starlight_assembly":
                ret = getGatheringUrl();
                break;
            case "starlight_news_details":
            case "starlight_news_detail":
                ret = getStarlightNewsUrl();
                break;
        }
        return ret;
    }

    public static String starRankUrl;

    public static String playletRankUrl;

    public static String gatheringRankUrl;

    /**
     * Every address here derives from the same host, so calling init again refreshes them all. It
     * does not clear urlCache.
     */
    public static void init(Context context){
        baseUrl = BuildEnvManager.getJccAppShareHost(context);
        downloadUrl = baseUrl + "#/pages/download/index";
        playletRankUrl = baseUrl + "#/pages/discover/playletRank/index";
        starRankUrl = baseUrl + "#/pages/discover/starRank/index";
        gatheringRankUrl = baseUrl + "#/pages/discover/gatheringRank/index";
    }
}

/*
 * Turns incoming app links into in-app navigation. handleAppLink pulls a jumpUrl or jumpAppUrl out
 * of a share extInfo string and passes it as an extra to AppLinkTransitActivity.
 * handleTransitIntent later reads those extras, or falls back to the intent's data Uri. It sends a
 * plain jumpUrl to a JumpRequest and an app URL to dealAppJump, which opens http links in a web
 * view and routes the rest through UrlRouter. For the mall_dkp_power_cast_detail page, several
 * helpers copy a resourceId from extras, the Uri or the raw text when the URL lacks one.
 * cachedIntent holds one link to replay later.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.CommonWebViewActivity;
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.applink.AppLinkHandler;
import com.prinorex.fansjcc.dialogtask.JumpRequest;
import com.prinorex.fansjcc.dialogtask.MainDialogManager;
import com.prinorex.fansjcc.jump.WrapIntent;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class AppLinkManager implements AppLinkHandler {
    /**
     * The single pending link, set by cacheIntent and replayed by executeCachedLink. dealAppJump
     * clears it after opening an http link or after a successful route. A failed route, an empty
     * app URL or a jump_url link leaves it in place.
     */
    public Intent cachedIntent;

    /**
     * Returns the one instance that InstanceHolder creates when that class is first initialized.
     */
    public static AppLinkManager getInstance() {
        return AppLinkManager.InstanceHolder.get();
    }
    /**
     * Replaces any earlier cached intent; nothing runs until executeCachedLink is called.
     */
    public void cacheIntent(Intent intent) {
        LogUtils2.debug("AppLinkManager", "cacheAppLink");
        cachedIntent = intent;
    }

    @Override
    public void handleAppLink(Context context, String extInfo) {
        LogUtils2.debug("AppLinkManager", "handleAppLine extInfo:" + extInfo);
        LogUtils2.debug("AppLinkManager", "handleAppLine context:" + context.getClass().getSimpleName());
        // A value starting with jumpUrl= is passed on undecoded, with everything after the prefix
        // taken as the URL.
        if (!TextUtils.isEmpty(extInfo) && extInfo.startsWith("jumpUrl=")) {
            String jumpUrl = extInfo.substring("jumpUrl=".length());
            Intent intent = WrapIntent.create(context, AppLinkTransitActivity.class);
            intent.putExtra("jump_url", jumpUrl);
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(extInfo) && extInfo.contains("jumpAppUrl=")) {
            String jumpAppUrl = extractJumpAppUrl(extInfo);
            // If nothing was extracted but the text begins with the key, the raw remainder is used
            // instead.
            if (TextUtils.isEmpty(jumpAppUrl) && extInfo.startsWith("jumpAppUrl=")) {
                jumpAppUrl = extInfo.substring("jumpAppUrl=".length());
            }
            Intent intent = WrapIntent.create(context, AppLinkTransitActivity.class);
            intent.putExtra("jump_app_url", jumpAppUrl);
            // For the power-cast detail page without a resourceId, this copies one from the
            // extInfo's other parameters into a resourceId extra, which resolveJumpUrl reads
            // later.
            attachResourceId(intent, extInfo, jumpAppUrl);
            context.startActivity(intent);
        }

        // Runs after either branch, and also when extInfo matched neither, so a WXEntryActivity
        // context is finished whether or not a link was started.
        if (context instanceof WXEntryActivity) {
            WXEntryActivity activity = (WXEntryActivity) context;
            activity.finish();
        }
    }

    /**
     * Does nothing when no intent is cached; the cache is not cleared here, only inside
     * dealAppJump.
     */
    public void executeCachedLink(Activity activity) {
        LogUtils2.debug("AppLinkManager", "executeCachedAppLink");
        Intent intent = cachedIntent;
        if (intent != null) {
            handleTransitIntent(activity, intent);
        }
    }

    /**
     * Precedence is the jump_url extra, then jump_app_url, then the data Uri's path. An exception
     * in any step is printed and swallowed rather than passed to the caller.
     */
    public final void handleTransitIntent(Activity activity, Intent intent) {
        try {
            String jumpUrl = intent.getStringExtra("jump_url");

            String appUrl = intent.getStringExtra("jump_app_url");

            LogUtils2.debug("AppLinkManager", "AppLinkTransitActivity-handleAppLine(intent):jumpUrl:" + jumpUrl);
            LogUtils2.debug("AppLinkManager", "AppLinkTransitActivity-handleAppLine(intent):jumpAppUrl:" + appUrl);
            LogUtils.dTag("@@share", "jumpAppUrl = " + appUrl);

            if (!TextUtils.isEmpty(jumpUrl)) {
                openJumpUrl(activity, jumpUrl);
            } else if (!TextUtils.isEmpty(appUrl)) {
                // resolveJumpUrl may add a resourceId from the intent's extras or data before the
                // app jump.
                String resolvedJumpUrl = resolveJumpUrl(appUrl, intent);
                dealAppJump(activity, resolvedJumpUrl, intent.getData(), intent);
            } else { //没有跳转参数时从 intent 的 data 中解析
                Uri uri = intent.getData();
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();

                LogUtils2.debug("AppLinkManager", "AppLinkTransitActivity-handleAppLine(intent):scheme:" + scheme
                        + "  host:" + host + " path:" + path + " query:" + uri.getQuery());
                // Path /app carries the app URL in the Uri's query or fragment. /app/shop carries
                // a jumpUrl parameter, opened the same way as a jump_url extra. Any other path
                // does nothing.
                if ("/app".equals(path)){
                    String resolvedJumpUrl = resolveJumpUrl(extractJumpAppUrlFromUri(uri), intent);
                    dealAppJump(activity, resolvedJumpUrl, uri, intent);
                } else if ("/app/shop".equals(path)) {
                    HashMap<String, String> mr = parseUri(uri);
                    openJumpUrl(activity, mr.get("jumpUrl"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void jumpToSplash(Activity activity) {
        LogUtils2.debug("AppLinkManager", "AppLinkTransitActivity-handleAppLine(intent):jumpSplash:");
        Intent intent = new Intent(activity, AppLinkTransitActivity.class);
        intent.putExtra("jump_splash", true);
        activity.startActivity(intent);
    }


    /**
     * On MainActivity the request is queued with MainDialogManager instead of running at once. On
     * any other activity it executes immediately with a null second argument.
     */
    public final void openJumpUrl(Activity activity, String jumpUrl) {
        JumpRequest request = new JumpRequest(jumpUrl);
        if (activity instanceof MainActivity) {
            MainDialogManager.getInstance().enqueueTask(activity, request);
        } else {
            request.execute(activity, null);
        }
    }

    /**
     * Every path finishes an AppLinkTransitActivity caller. Example: jumpUrl
     * mall_dkp_power_cast_detail with uri ?resourceNo=42 splits into that page and no query, and
     * appendResourceIdFromUri yields resourceId=42. appendResourceIdFromIntent then leaves it
     * alone because resourceId= is already present.
     */
    public final void dealAppJump(Activity activity, String jumpUrl, Uri uri, Intent intent) {
        if (TextUtils.isEmpty(jumpUrl)) {
            if (activity instanceof AppLinkTransitActivity) {
                activity.finish();
            }
            return;
        }
        // Any URL starting with http, https included, skips the router.
        if (jumpUrl.startsWith("http")) {
            CommonWebViewActivity.start(activity, null, jumpUrl);
            cachedIntent = null;
            if (activity instanceof AppLinkTransitActivity) {
                activity.finish();
            }
            return;
        }

        UrlQueryUtils.UrlSplitResult urlSplitResult = UrlQueryUtils.splitUrlAndQuery(jumpUrl, null);
        String pagePath = urlSplitResult.baseUrl;
        // The Uri is consulted before the intent extras, so a resourceId found in the Uri wins.
        String params = appendResourceIdFromUri(pagePath, urlSplitResult.query, uri);
        params = appendResourceIdFromIntent(pagePath, params, intent);

        LogUtils.dTag("@@share", "pagePath = " + pagePath);
        LogUtils.dTag("@@share", "params = " + params);
        boolean result = UrlRouter.getInstance().route(activity, pagePath, params);

        LogUtils2.debug("AppLinkManager", "dealAppJumpUrl jumped=" + result
                + " pagePath=" + pagePath + " params=" + params);

        // The cache is kept when the router reports no match.
        if (result) {
            cachedIntent = null;
        }
        if (activity instanceof AppLinkTransitActivity) {
            activity.finish();
        }

    }

    /**
     * Looks in the query first, then in the part of the fragment after '?', then rebuilds a URL
     * from the parsed jumpAppUrl parameter. Example: query a=1&jumpAppUrl=page%3Fx%3D1&b=2 gives
     * page?x=1&b=2, since everything after the key is taken.
     */
    public final String extractJumpAppUrlFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String jumpAppUrl = extractJumpAppUrl(uri.getQuery());
        if (!TextUtils.isEmpty(jumpAppUrl)) {
            return jumpAppUrl;
        }
        String fragment = uri.getFragment();
        if (!TextUtils.isEmpty(fragment)) {
            int fragmentQueryIndex = fragment.indexOf('?');
            // Requires at least one character after '?', so a fragment ending in '?' is ignored.
            if (fragmentQueryIndex >= 0 && fragmentQueryIndex + 1 < fragment.length()) {
                jumpAppUrl = extractJumpAppUrl(fragment.substring(fragmentQueryIndex + 1));
                if (!TextUtils.isEmpty(jumpAppUrl)) {
                    return jumpAppUrl;
                }
            }
        }
        return buildJumpAppUrl(parseUri(uri));
    }

    public final HashMap<String, String> parseUri(Uri uri) {
        return parseUriParams(uri);
    }

    /**
     * Never returns null; a null Uri gives an empty map. Fragment parameters are parsed second, so
     * on a duplicate key they overwrite the query's value.
     */
    public static HashMap<String, String> parseUriParams(Uri uri) {
        if (uri == null) {
            return new HashMap<>();
        }
        HashMap<String, String> result = new HashMap<>();
        // An exception stops parsing but keeps the pairs already collected.
        try {
            parseQuery(uri.getQuery(), result);
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                int fragmentQueryIndex = fragment.indexOf('?');
                if (fragmentQueryIndex >= 0 && fragmentQueryIndex + 1 < fragment.length()) {
                    parseQuery(fragment.substring(fragmentQueryIndex + 1), result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Splits on '&' and decodes the key and the value once each. Pairs with no '=', an empty key
     * (=x) or an empty value (x=) are skipped, as are pairs whose decoding fails. Only the first
     * '=' splits, so a=b=c maps a to b=c. Later duplicates overwrite earlier ones.
     */
    public static void parseQuery(String query, HashMap<String, String> result) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int equalIndex = pair.indexOf('=');
            if (equalIndex <= 0 || equalIndex >= pair.length() - 1) {
                continue;
            }
            try {
                String key = URLDecoder.decode(pair.substring(0, equalIndex), "UTF-8");
                String value = URLDecoder.decode(pair.substring(equalIndex + 1), "UTF-8");
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    result.put(key, value);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the text is empty or the key is absent.
     */
    public static String extractJumpAppUrl(String extInfo) {
        if (TextUtils.isEmpty(extInfo)) {
            return null;
        }
        int index = extInfo.indexOf("jumpAppUrl=");
        if (index < 0) {
            return null;
        }
        return decodeRepeatedly(extInfo.substring(index + "jumpAppUrl=".length()));
    }

    /**
     * Decodes until a pass changes nothing, so multiply encoded input is fully unwrapped: a%2520b
     * becomes a%20b, then a b, then stops. If any pass throws, the original undecoded value is
     * returned rather than a partial result.
     */
    public static String decodeRepeatedly(String value) {
        try {
            String current = value;
            String decoded = URLDecoder.decode(current, "UTF-8");
            while (!current.equals(decoded)) {
                current = decoded;
                decoded = URLDecoder.decode(current, "UTF-8");
            }
            return decoded;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Only changes mall_dkp_power_cast_detail URLs whose query lacks resourceId=. The id comes
     * from the resourceId, resourceNo or id extra, in that order. If none is set, a URL rebuilt
     * from the data Uri is used when it carries a resourceId. Otherwise the id is URL-encoded and
     * appended after '&'. A null or empty URL, or a null intent, returns the input.
     */
    public static String resolveJumpUrl(String jumpUrl, Intent intent) {
        if (TextUtils.isEmpty(jumpUrl) || intent == null) {
            return jumpUrl;
        }
        UrlQueryUtils.UrlSplitResult urlSplitResult = UrlQueryUtils.splitUrlAndQuery(jumpUrl, null);
        String pagePath = urlSplitResult.baseUrl;
        if (!"mall_dkp_power_cast_detail".equals(pagePath)
                || !TextUtils.isEmpty(urlSplitResult.query) && urlSplitResult.query.contains("resourceId=")) {
            return jumpUrl;
        }

        String resourceId = firstNonEmpty(intent.getStringExtra("resourceId"),
                intent.getStringExtra("resourceNo"),
                intent.getStringExtra("id"));
        if (TextUtils.isEmpty(resourceId) && intent.getData() != null) {
            String jumpAppUrlFromData = buildJumpAppUrl(parseUriParams(intent.getData()));
            if (!TextUtils.isEmpty(jumpAppUrlFromData) && jumpAppUrlFromData.contains("resourceId=")) {
                return jumpAppUrlFromData;
            }
        }
        if (TextUtils.isEmpty(resourceId)) {
            return jumpUrl;
        }
        return jumpUrl + "&resourceId=" + Uri.encode(resourceId);
    }

    /**
     * Returns null for a null or empty map, or when jumpAppUrl is missing. A resourceId is
     * appended only when jumpAppUrl is exactly mall_dkp_power_cast_detail. For example, that value
     * plus id=9 gives mall_dkp_power_cast_detail&resourceId=9.
     */
    public static String buildJumpAppUrl(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        String jumpAppUrl = params.get("jumpAppUrl");
        if (TextUtils.isEmpty(jumpAppUrl)) {
            return null;
        }
        if (!jumpAppUrl.contains("resourceId=")
                && !jumpAppUrl.contains("productId=")
                && !jumpAppUrl.contains("groupId=")
                && "mall_dkp_power_cast_detail".equals(jumpAppUrl)) {
            String resourceId = firstNonEmpty(params.get("resourceId"), params.get("resourceNo"), params.get("id"));
            if (!TextUtils.isEmpty(resourceId)) {
                return jumpAppUrl + "&resourceId=" + Uri.encode(resourceId);
            }
        }
        return jumpAppUrl;
    }

    /**
     * Parses the whole raw extInfo as a query string, so parameters beside jumpAppUrl are visible;
     * e.g. text ending in &id=7 stores a resourceId extra of 7. Stops when the page differs or the
     * app URL's query already has a resourceId.
     */
    public static void attachResourceId(Intent intent, String rawExtInfo, String jumpAppUrl) {
        if (intent == null || TextUtils.isEmpty(jumpAppUrl)) {
            return;
        }
        UrlQueryUtils.UrlSplitResult urlSplitResult = UrlQueryUtils.splitUrlAndQuery(jumpAppUrl, null);
        String pagePath = urlSplitResult.baseUrl;
        if (!"mall_dkp_power_cast_detail".equals(pagePath)
                || !TextUtils.isEmpty(urlSplitResult.query) && urlSplitResult.query.contains("resourceId=")) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        parseQuery(rawExtInfo, params);
        String resourceId = firstNonEmpty(params.get("resourceId"), params.get("resourceNo"), params.get("id"));
        if (!TextUtils.isEmpty(resourceId)) {
            intent.putExtra("resourceId", resourceId);
        }
    }

    /**
     * Uses the same extra order as resolveJumpUrl, but appends the id without encoding. Example:
     * params x=1 with extra resourceNo=5 give x=1&resourceId=5.
     */
    public static String appendResourceIdFromIntent( String pagePath, String params, Intent intent) {
        if (intent == null || TextUtils.isEmpty(pagePath)) {
            return params;
        }
        if (!"mall_dkp_power_cast_detail".equals(pagePath)) {
            return params;
        }
        if (!TextUtils.isEmpty(params) && params.contains("resourceId=")) {
            return params;
        }
        String resourceId = firstNonEmpty(intent.getStringExtra("resourceId"),
                intent.getStringExtra("resourceNo"),
                intent.getStringExtra("id"));
        if (TextUtils.isEmpty(resourceId)) {
            return params;
        }
        return TextUtils.isEmpty(params) ? "resourceId=" + resourceId : params + "&resourceId=" + resourceId;
    }

    /**
     * The common_h5_webview page gets targetUrl and key filled from the Uri by addMissingParams.
     * The power-cast page gets a resourceId from the Uri's parameters. Other pages pass through
     * unchanged.
     */
    public static String appendResourceIdFromUri(String pagePath, String params, Uri uri) {
        if (uri == null || TextUtils.isEmpty(pagePath)) {
            return params;
        }
        if ("common_h5_webview".equals(pagePath)) {
            return addMissingParams(params, uri);
        }
        if (!"mall_dkp_power_cast_detail".equals(pagePath)) {
            return params;
        }
        if (!TextUtils.isEmpty(params) && params.contains("resourceId=")) {
            return params;
        }
        HashMap<String, String> uriParams = parseUriParams(uri);
        String resourceId = firstNonEmpty(uriParams.get("resourceId"), uriParams.get("resourceNo"), uriParams.get("id"));
        if (TextUtils.isEmpty(resourceId)) {
            return params;
        }
        return TextUtils.isEmpty(params) ? "resourceId=" + resourceId : params + "&resourceId=" + resourceId;
    }

    /**
     * Only adds a parameter that params lacks; targetUrl falls back to the Uri's url parameter.
     * Values are encoded by appendParam.
     */
    public static String addMissingParams(String params, Uri uri) {
        HashMap<String, String> uriParams = parseUriParams(uri);
        if (!hasParam(params, "targetUrl")) {
            String targetUrl = firstNonEmpty(uriParams.get("targetUrl"), uriParams.get("url"), null);
            if (!TextUtils.isEmpty(targetUrl)) {
                params = appendParam(params, "targetUrl", targetUrl);
            }
        }
        if (!hasParam(params, "key")) {
            String key = uriParams.get("key");
            if (!TextUtils.isEmpty(key)) {
                params = appendParam(params, "key", key);
            }
        }
        return params;
    }

    /**
     * Keys are compared after full decoding. A pair without '=', or one starting with '=', is
     * compared whole, so params a=1&flag count as having flag.
     */
    public static boolean hasParam(@Nullable String params, @NonNull String key) {
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        for (String pair : params.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int equalIndex = pair.indexOf('=');
            String pairKey = equalIndex > 0 ? decodeRepeatedly(pair.substring(0, equalIndex)) : pair;
            if (key.equals(pairKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the value is encoded; the key is used as given. Empty params yield just key=value.
     */
    public static String appendParam(@Nullable String params, @NonNull String key, @NonNull String value) {
        String encodedParam = key + "=" + Uri.encode(value);
        if (TextUtils.isEmpty(params)) {
            return encodedParam;
        }
        return params + "&" + encodedParam;
    }

    /**
     * The last argument is returned unchecked, so the result may itself be empty or null.
     */
    public static String firstNonEmpty(String value, String fallback, String last) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (!TextUtils.isEmpty(fallback)) {
            return fallback;
        }
        return last;
    }


    /**
     * The static field is created once, when the JVM initializes this holder class.
     */
    public static class InstanceHolder {
        public static final AppLinkManager instance = new AppLinkManager();

        public static AppLinkManager get() {
            return instance;
        }
    }
}

/*
 * Turns a share payload into a target URL with optional toast type, toast message and share token.
 * The invite handler and then the referral recall handler each get a chance to take the link
 * first. When neither defers, openShareTarget caches the token and opens the URL in a full hybrid
 * page. A user who is not logged in but has a token is sent to the login screen with that token
 * instead.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.manager.ActivityInviteShareLinkHandler;
import com.prinorex.fansjcc.manager.ReferralRecallShareLinkHandler;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUrlUtils;
import com.prinorex.fansjcc.session.TokenCache;

import java.util.Map;

/**
 * 分享落地页
 * 原始参数以 http(s) 开头时直接作为 H5 地址，否则按 JSON 或 query 串解析；
 */
public class ShareLinkJumpHandler implements JumpAction<Object> {
    /**
     * The token is cached before the login check, so it is stored whether or not the login route
     * is taken.
     */
    public static void openShareTarget(Context context, @NonNull ShareLinkParams params) {
        if (!TextUtils.isEmpty(params.shareToken)) {
            TokenCache.set(params.shareToken);
        }
        // token 存在但未登录时，先跳转登录页并携带 token
        if (!TextUtils.isEmpty(params.shareToken) && !LoginManager.getInstance().isLoggedIn()) {
            Navigator.openLoginWithPrefillAndToken(context, null, null, params.shareToken);
            return;
        }
        // The hybrid page always gets an empty title; the toast type and message come from the
        // parsed payload.
        String shareTitle = "";
        HybridActivity.startHybridPageFull(
                context,
                null,
                params.targetUrl,
                shareTitle,
                params.bindToastType,
                params.bindToastMsg);

    }

    /**
     * Continuation handed to the invite handler; it opens the params parsed earlier.
     */
    public static void openShareAfterInvite(Context context, ShareLinkParams params) {
        openShareTarget(context, params);
    }

    /**
     * Continuation handed to the referral recall handler; it opens the params parsed earlier.
     */
    public static void openShareAfterRecall(Context context, ShareLinkParams params) {
        openShareTarget(context, params);
    }

    @Nullable
    public static ShareLinkParams parseShareLink(String rawParams) {
        // rawParams must not be null; handle ensures this by rejecting empty input before calling.
        String input = rawParams.trim();

        // 1) URL：必须以 http 或 https 开头
        boolean isHttpUrl = input.startsWith("http://") || input.startsWith("https://");

        if (isHttpUrl) {
            // A plain URL keeps the whole trimmed input as the target, with no toast or token.
            return new ShareLinkParams(input, null, null, null);
        }

        // 2) JSON
        if (input.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(input, JsonObject.class);
                if (jsonObject == null) {
                    return null;
                }
                String targetUrl = null;

                // targetUrl takes precedence over url when both are present. A non-primitive value
                // makes getAsString throw, and the catch below turns that into null.
                if (jsonObject.has("targetUrl") && !jsonObject.get("targetUrl").isJsonNull()) {
                    targetUrl = jsonObject.get("targetUrl").getAsString();
                } else if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()) {
                    targetUrl = jsonObject.get("url").getAsString();
                }

                String bindToastType = jsonObject.has("bindToastType") && !jsonObject.get("bindToastType").isJsonNull() ? jsonObject.get("bindToastType").getAsString() : null;
                String bindToastMsg = jsonObject.has("bindToastMsg") && !jsonObject.get("bindToastMsg").isJsonNull() ? jsonObject.get("bindToastMsg").getAsString() : null;
                String shareToken = jsonObject.has("shareToken") && !jsonObject.get("shareToken").isJsonNull()
                        ? jsonObject.get("shareToken").getAsString()
                        : null;

                if (TextUtils.isEmpty(targetUrl)) {
                    return null;
                }
                // The chosen URL is trimmed; an empty or missing URL was already rejected above.
                return new ShareLinkParams(targetUrl.trim(), bindToastType, bindToastMsg, shareToken);

            } catch (Exception e) {
                return null;
            }
        }

        // 3) query 串
        LogUtils.dTag("@@share", "raw = " + input);
        Map<String, String> params = ShareUrlUtils.parseQuery(input);
        LogUtils.dTag("@@share", "queryMap = " + params);

        // The target URL is taken from the raw input by ShareUrlUtils, not from the parsed map.
        String targetUrl = ShareUrlUtils.extractTargetUrl(input);
        LogUtils.dTag("@@share", "targetUrl = " + targetUrl);
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        // The token is resolved from the input, the URL and any shareToken query value together.
        return new ShareLinkParams(
                targetUrl,
                params.get("bindToastType"),
                params.get("bindToastMsg"),
                ShareUrlUtils.resolveShareToken(input, targetUrl, params.get("shareToken"))
        );
    }


    @Override
    public boolean handle(Context context, Object params)  {
        String rawParams = params == null ? null : String.valueOf(params);
        // Null or empty input returns false before parsing.
        if (TextUtils.isEmpty(rawParams)) {
            return false;
        }
        ShareLinkParams shareLinkParams = parseShareLink(rawParams);
        // A payload that cannot be parsed, or that has no target URL, is reported as unhandled.
        if (shareLinkParams == null || TextUtils.isEmpty(shareLinkParams.targetUrl)) {
            return false;
        }
        ActivityInviteShareLinkHandler.HandleResult inviteResult =
                ActivityInviteShareLinkHandler.handleInviteShareLink(
                        context,
                        rawParams,
                        () -> openShareAfterInvite(context, shareLinkParams)
                );
        // WAITING_CONFIG ends handling here with true and leaves the opening to the callback that
        // was passed in.
        if (inviteResult == ActivityInviteShareLinkHandler.HandleResult.WAITING_CONFIG) {
            return true;
        }
        // Any other invite result falls through to the referral recall check, which follows the
        // same pattern.
        ReferralRecallShareLinkHandler.HandleResult result =
                ReferralRecallShareLinkHandler.handleReferralLink(
                        context,
                        rawParams,
                        () -> openShareAfterRecall(context, shareLinkParams)
                );
        if (result == ReferralRecallShareLinkHandler.HandleResult.WAITING_CONFIG) {
            return true;
        }
        // Reached only when neither handler returned WAITING_CONFIG.
        openShareTarget(context, shareLinkParams);
        return true;
    }

    /**
     * Immutable holder. Every instance built by parseShareLink has a non-empty targetUrl.
     */
    public static final class ShareLinkParams {
        public final String targetUrl;
        @Nullable
        public final String bindToastType;
        @Nullable
        public final String bindToastMsg;
        @Nullable
        public final String shareToken;

        public ShareLinkParams(String targetUrl,
                               @Nullable String bindToastType,
                               @Nullable String bindToastMsg,
                               @Nullable String shareToken) {
            this.targetUrl = targetUrl;
            this.bindToastType = bindToastType;
            this.bindToastMsg = bindToastMsg;
            this.shareToken = shareToken;
        }
    }
}

/*
 * Runs a send-starlight flow. jump parses the params into ActionParams and checks the actor id,
 * the activity code and login. It then shows the month rank dialog for that actor, and the
 * dialog's confirm callback calls jumpAfterConfirm. That posts a card entry action with source
 * type SEND_STARLIGHT and reports through ResultCallback. On success, onResult gets buildParams'
 * map with "ok". Missing input, a failed request or an exception calls onError instead. When
 * requireLogin returns true, the flow ends with no callback at all.
 */
package com.prinorex.fansjcc.deeplink;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.request.GeneralActivityCardEntryActionReq;
import com.prinorex.fansjcc.data.response.CardActivityEntryResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.session.LoginManager;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析入参后弹出送星光半屏，确认后上报活动卡入口动作并回调结果。
 */
public class SendStarHelper {

    /**
     * Holds the raw fields from the params. Any field may be null; in jump the actor fields come
     * first and the celebrity fields serve as fallbacks.
     */
    public static class ActionParams {
        public String actorId;
        public String activityCode;
        public String actorName;
        public String actorAvatar;
        public String celebrityId;
        public String celebrityNickname;
        public String celebrityAvatar;
    }

    /**
     * Returns the input on empty text or a decoding error; URLDecoder also turns '+' into a space.
     */
    public final String decodeUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Returns null, not the last item, when every item is null or empty.
     */
    public final String firstNonEmpty(String... items) {
        if (items == null) {
            return null;
        }
        for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    public final String getJsonStringValue(JsonObject json, String key) {
        if (json == null || TextUtils.isEmpty(key) || !json.has(key) || json.get(key).isJsonNull()) {
            return null;
        }
        try {
            String value = json.get(key).getAsString();
            // Non-empty values are trimmed, so whitespace-only text becomes an empty string rather
            // than null; a JSON object value throws and gives null.
            return TextUtils.isEmpty(value) ? null : value.trim();
        } catch (Exception ignored) {
            return null;
        }
    }

    public final Map<String, String> parseQueryMap(String query) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int idx = pair.indexOf('=');
            // Drops pairs with no key or no value, as in "=5", "a=" or "a", where idx is 0, the
            // last index or -1.
            if (idx <= 0 || idx >= pair.length() - 1) {
                continue;
            }

            String key = decodeUrl(pair.substring(0, idx));
            String value = decodeUrl(pair.substring(idx + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        return map;
    }

    public final ActionParams parseParams(String raw) {
        ActionParams p = new ActionParams();
        if (TextUtils.isEmpty(raw)) {
            return p;
        }
        String text = raw.trim();
        // JSON is tried first. A parse error is logged, and the same text is then parsed as a
        // query string.
        if (text.startsWith("{")) {
            try {
                JsonObject json = new Gson().fromJson(text, JsonObject.class);
                if (json != null) {
                    p.actorId = getJsonStringValue(json, "actorId");
                    p.activityCode = getJsonStringValue(json, "activityCode");
                    p.actorName = getJsonStringValue(json, "actorName");
                    p.actorAvatar = getJsonStringValue(json, "actorAvatar");
                    p.celebrityId = getJsonStringValue(json, "celebrityId");
                    p.celebrityNickname = getJsonStringValue(json, "celebrityNickname");
                    p.celebrityAvatar = getJsonStringValue(json, "celebrityAvatar");
                    // A parsed JSON object returns here, so keys missing from it are never looked
                    // up in query form.
                    return p;
                }
            } catch (Exception e) {
                LogUtils2.error("SendStarHalfScreenPath", "parse json params fail: " + e.getMessage() + ", raw=" + text);
            }
        }
        Map<String, String> map = parseQueryMap(text);
        p.actorId = map.get("actorId");
        p.activityCode = map.get("activityCode");
        p.actorName = map.get("actorName");
        p.actorAvatar = map.get("actorAvatar");
        p.celebrityId = map.get("celebrityId");
        p.celebrityNickname = map.get("celebrityNickname");
        p.celebrityAvatar = map.get("celebrityAvatar");
        return p;
    }

    /**
     * The call is asynchronous: the result arrives later through BaseCallBack, in onSuccess3 or
     * onFailed, and only then is resultCallback notified.
     */
    public final void requestCardEntry(final String activityCode, final String actorId, final ResultCallback resultCallback) {
        GeneralActivityCardEntryActionReq req = new GeneralActivityCardEntryActionReq(
                activityCode,
                actorId,
                "SEND_STARLIGHT",
                null
        );
        ApiServices.getUserService().performCardEntryAction(req).enqueue(new BaseCallBack<CardActivityEntryResponse>() {
            @Override
            public void onSuccess3(CardActivityEntryResponse result) {
                Map<String, Object> params = buildParams(result, activityCode, actorId);
                notifyResultCallback(resultCallback, params, "ok");
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message becomes "action failed", so onError never receives empty
                // text from this path.
                String finalMsg = TextUtils.isEmpty(msg) ? "action failed" : msg;
                LogUtils2.error("SendStarHalfScreenPath", "generalActivityCardEntryAction failed: code=" + code + ", msg=" + finalMsg);
                notifyErrorCallback(resultCallback, finalMsg);
            }
        });
    }

    public final Map<String, Object> buildParams(CardActivityEntryResponse result, String activityCode, String actorId) {
        Map<String, Object> params = new HashMap<>();
        // A null body still counts as success and echoes the request values with the default
        // source type.
        if (result == null) {
            params.put("activityCode", activityCode);
            params.put("actorId", actorId);
            params.put("sourceType", "SEND_STARLIGHT");
            return params;
        }
        // Server values replace the request values only when they are non-empty. For example, an
        // empty activityCode in the result keeps the code that was sent. The remaining fields are
        // copied as returned and may be null.
        params.put("activityCode", firstNonEmpty(result.getActivityCode(), activityCode));
        params.put("actorId", firstNonEmpty(result.getActorId(), actorId));
        params.put("sourceType", firstNonEmpty(result.getSourceType(), "SEND_STARLIGHT"));
        params.put("orderNo", result.getOrderNo());
        params.put("payChannel", result.getPayChannel());
        params.put("changed", result.getChanged());
        params.put("bound", result.getBound());
        params.put("success", result.getSuccess());
        params.put("failReason", result.getFailReason());
        params.put("chanceResult", result.getChanceResult());
        return params;
    }

    public void jump(Activity context, String params, ResultCallback callback) {
        try {
            // Each early exit reports through onError with a short fixed reason.
            if (context == null) {
                notifyErrorCallback(callback, "no activity");
                return;
            }
            String raw = params == null ? null : params.trim();
            if (TextUtils.isEmpty(raw)) {
                notifyErrorCallback(callback, "missing params");
                return;
            }

            ActionParams actionParams = parseParams(raw);
            // Example: {"celebrityId":"8","activityCode":"A"} has no actorId, so "8" becomes the
            // actor id; both values must be non-empty to continue.
            String actorId = firstNonEmpty(actionParams.actorId, actionParams.celebrityId);
            String activityCode = actionParams.activityCode;
            if (TextUtils.isEmpty(actorId) || TextUtils.isEmpty(activityCode)) {
                LogUtils2.error("SendStarHalfScreenPath", "jump failed: missing actorId/activityCode, raw=" + raw);
                notifyErrorCallback(callback, "missing actorId/activityCode");
                return;
            }

            // When requireLogin returns true, the method returns without calling either callback.
            if (LoginManager.getInstance().requireLogin(context)) {
                return;
            }

            // The rank object only feeds the dialog the actor's id, name and avatar, with the
            // actor fields taking priority over the celebrity ones.
            GetMonthRankListResponse rank = new GetMonthRankListResponse();
            rank.setCelebrityId(actorId);
            rank.setCelebrityNickname(firstNonEmpty(actionParams.actorName, actionParams.celebrityNickname));
            rank.setCelebrityAvatar(firstNonEmpty(actionParams.actorAvatar, actionParams.celebrityAvatar));

            // The decor view anchors the dialog; a detached new View is the fallback when the
            // window is missing.
            View anchor = context.getWindow() != null ? context.getWindow().getDecorView() : null;
            if (anchor == null) {
                anchor = new View(context);
            }

            // The network request is made only from the confirm callback, which captures the
            // activityCode and actorId validated above.
            StarLightDialogs.showMonthRankDialogWithCallback(context, anchor, rank, null, () -> jumpAfterConfirm(activityCode, actorId, callback));
        } catch (Exception e) {
            // Catches exceptions raised while parsing, checking login or showing the dialog, and
            // reports them as "jump fail".
            LogUtils2.error("SendStarHalfScreenPath", "jump exception: " + e.getMessage());
            notifyErrorCallback(callback, "jump fail");
        }
    }

    public final void jumpAfterConfirm(final String activityCode, final String actorId,
                                       final ResultCallback resultCallback) {
        requestCardEntry(activityCode, actorId, resultCallback);
    }

    /**
     * Null callbacks are allowed; both notify helpers then do nothing.
     */
    public final void notifyResultCallback(ResultCallback callback, Map<String, Object> params, String message) {
        if (callback == null) {
            return;
        }
        callback.onResult(params, message);
    }

    public final void notifyErrorCallback(ResultCallback callback, String message) {
        if (callback == null) {
            return;
        }
        callback.onError(message);
    }

    public interface ResultCallback {

        /**
         * from receives the message, which is "ok" on this class's success path.
         */
        void onResult(Map<String, Object> params, String from);

        /**
         * message is never empty from this class: it is a fixed reason, the server message or
         * "action failed".
         */
        void onError(String message);
    }
}

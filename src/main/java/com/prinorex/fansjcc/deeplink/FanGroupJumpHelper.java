/*
 * Resolves a fan group from a deep-link payload, given either as a JSON object or as an ampersand
 * query string, and opens the fan group detail screen after a login check and a member status
 * request. The parsing helpers feed buildGroupTarget, which yields a Long groupId and an optional
 * celebrityId. The join flows call ApplyJoinRepository and branch on result codes. Code 40002
 * leads to a bottom sheet whose confirm runs joinFanGroupDirect, and 40004 reports the last-leave
 * and rejoin times. Dialog actions may finish FansTeamDetailActivity, and a successful join asks
 * an open HomePageActivity to refresh its fans group data.
 */
package com.prinorex.fansjcc.deeplink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ExtraCallBack;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.MyFansGroupStatusResp;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.repository.ApplyJoinRepository;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import kotlin.Unit;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class FanGroupJumpHelper {

    /**
     * groupId stays null when the payload has no parsable numeric groupId, and celebrityId may be
     * null.
     */
    public static final class FanGroupTarget {
        public Long groupId;
        public String celebrityId;
    }

    public static void openFanGroupDetail(@Nullable Context context, @Nullable String rawParams) {
        // A null context, a non-Activity context or a finishing activity stops the jump here.
        Activity activity = asActivity(context);
        if (activity == null) {
            return;
        }
        // A true result from requireLogin ends this call; nothing here retries the jump
        // afterwards.
        if (LoginManager.getInstance().requireLogin(activity)) {
            return;
        }

        FanGroupTarget target = buildGroupTarget(rawParams);
        // Without a numeric groupId no request is sent and nothing opens.
        if (target.groupId == null) {
            return;
        }

        // The status request runs before any screen opens. On failure only the server message is
        // toasted and the detail screen is not launched.
        ApiServices.getUserService().getMyFansGroupStatus(target.groupId, target.celebrityId).enqueue(new BaseCallBack<MyFansGroupStatusResp>() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils2.showShort(message);
            }

            @Override
            public void onSuccess3(MyFansGroupStatusResp response) {
                // A null response still opens the detail screen for the parsed groupId.
                if (response == null || response.getMemberStatus() == 1) {
                    FansTeamDetailActivity.launch(activity, target.groupId);
                } else {
                    FansTeamDetailActivity.launch(activity, target.groupId);
                }
            }
        });
    }

    /**
     * For example, "groupId=12&celebrityId=a" gives groupId 12 and celebrityId "a", while
     * "groupId=x" gives a null groupId.
     */
    public static FanGroupTarget buildGroupTarget(@Nullable String rawParams) {
        Map<String, String> paramsMap = parseGroupParams(rawParams);
        FanGroupTarget target = new FanGroupTarget();
        target.groupId = parseLongOrNull(paramsMap.get("groupId"));
        target.celebrityId = paramsMap.get("celebrityId");
        return target;
    }

    /**
     * A member is copied only when it is present, not JSON null and not empty. getAsString turns a
     * number such as 12 into "12", so a numeric groupId in JSON still works. A nested object or
     * array makes getAsString throw, and parseGroupParams catches that.
     */
    public static void putJsonString(Map<String, String> paramsMap, JsonObject jsonObject, String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            String value = jsonObject.get(key).getAsString();
            if (!TextUtils.isEmpty(value)) {
                paramsMap.put(key, value);
            }
        }
    }

    /**
     * The input is split on '&', and each pair is split at its first '=', so "k=a=b" gives the
     * value "a=b". Decoding happens after the split, which lets an encoded %26 stay inside a
     * value. A later duplicate key overwrites an earlier one. For example, "a=1&b=&=2&a=3" yields
     * only a=3.
     */
    public static Map<String, String> parseQueryMap(String input) {
        Map<String, String> paramsMap = new HashMap<>();
        if (TextUtils.isEmpty(input)) {
            return paramsMap;
        }
        String[] pairs = input.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int index = pair.indexOf('=');
            // An index of -1 (no '=') or 0 (empty key) is skipped, and an '=' in the last position
            // means an empty value.
            if (index <= 0 || index >= pair.length() - 1) {
                continue;
            }
            String key = decodeUrl(pair.substring(0, index));
            String value = decodeUrl(pair.substring(index + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                paramsMap.put(key, value);
            }
        }
        return paramsMap;
    }

    /**
     * After trimming, a leading '{' selects JSON parsing; anything else is treated as a query
     * string. Malformed JSON returns an empty map and does not fall back to the query parser.
     */
    public static Map<String, String> parseGroupParams(@Nullable String rawParams) {
        Map<String, String> paramsMap = new HashMap<>();
        if (TextUtils.isEmpty(rawParams)) {
            return paramsMap;
        }
        String input = rawParams.trim();
        if (input.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(input, JsonObject.class);
                if (jsonObject != null) {
                    putJsonString(paramsMap, jsonObject, "groupId");
                    putJsonString(paramsMap, jsonObject, "celebrityId");
                }
            } catch (Exception ignored) {
            }
            return paramsMap;
        }
        return parseQueryMap(input);
    }

    /**
     * The value is trimmed first, so " 42 " gives 42. Non-numeric text, or a number outside the
     * long range, gives null.
     */
    public static Long parseLongOrNull(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Uses UTF-8 decoding, so '+' becomes a space. A malformed escape such as a lone '%' makes
     * URLDecoder throw, and the raw text is returned instead.
     */
    public static String decodeUrl(String value) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception ignored) {
            return value;
        }
    }

    /**
     * Only String values under lastLeaveTime and joinGroupAgainTime are copied. A payload that is
     * not a Map, or that holds other types, leaves those fields unset.
     */
    public static FansGroupNoFollowResponse parseLeaveInfo(@Nullable Object noFollowObj) {
        FansGroupNoFollowResponse model = new FansGroupNoFollowResponse();
        if (!(noFollowObj instanceof Map)) {
            return model;
        }
        Map<?, ?> map = (Map<?, ?>) noFollowObj;
        Object last = map.get("lastLeaveTime");
        Object again = map.get("joinGroupAgainTime");
        if (last instanceof String) {
            model.setLastLeaveTime((String) last);
        }
        if (again instanceof String) {
            model.setJoinGroupAgainTime((String) again);
        }
        return model;
    }

    /**
     * Calls applyJoin with null as the second argument. On success it toasts the message and
     * refreshes the home page when that is the current activity. A plain failure with a message
     * shows a notice dialog whose action finishes the team detail screen; a failure without a
     * message shows nothing.
     */
    public static void joinFanGroup(Activity activity, Long groupId) {
        ApplyJoinRepository repository = new ApplyJoinRepository();
        repository.applyJoin(groupId, null, new ExtraCallBack<Object>() {
            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper2.showNoticeActionDialog(activity, message, () -> finishTeamDetail(activity));
                }
            }

            @Override
            public void onSuccess(Object data, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShort(message);
                }
                refreshHomePage(activity);
            }

            @Override
            public void onFailedWithData(int code, Object data, String message) {
                // 40002 carries profile data for a bottom sheet; confirming that sheet runs
                // joinFanGroupDirect.
                if (code == 40002) {
                    FansGroupNoFollowResponse resp = buildJoinResponse(data, message, groupId);
                    showJoinSuccess(activity, resp);
                } else if (code == 40004) {
                    // 40004 carries the leave times shown in the dialog; its action also finishes
                    // the team detail screen.
                    FansGroupNoFollowResponse noFollowResp = leaveResponseFrom(data);
                    DialogHelper2.showInfoActionDialog(activity, "暂时无法加团", "您最后一次退出粉丝团的时间为：\n"
                            + noFollowResp.getLastLeaveTime() + "\n您下次可以加入粉丝团的时间为：\n"
                            + noFollowResp.getJoinGroupAgainTime() + " 之后", () -> finishTeamDetail(activity));
                } else if (!TextUtils.isEmpty(message)) {
                    // Any other code shows its message, or nothing when the message is empty.
                    DialogHelper2.showNoticeActionDialog(activity, message, () -> finishTeamDetail(activity));
                }
            }
        });
    }

    /**
     * 直接加团：不弹确认/成功弹窗，仅处理成功提示与错误弹窗。
     */
    public static void joinFanGroupDirect(Activity activity, Long groupId) {
        // Passes 1 as the second argument and uses info dialogs with no finish action, so the
        // current screen stays open. Code 40002 gets no special handling here and falls into the
        // message dialog.
        ApplyJoinRepository repository = new ApplyJoinRepository();
        repository.applyJoin(groupId, 1, new ExtraCallBack<Object>() {
            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper2.showInfoDialog(activity, null, message);
                }
            }

            @Override
            public void onSuccess(Object data, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShort(message);
                }
                refreshHomePage(activity);
            }

            @Override
            public void onFailedWithData(int code, Object data, String message) {
                // Shows the same leave-time text as joinFanGroup, without the finish action.
                if (code == 40004) {
                    FansGroupNoFollowResponse noFollowResp = leaveResponseFrom(data);
                    DialogHelper2.showInfoDialog(activity, "暂时无法加团", "您最后一次退出粉丝团的时间为：\n"
                            + noFollowResp.getLastLeaveTime() + "\n您下次可以加入粉丝团的时间为：\n"
                            + noFollowResp.getJoinGroupAgainTime() + " 之后");
                } else if (!TextUtils.isEmpty(message)) {
                    DialogHelper2.showInfoDialog(activity, null, message);
                }
            }
        });
    }

    /**
     * Delegates to parseLeaveInfo with no further logic.
     */
    public static FansGroupNoFollowResponse leaveResponseFrom(Object noFollowObj) {
        return parseLeaveInfo(noFollowObj);
    }

    /**
     * Delegates to buildJoinResponse with no further logic.
     */
    public static FansGroupNoFollowResponse joinResponseFrom(Object data, String message, Long groupId) {
        return buildJoinResponse(data, message, groupId);
    }

    @Nullable
    public static Activity asActivity(@Nullable Context context) {
        // Casting a non-Activity context throws ClassCastException, which is caught and turned
        // into null. A null context casts without error and is rejected by the explicit null
        // check.
        try {
            Activity activity = (Activity) context;
            return (activity == null || activity.isFinishing()) ? null : activity;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Confirm opens the celebrity home page carrying the pending group, and cancel finishes the
     * team detail screen. The title and button texts come from R.string resources.
     */
    public static void showJoinConfirm(Activity activity, Long groupId, @Nullable String celebrityId) {
        DialogHelper.createRoundedCommonDialog(
                activity,
                activity.getString(R.string.n5),
                activity.getString(R.string.l5),
                activity.getString(R.string.m5),
                activity.getString(R.string.k5),
                true,
                new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        openHomePageForGroup(activity, groupId, celebrityId);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finishTeamDetail(activity);
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Finishes only a FansTeamDetailActivity that is not already finishing. The Unit return type
     * lets this call serve as the body of the action lambdas passed to DialogHelper2.
     */
    public static Unit finishTeamDetail(Activity activity) {
        if (activity instanceof FansTeamDetailActivity && !activity.isFinishing()) {
            activity.finish();
        }
        return null;
    }

    /**
     * Uses the given celebrityId, or else the one from the team info cached under
     * String.valueOf(groupId). When neither gives an id, it toasts R.string.tj and opens nothing.
     */
    public static void openHomePageForGroup(Activity activity, Long groupId, @Nullable String celebrityId) {
        if (groupId == null) {
            return;
        }
        String resolvedCelebrityId = celebrityId;
        if (TextUtils.isEmpty(resolvedCelebrityId)) {
            TeamMoreInfoBean teamInfo = ShareUtils.getCachedTeamInfo(String.valueOf(groupId));
            if (teamInfo != null) {
                resolvedCelebrityId = teamInfo.getCelebrityId();
            }
        }
        if (TextUtils.isEmpty(resolvedCelebrityId)) {
            ToastUtils2.showShort(activity.getString(R.string.tj));
            return;
        }

        // HomePageActivity receives HomePageParams(null, id, 2) plus the groupId as a
        // pending-apply extra. The new screen is started before the team detail screen is
        // finished.
        Intent intent = new Intent(activity, HomePageActivity.class);
        intent.putExtra("params", new HomePageParams(null, resolvedCelebrityId, 2));
        intent.putExtra("extra_fan_club_pending_apply_group_id", groupId);
        activity.startActivity(intent);
        finishTeamDetail(activity);
    }

    /**
     * Refreshes only when the passed activity is itself a HomePageActivity; from any other screen
     * this does nothing.
     */
    public static void refreshHomePage(Activity activity) {
        refreshHomePageIfOpen(activity);
    }

    public static void refreshHomePageIfOpen(Activity activity) {
        if (activity instanceof HomePageActivity) {
            HomePageActivity homePageActivity = (HomePageActivity) activity;
            homePageActivity.scheduleFansGroupRefresh();
        }
    }

    /**
     * The message and groupId arguments are always set first. When data is a Map, String values
     * fill avatar, nickname, groupName and celebrityId, and any Number under groupId overrides the
     * argument, so a Double 12.0 becomes 12.
     */
    public static FansGroupNoFollowResponse buildJoinResponse(@Nullable Object data, @Nullable String message, Long groupId) {
        FansGroupNoFollowResponse resp = new FansGroupNoFollowResponse();
        resp.setMessage(message);
        resp.setGroupId(groupId);

        if (!(data instanceof Map)) {
            return resp;
        }

        Map<?, ?> map = (Map<?, ?>) data;
        Object avatar = map.get("avatar");
        Object nickname = map.get("nickname");
        Object groupName = map.get("groupName");
        Object dataGroupId = map.get("groupId");
        Object celebrityId = map.get("celebrityId");

        if (avatar instanceof String) {
            resp.setAvatar((String) avatar);
        }
        if (nickname instanceof String) {
            resp.setNickname((String) nickname);
        }
        if (groupName instanceof String) {
            resp.setGroupName((String) groupName);
        }
        if (dataGroupId instanceof Number) {
            resp.setGroupId(((Number) dataGroupId).longValue());
        }
        if (celebrityId instanceof String) {
            resp.setCelebrityId((String) celebrityId);
        }

        return resp;
    }

    /**
     * A null activity or response shows nothing. groupId is captured once from the response, so
     * the confirm button joins that group directly, and the cancel button only dismisses the
     * sheet.
     */
    public static void showJoinSuccess(Activity activity, @Nullable FansGroupNoFollowResponse resp) {
        if (activity == null || resp == null) {
            return;
        }
        final Long groupId = resp.getGroupId();
        DialogHelper2.showBottomSheet(
                activity,
                resp.getNickname(),
                resp.getAvatar(),
                resp.getMessage(),
                new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        if (groupId != null) {
                            joinFanGroupDirect(activity, groupId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }
        );
    }
}

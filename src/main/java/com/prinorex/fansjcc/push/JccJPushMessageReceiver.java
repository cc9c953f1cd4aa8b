/*
 * Receives push SDK callbacks. It saves the registration id, logs alias, tag, mobile-number and
 * connection results, and routes a tapped notification by parsing its extras JSON. A tap reads the
 * numeric "type" and a flat string map of the extras. It then opens a rich-text page (type 2), a
 * router URL (type 1), or a named page, private chat or app link (type 3). A missing type, a type
 * with no handled target, or a thrown exception all end on the main screen. Custom pass-through
 * messages become a local notification, and isNeedShowNotification lets the private IM helper take
 * over its own notifications.
 */
package com.prinorex.fansjcc.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.privateimpush.AtMentionHelper;
import com.prinorex.fansjcc.privateimpush.CouponPopupHelper;
import com.prinorex.fansjcc.privateimpush.PrivateImChatPush;
import com.prinorex.fansjcc.session.AppLinkManager;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.activity.message_center.RichTextActivity;
import com.prinorex.fansjcc.activity.starlight.HomeStarLightHonorRankActivity;
import com.prinorex.fansjcc.data.message.JPushJumpType3Params;
import com.prinorex.fansjcc.jump.WrapIntent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JccJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushMessageReceiver";
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        LogUtils.dTag(TAG,  "onRegister - registrationId: " + registrationId);
        // Persists the id the SDK assigned to this device so other code can read it from
        // PreferenceStore.
        PreferenceStore.setRegisterId(registrationId);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        //JPush 别名 注册回调
        LogUtils.dTag(TAG,  "onAliasOperatorResult - alias: " + jPushMessage.getAlias());

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        LogUtils.dTag(TAG,  "onMobileNumberOperatorResult - mobileNumber: " + jPushMessage.getMobileNumber());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.dTag(TAG,  "onCheckTagOperatorResult - tags: " + jPushMessage.getTags());
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.dTag(TAG,  "onTagOperatorResult - tags: " + jPushMessage.getTags());
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        LogUtils.dTag(TAG,  "onConnected - :设备在线 " + " = " + connected);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // The badge is cleared before any routing, so it is cleared even when the handling below
        // throws.
        CouponPopupHelper.INSTANCE.clearBadge(context);

        LogUtils.dTag(TAG,  "onNotifyMessageOpened " +
                "- title: " + notificationMessage.notificationTitle +
                ", content: " + notificationMessage.notificationContent +
                ", extras: " + notificationMessage.notificationExtras);
        // Any exception from parsing or routing is caught here, and the user still lands on the
        // main screen; a non-numeric type such as "abc" failing in Integer.parseInt is one
        // example.
        try {
            handleNotifyMessageOpened(context, notificationMessage);
        } catch (Exception e) {
            LogUtils.e(TAG, "onNotifyMessageOpened failed: " + e.getMessage(), e);
            openMainAsRootIfNeeded(context);
        }

    }
    // 通知点击处理逻辑
    private void handleNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // parseType yields null when the extras are not a JSON object or have no "type" key, while
        // parseExtras yields an empty map instead of failing.
        String typeString = parseType(notificationMessage.notificationExtras);
        Map<String, String> paramMap = parseExtras(notificationMessage.notificationExtras);

        if (typeString == null) {
            openMainAsRootIfNeeded(context);
            return;
        }

        // A non-numeric type throws NumberFormatException here, and the caller's catch turns that
        // into opening the main screen.
        int type = Integer.parseInt(typeString);

        // type=2：打开富文本页；type=1：UrlRouter 路由
        if (!paramMap.isEmpty()) {
            // Each early branch needs both the matching type and a non-empty target. For example,
            // type 2 without newPage falls through to the switch, whose default case just opens
            // main.
            if (type == 2 && !TextUtils.isEmpty(paramMap.get("newPage"))) {
                String newPage = paramMap.get("newPage");
                parseExtras(notificationMessage.notificationExtras);
                openRichTextPage(context, newPage);
                return;
            } else if (type == 1 && !TextUtils.isEmpty(paramMap.get("appJumpUrl"))) {
                // Main is started first so the routed page sits above it and back returns to main.
                openMainAsRootIfNeeded(context);
                UrlRouter.getInstance().route(context,paramMap.get("appJumpUrl"),null);
                return;
            }
        }


        // Only type 3 has its own handling here; any other type, including 1 or 2 whose target was
        // missing, opens the main screen.
        switch (type) {
            case 3:
                // newPage 存在时跳转到星光榜/圈子/私聊页
                String newPage = paramMap.get("newPage");
                // A recognised newPage wins, while an unknown value falls through to the
                // appJumpUrl handling below.
                if (!TextUtils.isEmpty(newPage) && handleNewPageRoute(context, newPage, paramMap)) {
                    return;
                }
                // The same extras are parsed again, once into the typed params to read appJumpUrl
                // and once to flatten the nested appJumpParams object into a map.
                JPushJumpType3Params typeExtras = new Gson().fromJson(notificationMessage.notificationExtras, JPushJumpType3Params.class);
                Map<String, String> extraImMap = extractAppJumpParams(notificationMessage.notificationExtras);
                String jumpAppUrl = typeExtras != null ? typeExtras.getAppJumpUrl() : null;
                // Private chat URLs open the chat directly. Other URLs mark the chat and any
                // @mention read, cancel the matching notification, and go through the app-link
                // handler.
                if (PrivateImChatPush.isPrivateImPush(jumpAppUrl)) {
                    PrivateImChatPush.fillAvatarParams(jumpAppUrl, paramMap, extraImMap);
                    openPrivateChatPage(context, extraImMap);
                } else {
                    PrivateImChatPush.fillAvatarParams(jumpAppUrl, paramMap, extraImMap);
                    PrivateImChatPush.markPrivateChatRead(jumpAppUrl,extraImMap);
                    // userId is preferred as the key for the notification to cancel, falling back
                    // to peerUserId when userId is absent.
                    String cancelKey = extraImMap.get("userId") != null ? "userId" : "peerUserId";
                    PrivateImChatPush.cancelNotification(context, extraImMap.get(cancelKey));
                    AtMentionHelper.markAtMentionRead(jumpAppUrl, extraImMap);
                    // The app-link handler receives a string of the form jumpAppUrl=<url with the
                    // appJumpParams appended as query parameters>.
                    String jumpUrlWIthParam = "jumpAppUrl=" + ShareUtils.appendQueryParams(jumpAppUrl, extraImMap);
                    openMainAsRootIfNeeded(context);
                    AppLinkManager.getInstance().handleAppLink(context, jumpUrlWIthParam);
                }
                return;
            default:
                openMainAsRootIfNeeded(context);
                return;
        }

    }

    /** 打开主页作为 task 根，保证系统返回键回到主页 */
    private void openMainAsRootIfNeeded(Context context) {
        // Does nothing when the main activity is already visible, so an existing main screen is
        // not recreated.
        if (AppLifecycleCallbacks.mainActivityVisible) {
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context such as this
        // receiver's, and CLEAR_TASK makes main the new root of that task.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
    }

    /** 未登录跳登录页；已登录跳主页「我的」对应二级分类 */
    private void openMineCirclePage(Context context) {
        // Logged-out users get main as root with the login screen on top, instead of the fan-club
        // tab.
        if (!LoginManager.getInstance().isLoggedIn()) {
            openMainAsRootIfNeeded(context);
            Navigator.openLogin(context);
            return;
        }
        Intent homeIntent = new Intent(context, MainActivity.class);
        // Tab index 3 plus the sub-tab extra tell MainActivity which tab to show, and CLEAR_TOP
        // removes activities above an existing main instance in the task.
        homeIntent.putExtra("target_tab", 3);
        homeIntent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_FAN_CLUB);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(homeIntent);
    }

    /**
     * Returns true when newPage names one of the handled pages, so the caller stops; false lets
     * type 3 continue with appJumpUrl.
     */
    private boolean handleNewPageRoute(Context context, String newPage, Map<String, String> paramMap) {
        if ("starlight_rewards_page".equals(newPage)) {
            openStarlightRewardsPage(context);
            return true;
        }
        if ("mine_circle_page".equals(newPage)) {
            openMineCirclePage(context);
            return true;
        }
        if ("private_im_chat".equals(newPage)
                || "private_im_chat".equals(newPage)) {
            // The flat top-level extras map is passed as is, so peer id, name and avatar come from
            // top-level extras keys.
            openPrivateChatPage(context, paramMap);
            return true;
        }
        return false;
    }

    // 跳转私聊页面
    private void openPrivateChatPage(Context context, Map<String, String> paramMap) {
        // Each field takes the first non-empty value among the listed keys; with userId "42" and
        // no peerUserId, the peer id is "42".
        String peerUserId = firstExtra(paramMap, "peerUserId", "userId");
        String peerName = firstExtra(paramMap, "title", "peerName", "nickname");
        String peerAvatar = firstExtra(paramMap,
                "senderAvatar", "avatar", "peerAvatar");
        // When the private-chat UI is already showing, the push is handed over without touching
        // the task stack.
        if (PrivateImChatPush.isOnPrivateImUi()) {
            PrivateImChatPush.handlePushOpen(context, peerUserId, peerName, peerAvatar);
            return;
        }
        openMainAsRootIfNeeded(context);
        // A false result from handlePushOpen sends the user to the login screen, with main already
        // placed beneath it.
        if (!PrivateImChatPush.handlePushOpen(context, peerUserId, peerName, peerAvatar)) {
            Navigator.openLogin(context);
        }
    }

    /**
     * Returns null for a null map or when no key has a non-empty value, and a found value is
     * trimmed, so " 7 " becomes "7".
     */
    private static String firstExtra(Map<String, String> map, String... keys) {
        if (map == null || keys == null) {
            return null;
        }
        for (String key : keys) {
            String value = map.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
        }
        return null;
    }

    private void openRichTextPage(Context context, String newPage) {
        // When main is visible, the rich-text page is opened directly on top of it.
        if (AppLifecycleCallbacks.mainActivityVisible) {
            RichTextActivity.openRichText(context, newPage);
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent richTextIntent = new Intent(context, RichTextActivity.class);
        richTextIntent.putExtra("newPage", newPage);

        // A single startActivities call makes main the root with the rich-text page above it, so
        // back from rich text returns to main.
        context.startActivities(new Intent[]{mainIntent, richTextIntent});
    }

    // 跳转星光榜页面
    private void openStarlightRewardsPage(Context context) {
        // Same login gate as the fan-club page: main as root, then the login screen.
        if (!LoginManager.getInstance().isLoggedIn()) {
            openMainAsRootIfNeeded(context);
            Navigator.openLogin(context);
            return;
        }
        if (AppLifecycleCallbacks.mainActivityVisible) {
            Navigator.openHonorRankWithFlag(context, true);
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // When main is not visible, main becomes the task root and the rank page is stacked above
        // it in one call.
        Intent rankIntent = WrapIntent.create(context, HomeStarLightHonorRankActivity.class);
        rankIntent.putExtra("extra_show_my_star_light_after_enter", true);
        context.startActivities(new Intent[]{mainIntent, rankIntent});
    }

    /**
     * 从 extras 提取 appJumpParams 为 Map，仅保留非空字段
     */
    public static Map<String, String> extractAppJumpParams(String extras) {
        // Never returns null: bad JSON, a non-object root, or a missing or non-object
        // appJumpParams all give an empty map.
        Map<String, String> map = new HashMap<>();
        try {
            JsonObject root = JsonParser.parseString(extras).getAsJsonObject();
            if (root == null || !root.has("appJumpParams")
                    || !root.get("appJumpParams").isJsonObject()) {
                return map;
            }
            JsonObject appJumpParams = root.getAsJsonObject("appJumpParams");
            for (String key : appJumpParams.keySet()) {
                // Empty keys and JSON nulls are skipped, and values that convert to an empty
                // string are dropped too, so {"a":""} adds nothing.
                if (TextUtils.isEmpty(key) || appJumpParams.get(key) == null || appJumpParams.get(key).isJsonNull()) {
                    continue;
                }
                String value = jsonElementAsString(appJumpParams.get(key));
                if (!TextUtils.isEmpty(value)) {
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "extractAppJumpParams failed: " + e.getMessage(), e);
        }
        return map;
    }

    /**
     * Strings come back unquoted, other primitives as their JSON text (42 gives "42", true gives
     * "true"), and objects or arrays as compact JSON.
     */
    private static String jsonElementAsString(JsonElement el) {
        if (el == null || el.isJsonNull()) {
            return null;
        }
        if (el.isJsonPrimitive()) {
            JsonPrimitive p = el.getAsJsonPrimitive();
            return p.isString() ? p.getAsString() : p.toString();
        }
        return el.toString();
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        LogUtils.dTag(TAG,  "onMultiActionClicked - intent: " + intent.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // Arrival only logs the message and checks permission; routing happens only when the
        // notification is tapped.
        LogUtils.dTag(TAG,  "onNotifyMessageArrived - title: " + notificationMessage.notificationTitle +
                ", content: " + notificationMessage.notificationContent +
                ", extras: " + notificationMessage.notificationExtras);
        LogUtils.dTag(TAG,  "onNotifyMessageArrived - toString: " + notificationMessage.toString());

        // 检查通知权限
        boolean notificationEnabled = CouponPopupHelper.INSTANCE.isNotificationEnabled(context);
        // Only a warning is logged; the arrival is handled the same way whether notifications are
        // enabled or not.
        if (!notificationEnabled) {
            LogUtils.w(TAG, "通知权限未授予，通知可能无法展示");
        }


    }
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.dTag(TAG,  "onMessage - message: " + customMessage.message +
                ", extras: " + customMessage.extra);
        handleCustomMessage(context, customMessage);
    }

    /**
     * 处理自定义消息（透传消息），以通知栏展示
     */
    private void handleCustomMessage(Context context, CustomMessage customMessage) {
        // The whole body is wrapped, so a failure while building or showing the notification is
        // logged instead of escaping the receiver callback.
        try {
            String title = customMessage.title;
            String message = customMessage.message;
            String extrasJson = customMessage.extra;

            // 如果标题为空，使用默认标题
            if (TextUtils.isEmpty(title)) {
                title = "新消息";
            }

            // 从 extras 中解析自定义参数
            Map<String, String> extraMap = null;
            // extraMap stays null when extras are empty. It becomes an empty map when they are not
            // valid JSON, because parseExtras catches its own errors, and then the channel is
            // still the default.
            String channelId = "jcc_push_default"; // 默认渠道，使用 push 通道

            if (!TextUtils.isEmpty(extrasJson)) {
                try {
                    extraMap = parseExtras(extrasJson);
                    // 确定通知渠道
                    channelId = determineChannelId(extraMap);
                } catch (Exception e) {
                    LogUtils.e(TAG, "解析 extras 失败: " + e.getMessage());
                }
            }

            // 使用通知栏展示自定义消息
            CouponPopupHelper.INSTANCE.showNotification(
                    context,
                    title,
                    message,
                    channelId,
                    CouponPopupHelper.INSTANCE.getDefaultAction(),
                    extraMap,
                    true,  // 显示通知栏
                    true   // showBadge: 显示角标
            );
        } catch (Exception e) {
            LogUtils.e(TAG, "处理自定义消息失败: " + e.getMessage(), e);
        }
    }

    /**
     * 确定通知渠道
     */
    private String determineChannelId(Map<String, String> extraMap) {
        // 统一使用默认推送渠道
        return "jcc_push_default";
    }

    /**
     * 解析 extras JSON 字符串为 Map
     */
    private Map<String, String> parseExtras(String extrasJson) {
        // Flattens a top-level JSON object: primitives become their string value, nested objects
        // and arrays become their JSON text, and JSON nulls are omitted. Invalid JSON yields an
        // empty map.
        Map<String, String> map = new HashMap<>();
        try {
            JsonObject extras = JsonParser.parseString(extrasJson).getAsJsonObject();
            Iterator<String> keys = extras.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                if (extras.get(key) != null && !extras.get(key).isJsonNull()) {
                    try {
                        if (extras.get(key).isJsonPrimitive()) {
                            map.put(key, extras.get(key).getAsString());
                        } else {
                            map.put(key, extras.get(key).toString());
                        }
                    } catch (Exception e) {
                        // If getAsString fails for a value, its raw JSON text is stored instead.
                        map.put(key, extras.get(key).toString());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "解析 extras JSON 失败: " + e.getMessage());
        }
        return map;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        LogUtils.dTag(TAG,  "onNotifyMessageDismiss - message: " + notificationMessage.notificationContent);
    }
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        // Delegates unchanged to the SDK's default notification.
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public boolean isNeedShowNotification(Context context, NotificationMessage message, String processName) {
        // When the private IM helper reports it showed the notification itself, returning false
        // stops the SDK from showing a second one.
        if (PrivateImChatPush.showPrivateImNotification(context, message)) {
            return false;
        }
        return super.isNeedShowNotification(context, message, processName);
    }

    private String parseType(String jsonStr) {
        try {
            JsonObject jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
            // Non-string primitives convert too, so {"type":3} gives "3"; a missing key or
            // non-object extras throws and returns null.
            return jsonObject.get("type").getAsString();
        } catch (Exception e) {
            LogUtils.e(TAG, "解析 extras JSON 失败: " + e.getMessage());
            return null;
        }
    }

    private int parseIntSafely(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

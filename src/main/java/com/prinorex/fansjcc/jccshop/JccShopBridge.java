/*
 * Exposes native services to a shop web page through JavaScript interface methods named
 * jcc_shop_*, each taking a params string and a callbackId. Every entry point logs its call and
 * then posts its work to mainHandler, because WebView calls these methods off the main thread
 * while the work touches views and activities. Work methods answer through successCallback,
 * failCallback or postCallback, which post sendCallback to run
 * window.jcc_shop_callback(callbackId, {code, data, msg}) in the page, with 200 for success and
 * 500 for failure. The permission, upload and pay callback classes in this package reply through
 * the static wrappers. Scanning is split between scanCode and onScanResult, linked by
 * pendingCallbackId.
 */
package com.prinorex.fansjcc.jccshop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.activity.zxing.MultiFormatScanActivity;
import com.prinorex.fansjcc.data.picture.PictureSelectorParams;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.pay.WxPayer;
import com.prinorex.fansjcc.picture.InvisiblePermissionFragment;
import com.prinorex.fansjcc.share.ShareListener;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.share.ShareContent;
import com.king.camera.scan.CameraScan;
import com.luck.picture.lib.config.SelectMimeType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * JCC Shop网页通信桥接类
 */
public class JccShopBridge {
    /**
     * A single Gson instance is used both to parse incoming params and to serialize every callback
     * payload.
     */
    public Gson gson = new Gson();
    public final WebView webView;
    public final TitleBarView titleBar;
    /**
     * Bound to the main looper; all entry-point work and every callback script run on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by scanCode and read by onScanResult. It is not cleared after a result, so it keeps
     * the last scan's id until the next scan overwrites it.
     */
    public String pendingCallbackId; // 保存扫码回调ID

    public JccShopBridge(WebView webView, TitleBarView titleBar) {
        this.webView = webView;
        this.titleBar = titleBar;
    }

    /**
     * 初始化方法 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_init(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_init: params=" + params + ", callbackId=" + callbackId);
        // initWithToken reads login state on the main thread and answers with either the token
        // data or a not-logged-in failure.
        mainHandler.post(() -> initWithToken(callbackId));
    }

    /**
     * Entry point for opening a native page; params should be a JSON object with a url field,
     * which pushNativePage hands to the router.
     */
    @JavascriptInterface
    public void jcc_shop_push_native_page(String params, String callbackId) {
        Log.d("JccShopBridge", "jcc_shop_push_native_page: params=" + params + ", callbackId=" + callbackId);
        mainHandler.post(() -> pushNativePage(params, callbackId));
    }

    /**
     * 打开相册 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_photo(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_photo: params=" + params + ", callbackId=" + callbackId);
        // Only the action sheet opens here. The callback is sent later by ImageChooseCallback once
        // the picker's upload finishes or fails.
        mainHandler.post(() -> choosePhoto(callbackId));
    }

    /**
     * 选择视频 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_video(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_video: params=" + params + ", callbackId=" + callbackId);
        // As with photos, the answer comes later from ImageUploadCallback, not from this call.
        mainHandler.post(() -> chooseVideo(callbackId));
    }

    /**
     * title bar配置 - 供H5调用
     * @param params 含 bgColor 的JSON
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_title_bar_config(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_title_bar_config: params=" + params + ", callbackId=" + callbackId);
        // setTitleBarBackground takes params first, unlike wxPay and share, which take callbackId
        // first.
        mainHandler.post(()-> setTitleBarBackground(params, callbackId));
    }


    /**
     * 刷新token - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_refresh_token(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_refresh_token: params=" + params + ", callbackId=" + callbackId);
        // refreshToken returns no new token: it answers with a failure, then logs the user out and
        // opens the login page.
        mainHandler.post(()-> refreshToken(callbackId));
    }

    /**
     * 关闭webview页面 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_close(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_close: params=" + params + ", callbackId=" + callbackId);
        // closeWebView goes back in the WebView history when it can and otherwise finishes the
        // hosting activity.
        mainHandler.post(()-> closeWebView(callbackId));
    }

    /**
     * 拉起支付 - 供H5调用
     * @param params 支付参数
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_wxpay(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_wxpay: params=" + params + ", callbackId=" + callbackId);
        // The argument order is swapped here: callbackId first, then params.
        mainHandler.post(()-> wxPay(callbackId, params));
    }


    /**
     * 分享好友 - 供H5调用
     * @param params 分享参数
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_share(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_share: params=" + params + ", callbackId=" + callbackId);
        // share validates the activity and JSON before doShare builds the content and opens the
        // dialog.
        mainHandler.post(()-> share(callbackId, params));
    }


    /**
     * 请求相机权限 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_camera_permission(String params, String callbackId) {
        LogUtils2.debug("JccShopBridge","jcc_shop_camera_permission: params=" + params + ", callbackId=" + callbackId);
        mainHandler.post(()-> requestCameraPermission(callbackId));
    }

    /**
     * 扫码 - 供H5调用
     * @param params 参数（未使用）
     * @param callbackId 回调ID
     */
    @JavascriptInterface
    public void jcc_shop_scan_code(String params, String callbackId) {
        Log.d("JccShopBridge", "调用扫码: params=" + params + ", callbackId=" + callbackId);
        mainHandler.post(()-> scanCode(callbackId));
    }


    /**
     * 请求相机权限
     * @param callbackId 回调ID
     */
    public final void requestCameraPermission(String callbackId) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            // When the permission is already granted, the method answers at once with success.
            // Otherwise an InvisiblePermissionFragment asks the user, and CameraPermissionCallback
            // answers once the user decides.
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                successCallback(callbackId,"success");
            }else {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);

                // This cast throws ClassCastException when the host is not a FragmentActivity, and
                // the catch turns that into a "fail" callback.
                InvisiblePermissionFragment.request((FragmentActivity) activity,
                        permissions.toArray(new String[0]),
                        new CameraPermissionCallback(this, callbackId)
                );
            }
        } catch (Exception e) {
            failCallback(callbackId,"fail");
        }
    }

    /**
     * 扫码
     * @param callbackId 回调ID
     */
    public final void scanCode(String callbackId) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            Intent intent = new Intent(activity, MultiFormatScanActivity.class);
            // The id is stored before launching so that onScanResult can address its reply. The
            // request code 10010 must match the one checked there.
            pendingCallbackId = callbackId;  // 保存回调ID
            activity.startActivityForResult(intent, 10010);
        } catch (Exception e) {
            Log.e("JccShopBridge", "扫码失败", e);
            // Code 500 with empty data, the same payload failCallback would post.
            postCallback(callbackId, 500, new HashMap<>(), "扫码失败");
        }
    }

    /**
     * 分享
     * @param callbackId 回调ID
     * @param params 分享参数
     */
    public final void share(String callbackId, String params) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            // Checked before parsing so that a page closing underneath gets a failure instead of a
            // dialog on a finishing activity.
            if (activity == null || activity.isFinishing()) {
                failCallback(callbackId, "no activity");
                return;
            }
            // doShare needs a FragmentActivity for the dialog's fragment manager and for
            // Glide.with.
            if (!(activity instanceof FragmentActivity)) {
                failCallback(callbackId, "activity not supported");
                return;
            }
            // Gson returns null for empty input; malformed JSON throws instead and ends in the
            // catch with "share fail".
            JsonObject request = gson.fromJson(params, JsonObject.class);
            if (request == null) {
                failCallback(callbackId, "bad json");
                return;
            }
            doShare(request, callbackId, (FragmentActivity) activity);
        } catch (Exception e) {
            LogUtils2.error("JccShopBridge", "jcc_shop_share: " + e.getMessage());
            failCallback(callbackId, "share fail");
        }
    }

    /**
     * title bar配置
     * @param callbackId 回调ID
     * @param params 基础色
     */
    public final void setTitleBarBackground(String params, String callbackId) {
        try {
            // Expects params such as {"bgColor":"#FF0000"}; Color.parseColor accepts #RRGGBB,
            // #AARRGGBB and a few color names.
            Type type = new ParamMapTypeToken(this).getType();
            Map<String, String> map = gson.fromJson(params, type);
            // Any parse failure, including a params string that is not a JSON object, throws
            // before setBackgroundColor. The title bar then keeps its old color and the page gets
            // "fail".
            int color = Color.parseColor(map.get("bgColor"));
            titleBar.setBackgroundColor(color);
            successCallback(callbackId, "success");
        } catch (Exception e) {
            failCallback(callbackId, "fail");
        }
    }

    public final void refreshToken(String callbackId) {
        // The failure is only posted here, so the page receives it after logout and showLoginPage
        // have already returned.
        failCallback(callbackId, "refreshToken fail");
        LoginManager.getInstance().logout();
        LoginManager.getInstance().showLoginPage();
    }

    public final void closeWebView(String callbackId) {
        try {
            // Back navigation inside the WebView comes first; the hosting activity is finished
            // only when there is no history.
            if(webView.canGoBack()){
                webView.goBack();
            }else {
                Activity activity = SDActivityUtils.getActivity(webView);
                activity.finish();
            }
            // Success is posted in both branches, and the script runs on a later main-loop turn.
            successCallback(callbackId, "close success");
        } catch (Exception e) {
            failCallback(callbackId, "close fail");
        }
    }

    public final void wxPay(String callbackId, String params) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            if (activity == null || activity.isFinishing()) {
                failCallback(callbackId, "no activity");
                return;
            }
            JsonObject request = gson.fromJson(params, JsonObject.class);
            // Accepts either the payment object itself or a wrapper. With {"payParams":{...}}, the
            // inner object is re-serialized and passed on; with anything else, the raw params
            // string is passed unchanged.
            String payParams = params;
            if (request != null && request.has("payParams") && request.get("payParams").isJsonObject()) {
                payParams = request.get("payParams").toString();
            }
            // This method sends nothing on the normal path; ShopPayCallback reports the payment
            // outcome later.
            new WxPayer().pay(activity, payParams, new ShopPayCallback(this, callbackId));
        } catch (Exception e) {
            LogUtils2.error("JccShopBridge", "jcc_shop_wxpay: " + e.getMessage());
            failCallback(callbackId, "wxpay fail");
        }
    }

    public final void chooseVideo(String callbackId) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            // The camera open type set here is overwritten by VideoPermissionListener once the
            // user chooses in the action sheet. One video is allowed, with no cropping, and
            // ImageUploadCallback answers with the uploaded URLs or the uploader's message.
            PictureSelectorParams params = new PictureSelectorParams.newBuilder<ArrayList<String>>()
                    .setContext(activity)
                    .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_CAMARA) // 拍摄方式
                    .setChooseMode(SelectMimeType.ofVideo()) // 设置只允许选择视频
                    .setMaxSelectNum(1)   // 设置最大选择原片或者视频数
                    .withVideoImage(true)
                    .showLoading(true)
                    .setBathUploadListener(new ImageUploadCallback(this,callbackId)) // 上传监听
                    .isCrop(false)
                    .build();

            // 获取权限
            DialogHelper.showBottomActionSheet(activity, new VideoPermissionListener(this,params));
        } catch (Exception e) {
            failCallback(callbackId, "choose fail");
        }
    }

    public final void choosePhoto(String callbackId) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            // Same flow as chooseVideo but for a single image, starting from the gallery;
            // GalleryPermissionListener and ImageChooseCallback take it from there.
            PictureSelectorParams params = new PictureSelectorParams.newBuilder<ArrayList<String>>()
                    .setContext(activity)
                    .setOpenType(PictureSelectorParams.OpenType.OPEN_TYPE_GALLERY) // 打开方式
                    .setChooseMode(SelectMimeType.ofImage()) // 设置只允许选择图片
                    .setMaxSelectNum(1)   // 设置最大选择原片或者视频数
                    .withVideoImage(true)
                    .showLoading(true)
                    .setBathUploadListener(new ImageChooseCallback(this,callbackId)) // 上传监听
                    .isCrop(false)
                    .build();

            // 获取权限
            DialogHelper.showBottomActionSheet(activity, new GalleryPermissionListener(this,params));
        } catch (Exception e) {
            failCallback(callbackId, "close fail");
        }
    }

    public final void pushNativePage(String params, String callbackId) {
        try {
            Activity activity = SDActivityUtils.getActivity(webView);
            // Expects {"url":"..."}; other keys are read but ignored.
            Type type = new MapTypeToken(this).getType();
            Map<String, String> map = gson.fromJson(params, type);
            String url = map.get("url");
            // The router's boolean alone decides between "jump success" and "jump fail". A missing
            // url reaches the router as null.
            boolean success = UrlRouter.getInstance().route(activity,url,null);
            if(success){
                successCallback(callbackId, "jump success");
            }else {
                failCallback(callbackId, "jump fail");
            }
        } catch (Exception e) {
            // Parse errors and router exceptions print the stack trace and then report the same
            // "jump fail" as a refused route.
            e.printStackTrace();
            LogUtils2.error("JccShopBridge", "jcc_shop_push_native_page fail");
            failCallback(callbackId, "jump fail");
        }
    }


    /**
     * 初始化并获取token
     * @param callbackId 回调ID
     */
    public final void initWithToken(String callbackId) {
        Map<String, Object> result = new HashMap<>();

        // When logged in, the reply is 200 with token, uid and platform "android". Otherwise it is
        // 500 with empty data.
        if (LoginManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
            result.put("token", userInfo.getAccessToken());
            result.put("uid", userInfo.getUserId());
            result.put("platform", "android");

            successCallbackMap(callbackId, result, "初始化成功");
        } else {
            failCallback(callbackId, "初始化失败，未登录状态");
        }
    }

    /**
     * Builds ShareContent from the request and shows the share dialog, in one of two shapes chosen
     * by scene. Scene 2 is a web page share (shareType 2) and needs webUrl or url. Scene 0 is a
     * path share (shareType 0): it needs path, takes webUrl, then url, then the navigation
     * router's downloadUrl as its web URL, and needs a thumbnail bitmap. Each early return posts a
     * failure naming what was missing.
     */
    public final void doShare(JsonObject request, String callbackId, FragmentActivity activity) {
        int scene = resolveScene(parseScenes(request));
        if (scene < 0) {
            failCallback(callbackId, "invalid scene");
            return;
        }

        String title = getStringOrDefault(request, "title", "");
        String desc = getStringOrDefault(request, "description", "");
        String imageUrl = getStringOrDefault(request, "imageUrl", "").trim();

        // Platform 0 is fixed for every share; title and description default to empty strings.
        ShareContent.Builder builder = new ShareContent.Builder().setTitle(title).setDescription(desc).setPlatform(0);
        if (scene == 2) {
            // webUrl wins over url. Both are trimmed, so a whitespace-only value counts as
            // missing.
            String webpageUrl = getStringOrDefault(request, "webUrl", "").trim();
            if (webpageUrl.isEmpty()) {
                webpageUrl = getStringOrDefault(request, "url", "").trim();
            }
            if (webpageUrl.isEmpty()) {
                failCallback(callbackId, "missing webUrl");
                return;
            }
            builder.setWebUrl(webpageUrl).setShareType(2);
            // In this branch imageUrl is only passed through as a URL; no bitmap is loaded.
            if (!imageUrl.isEmpty()) {
                builder.setImageUrl(imageUrl);
            }
            showShare(activity, builder.build(), callbackId);
            return;
        }

        String path = getStringOrDefault(request, "path", "").trim();
        if (path.isEmpty()) {
            failCallback(callbackId, "missing path");
            return;
        }
        String webpageUrl = getStringOrDefault(request, "webUrl", "").trim();
        if (webpageUrl.isEmpty()) {
            webpageUrl = getStringOrDefault(request, "url", "").trim();
        }
        // Written fully qualified because the imported UrlRouter is a different class. Its static
        // downloadUrl is the last fallback; if it is null, the web URL stays empty.
        if (webpageUrl.isEmpty() && com.prinorex.fansjcc.navigation.UrlRouter.downloadUrl != null) {
            webpageUrl = com.prinorex.fansjcc.navigation.UrlRouter.downloadUrl;
        }
        builder.setPath(path).setWebUrl(webpageUrl).setShareType(0);
        // Without an imageUrl, the bundled share icon becomes the thumbnail and the dialog opens
        // at once.
        if (imageUrl.isEmpty()) {
            builder.setThumb(BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(activity, R.mipmap.icon_logo_share)));
            showShare(activity, builder.build(), callbackId);
            return;
        }
        // With an imageUrl the dialog waits for Glide. A loaded bitmap becomes the thumbnail; a
        // failed load falls back to the bundled icon, so the dialog opens on both paths.
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Posted rather than run inline, so the share runs on a fresh main-loop
                        // turn after the target callback has returned.
                        mainHandler.post(() -> shareWithBitmap(activity, callbackId, builder, resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mainHandler.post(() -> shareWithDefaultThumb(activity, callbackId, builder));
                    }

                    public final void shareWithBitmap(FragmentActivity activity, String callbackId, ShareContent.Builder builder, Bitmap resource) {
                        // The load is asynchronous, so the activity may have started finishing
                        // meanwhile. In that case the page gets "activity finished" instead of a
                        // dialog.
                        if (activity.isFinishing()) {
                            failCallbackStatic(JccShopBridge.this, callbackId, "activity finished");
                            return;
                        }
                        builder.setThumb(resource);
                        showShareStatic(JccShopBridge.this, activity, builder.build(), callbackId);
                    }

                    // 图片加载失败时使用默认图标
                    public final void shareWithDefaultThumb(FragmentActivity activity, String callbackId, ShareContent.Builder builder) {
                        // Same finishing check as the bitmap path, for the same reason.
                        if (activity.isFinishing()) {
                            failCallbackStatic(JccShopBridge.this, callbackId, "activity finished");
                            return;
                        }
                        builder.setThumb(BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(activity, R.mipmap.icon_logo_share)));
                        showShareStatic(JccShopBridge.this, activity, builder.build(), callbackId);
                    }
                });
    }

    /**
     * Reads scene as either a single value or an array and returns the distinct valid values, 0 or
     * 1, in first-seen order. A missing or null scene, or one with no valid entries, yields [0].
     * For example, [1, "0", 1, 5] gives [1, 0], and "7" gives [0].
     */
    public static List<Integer> parseScenes(JsonObject request) {
        // LinkedHashSet drops repeats while keeping insertion order.
        LinkedHashSet<Integer> scenes = new LinkedHashSet<>();
        if (request == null || !request.has("scene") || request.get("scene").isJsonNull()) {
            scenes.add(0);
            return new ArrayList<>(scenes);
        }
        JsonElement sceneElement = request.get("scene");
        if (sceneElement.isJsonArray()) {
            JsonArray array = sceneElement.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                addScene(scenes, array.get(i));
            }
        } else {
            addScene(scenes, sceneElement);
        }
        if (scenes.isEmpty()) {
            scenes.add(0);
        }
        return new ArrayList<>(scenes);
    }

    /**
     * Adds the element only if it is a number or a numeric string equal to 0 or 1. Numeric strings
     * are trimmed first, so " 1 " counts. Objects, arrays, other values and strings such as "abc"
     * are skipped without error through the catch.
     */
    public static void addScene(LinkedHashSet<Integer> scenes, JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        try {
            if (!element.isJsonPrimitive()) {
                return;
            }
            int sceneValue = element.getAsJsonPrimitive().isNumber()
                    ? element.getAsInt()
                    : Integer.parseInt(element.getAsString().trim());
            if (sceneValue != 0 && sceneValue != 1) {
                return;
            }
            scenes.add(sceneValue);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps parsed scenes to a share kind. Any 1 means a web page share (2), even when 0 is also
     * present; otherwise 0 means a path share (0); otherwise the result is -1. For example, [0, 1]
     * gives 2.
     */
    public static int resolveScene(List<Integer> scenes) {
        if (scenes.contains(1)) {
            return 2;
        }
        if (scenes.contains(0)) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns the fallback for a null request, a missing key, JSON null, or an object or array
     * value. Numbers and booleans come back in string form, so 12 gives "12".
     */
    public static String getStringOrDefault(JsonObject request, String key, String fallback) {
        if (request == null || !request.has(key) || request.get(key).isJsonNull()) {
            return fallback;
        }
        JsonElement element = request.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : fallback;
    }

    /**
     * Opens the share dialog and maps its listener to one page callback. Cancel gives 500 with
     * status cancel. Success gives 200 with status success, plus wxScene when the link is
     * non-null. Error gives 500 with status, errCode and any errMsg, using errMsg as the top-level
     * msg when present. onEvent sends nothing.
     */
    public final void showShare(FragmentActivity activity, ShareContent shareContent, String callbackId) {
        ShareDialog.showShareDialog(activity.getSupportFragmentManager(), shareContent)
                .setCallback(new ShareListener() {
                    @Override
                    public void onCancel(int platform, String type) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("status", "cancel");
                        failCallbackWithMap(JccShopBridge.this, callbackId, 500, data, "share cancel");
                    }

                    @Override
                    public void onSuccess(int platform, String link) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("status", "success");
                        if (link != null) {
                            data.put("wxScene", link);
                        }
                        successCallbackWithMap(JccShopBridge.this, callbackId, data, "share success");
                    }

                    @Override
                    public void onError(int platform, String link, int errCode, String errMsg) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("status", "fail");
                        data.put("errCode", errCode);
                        if (errMsg != null) {
                            data.put("errMsg", errMsg);
                        }
                        failCallbackWithMap(JccShopBridge.this, callbackId, 500, data, errMsg != null ? errMsg : "share fail");
                    }

                    @Override
                    public void onEvent(String eventType, Object extra) {}
                });
    }

    /**
     * These static wrappers let the package's callback classes and the anonymous Glide target
     * reach the bridge's instance methods through an explicit bridge argument.
     */
    public static void showShareStatic(JccShopBridge bridge, FragmentActivity activity, ShareContent shareContent, String callbackId) {
        bridge.showShare(activity, shareContent, callbackId);
    }

    public static void failCallbackStatic(JccShopBridge bridge, String callbackId, String message) {
        bridge.failCallback(callbackId, message);
    }

    public static void failCallbackWithMap(JccShopBridge bridge, String callbackId, int code, Map<String, Object> data, String message) {
        bridge.postCallback(callbackId, code, data, message);
    }

    public static void successCallbackStatic(JccShopBridge bridge, String callbackId, String message) {
        bridge.successCallback(callbackId, message);
    }

    public static void successCallbackWithMap(JccShopBridge bridge, String callbackId, Map<String, Object> data, String message) {
        bridge.successCallbackMap(callbackId, data, message);
    }

    public static Handler getMainHandler(JccShopBridge bridge) {
        return bridge.mainHandler;
    }

    /**
     * 发送成功回调
     */
    public final void successCallback(String callbackId, String msg) {
        postCallback(callbackId, 200, new HashMap<>(), msg);
    }

    public final void successCallbackMap(String callbackId, Map<String, Object> data, String msg) {
        postCallback(callbackId, 200, data, msg);
    }

    public final void failCallback(String callbackId, String msg) {
        postCallback(callbackId, 500, new HashMap<>(), msg);
    }

    /**
     * Every reply passes through here and is posted, never run inline, so a caller on the main
     * thread finishes its current step before the script is evaluated.
     */
    public final void postCallback(String callbackId, int code, Map<String, Object> data, String msg) {
        mainHandler.post(() -> sendCallback(code, data, msg, callbackId));
    }

    /**
     * 发送回调
     * @param code 业务码 200成功 500失败
     * @param data 数据
     * @param msg 消息
     * @param callbackId 回调ID
     */
    public final void sendCallback(int code, Map<String, Object> data, String msg, String callbackId) {
        try {
            Map<String, Object> retMap = new HashMap<>();
            retMap.put("code", code);
            retMap.put("data", data);
            retMap.put("msg", msg);

            String ret = gson.toJson(retMap);
            // callbackId is JSON-encoded as a string literal, so quotes in it are escaped and a
            // null id becomes "null". For example, id abc with code 200, empty data and msg
            // success yields window.jcc_shop_callback("abc", {...}) with code, data and msg keys
            // in HashMap order.
            String result = String.format("window.jcc_shop_callback(%s, %s)", gson.toJson(String.valueOf(callbackId)), ret);
            // With no WebView, nothing is sent and nothing is logged.
            if(webView!=null){
                // No result callback is passed, so the value the page function returns is ignored.
                webView.evaluateJavascript(result, null);
                LogUtils2.debug("JccShopBridge","发送回调: callbackId=" + callbackId + ", result=" + result);
            }
        } catch (Exception e) {
            LogUtils2.error("JccShopBridge","发送回调失败");
            e.printStackTrace();
        }
    }

    /**
     * Acts only on request code 10010 from scanCode, and every reply goes to pendingCallbackId. A
     * non-empty code answers 200 with qrCode. An empty result answers 500, as "scan cancel" when
     * the activity was cancelled and as "scan fail" otherwise.
     */
    public void onScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 10010) {
            String qrCode = CameraScan.parseScanResult(data);
            LogUtils2.error("JccShopBridge", "jcc_shop_push_native_page qrcode："+qrCode);
            Map<String, Object> scanResult = new HashMap<>();
            if (qrCode != null && !qrCode.isEmpty()) {
                scanResult.put("qrCode", qrCode);
                postCallback(pendingCallbackId, 200, scanResult, "scan success");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                postCallback(pendingCallbackId, 500, scanResult, "scan cancel");
            } else {
                postCallback(pendingCallbackId, 500, scanResult, "scan fail");
            }
        }
    }

    /**
     * 回调jcc_shop_init
     */
    public void postInitCallback() {
        mainHandler.post(this::sendInitCallback);
    }

    /**
     * 发送初始化回调
     */
    public final void sendInitCallback() {
        try {
            Map<String, Object> retMap = new HashMap<>();
            Map<String, Object> data = new HashMap<>();

            // Unlike initWithToken, this path always reports code 200; when logged out, data is
            // just an empty object.
            if (LoginManager.getInstance().isLoggedIn()) {
                UserInfo userInfo = LoginManager.getInstance().getCurrentUser();

                data.put("token", userInfo.getAccessToken());
                data.put("uid", userInfo.getUserId());
                data.put("platform", "android");
            }

            retMap.put("code", 200);
            retMap.put("data", data);
            retMap.put("msg", "init success");

            String ret = gson.toJson(retMap);
            // Calls window.jcc_shop_init with only the payload and no callbackId, for example
            // window.jcc_shop_init({"code":200,"data":{},"msg":"init success"}) when logged out.
            String result = String.format("window.jcc_shop_init(%s)", ret);

            if (webView != null) {
                webView.evaluateJavascript(result, null);
                LogUtils2.debug("JccShopBridge", "发送jcc_shop_init: result=" + ret);
            }
        } catch (Exception e) {
            LogUtils2.error("JccShopBridge", "发送jcc_shop_init失败");
            e.printStackTrace();
        }
    }
}

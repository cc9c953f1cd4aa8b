/*
 * Opens the payment dialog from one shared instance that keeps the parsed user info, fetched price
 * list, page source and callback between calls. openFromPage stores the page source, and then
 * openWithCallback stores the callback and parses the optional user JSON. It shows the dialog at
 * once when prices are already loaded, or after an asynchronous fetch. showPaymentDialog passes
 * the stored callback to PaymentDialog and tracks a "vip_popup_show" event when a page source is
 * set. Because state is shared, each open replaces the previous callback, and a page source stays
 * set for later opens.
 */
package com.prinorex.fansjcc.vip;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.prinorex.fansjcc.api.ApiManager;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.data.UserInfo;
import com.prinorex.payment.page.PaymentDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付管理器（单例）
 *
 * <pre>
 * 用法：
 *
 * 在需要弹出支付弹窗的页面调用 {@link #open(FragmentActivity, String)}
 * 传入当前 Activity 和用户 JSON（可为 null）
 * </pre>
 *
 * 如果还没有价格列表，会在弹窗时异步拉取一次
 */
public class PaymentManager {

    private PaymentManager() {
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, and JVM class
     * initialization guards that against concurrent first calls.
     */
    public static PaymentManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static final PaymentManager instance = new PaymentManager();

        public static PaymentManager getInstance() {
            return instance;
        }
    }

    /** 价格列表，首次弹窗时拉取 */
    private List<PriceListResponse> priceList;

    /** 当前用户信息（解析自 JSON） */
    private UserInfo userInfo;

    /** 支付流程页面来源（用于埋点） */
    private String pageSource;

    /** 支付回调 */
    private PayCallback callback;

    public List<PriceListResponse> getPriceList() {
        return priceList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 打开支付弹窗（无回调）
     *
     * @param activity 宿主 Activity（需为 FragmentActivity）
     * @param userJson 用户信息 JSON 字符串，可为 null
     */
    public void open(FragmentActivity activity, String userJson) {
        openWithCallback(activity, userJson, null);
    }

    /**
     * 打开支付弹窗（带回调）
     *
     * @param activity 宿主 Activity
     * @param userJson 用户信息 JSON 字符串，可为 null
     * @param payCallback 支付回调
     */
    public void openWithCallback(FragmentActivity activity, String userJson, PayCallback payCallback) {
        // Replaced on every open. Plain open passes null, which clears an earlier callback.
        this.callback = payCallback;
        try {
            // Null or empty JSON keeps the previous userInfo. A parse error is printed and also
            // keeps it.
            if (!TextUtils.isEmpty(userJson)) {
                userInfo = new Gson().fromJson(userJson, UserInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list stays null until a fetch succeeds, so a failed fetch is retried on the next
        // open.
        if (priceList == null) {
            // 价格列表为空，异步拉取一次
            ApiManager.getInstance().getPaymentService().fetchPriceList(new BaseCallBack<List<PriceListResponse>>() {
                @Override
                public void onFailed(int code, String msg) {
                    // On failure only the message is toasted, and no dialog is shown.
                    ToastUtils2.showShort(msg);
                }

                @Override
                public void onSuccess3(List<PriceListResponse> data) {
                    // The dialog is shown on the activity captured when the request was made, if it is still usable.
                    priceList = data;
                    // The prices are kept, but the dialog is skipped when the activity is gone or
                    // its state is saved. Showing a fragment after state is saved throws
                    // IllegalStateException.
                    if (activity.isFinishing() || activity.isDestroyed()
                            || activity.getSupportFragmentManager().isStateSaved()) {
                        return;
                    }
                    showPaymentDialog(activity);
                }
            });
        } else {
            // 已有价格列表，直接弹窗
            showPaymentDialog(activity);
        }
    }

    /**
     * 实际显示支付弹窗，并注入数据
     */
    private void showPaymentDialog(FragmentActivity activity) {
        PaymentDialog dialog = new PaymentDialog();
        // The callback is set before show so the dialog has it from the start.
        dialog.setCallback(callback);
        dialog.show(activity.getSupportFragmentManager(), "PaymentDialog");
        if (!TextUtils.isEmpty(pageSource)) {
            dialog.setPageSource(pageSource);
            Map<String, Object> map = new HashMap<>();
            map.put("page_source", pageSource);
            EventTracker.trackEvent(activity, "vip_popup_show", map);
        }
    }

    public void openFromPage(FragmentActivity activity, String userJson, String pageSource) {
        // The page source stays in the singleton for later open calls too.
        this.pageSource = pageSource;
        open(activity, userJson);
    }
}

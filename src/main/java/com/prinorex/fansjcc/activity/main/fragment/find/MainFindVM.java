/*
 * Holds discovery-screen state as LiveData: whether the tab bar should be dark, the banner list,
 * and a hidden flag for the fragment. syncLoginIdentity records the login state and user id, and
 * loginStatusChange later compares the live session with that record, so the record must be taken
 * first. getAppBanner fetches banners and publishes them only when their content differs from what
 * is already held.
 */
package com.prinorex.fansjcc.activity.main.fragment.find;

import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.response.AppBannerListResp;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.List;

public class MainFindVM extends BaseViewModel {
    public MutableLiveData<Boolean> showBlackTab = new MutableLiveData<>();//是否使用黑色tab
    public MutableLiveData<List<AppBannerListResp>> getAppBannerData = new MutableLiveData<>();//轮播图

    public boolean loadingAppBanner;//是否正在加载

    public MutableLiveData<Boolean> hiddenLiveData = new MutableLiveData<>();//fragment是否隐藏


    /**
     * Null until syncLoginIdentity runs; loginStatusChange treats null as no change.
     */
    private Boolean loginListData;
    private String boundUserId;

    private String currentUserId() {
        String userId = LoginManager.getInstance().getCurrentUserId();
        return userId == null ? "" : userId;
    }

    /**
     * 是否切换了登录/登出
     */
    public boolean loginStatusChange() {
        boolean isLogin = LoginManager.getInstance().isLoggedIn();
        if (loginListData == null) {
            return false;
        }
        if (loginListData != isLogin) {
            return true;
        }
        // Same login state but another account: for example, the record was taken as user A and
        // the session is now user B, so the ids differ and this returns true.
        if (isLogin && !TextUtils.equals(boundUserId, currentUserId())) {
            return true;
        }
        return false;
    }


    /**
     * 是否显示黑色tab
     */
    public void showTab(boolean show) {
        Boolean old = showBlackTab.getValue();
        // Skips setting an equal value so observers are not notified again for the same tab
        // colour.
        if (old != null && old == show) return;
        showBlackTab.setValue(show);
    }

    public void syncLoginIdentity() {
        loginListData = LoginManager.getInstance().isLoggedIn();
        // Logged-out records store an empty id, and currentUserId also maps a null id to empty, so
        // TextUtils.equals compares like with like.
        boundUserId = loginListData ? currentUserId() : "";
    }


    public void getAppBanner() {
        // Set before the request and cleared in both callbacks, so callers can tell that a fetch
        // is in flight.
        loadingAppBanner = true;
        ApiServices.getUserService().listBanners().enqueue(new BaseCallBack<List<AppBannerListResp>>(){
            @Override
            public void onSuccess3(List<AppBannerListResp> data) {
                loadingAppBanner = false;
                List<AppBannerListResp> oldData = getAppBannerData.getValue();

                // With no earlier list, or a null result, the new value is published without
                // comparison.
                if (oldData != null && data != null) {
                    // Compare lists using Gson string. Avoids relying on POJOs to implement equals().
                    String oldJson = new Gson().toJson(oldData);
                    String newJson = new Gson().toJson(data);
                    if (oldJson != null && oldJson.equals(newJson)) {
                        // No update needed, return early.
                        return;
                    }
                }

                LogUtils2.error("getAppBanner","refresh");
                getAppBannerData.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                loadingAppBanner = false;
            }
        });
    }

}

package com.prinorex.fansjcc.activity.main;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.BindPlatformIdRequest;
import com.prinorex.fansjcc.data.response.FansGroupItems;
import com.prinorex.fansjcc.data.response.GeneralActivityRedDotResp;
import com.prinorex.fansjcc.data.response.OwnerOverViewResponse;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * Shared view model for the main screens. Each fetch writes its result into a LiveData holder that
 * fragments observe. Public fields expose the private mutable holders.
 */
public class MainViewModel extends BaseViewModel {
    private final MutableLiveData<String> _errorMessage = new MutableLiveData<>();
    public final LiveData<String> errorMessage = _errorMessage;

    public GeneralActivityRedDotResp getLatestGeneralActivityRedDot() {
        return latestGeneralActivityRedDot;
    }

    private GeneralActivityRedDotResp latestGeneralActivityRedDot;

    /**
     * Only a non-null, successful result replaces the cached value and notifies observers. A
     * failed call leaves the previous red-dot state in place.
     */
    public void fetchGeneralActivityRedDot() {
        ApiServices.getUserService()
                .getGeneralActivityRedDot()
                .enqueue(new ResultCallBack<GeneralActivityRedDotResp>() {
                    @Override
                    public void onResult(ApiResult<GeneralActivityRedDotResp> apiResult) {
                        if (apiResult != null && apiResult.isSuccess()) {
                            // The value is also kept in a field so callers can read the last
                            // result directly through getLatestGeneralActivityRedDot without
                            // observing.
                            latestGeneralActivityRedDot = apiResult.getData();
                            generalActivityRedDot.setValue(latestGeneralActivityRedDot);
                        }
                    }
                });
    }

    /**
     * Sends the given client id as the registration id, together with the current user's id. Every
     * callback outcome is ignored, so a failure is silent and nothing retries.
     */
    public void bindPlatformId(String clientId) {
        //绑定平台ID
        BindPlatformIdRequest request = new BindPlatformIdRequest();
        request.setRegistrationId(clientId);
        request.setUserId(LoginManager.getInstance().getCurrentUserId());
        //绑定平台ID
        ApiServices.getUserService().bindPlatformId(request).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onError(PageInfo pageInfo) {
            }

            @Override
            public void onFailed(int code, String error) {
            }

            @Override
            public void onSuccess3(Object data) {

            }
        });
    }


    private final MutableLiveData<PageInfo> _page = new MutableLiveData<>();
    public final LiveData<PageInfo> page = _page;

    public void getOwnerOverView() {
        // Guests get no request at all, so observers see no change.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiServices.getUserService().getOwnerOverview().enqueue(new BaseCallBack<OwnerOverViewResponse>() {

            @Override
            public void onFailed(int code, String error) {

            }

            @Override
            public void onSuccess3(OwnerOverViewResponse data) {

            }
        });
    }

    public void getUnReadMessageData() {
        // Same guest check. On success the response goes to unReadMessageData, and errors or
        // failures leave the last value untouched.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiServices.getUserService().getInteractionUnreadMessageData().enqueue(new BaseCallBack<UnReadMessageDataResponse>() {
            @Override
            public void onError(PageInfo pageInfo) {

            }

            @Override
            public void onFailed(int code, String error) {

            }

            @Override
            public void onSuccess3(UnReadMessageDataResponse data) {
                unReadMessageData.setValue(data);
            }
        });
    }

    private final MutableLiveData<List<FansGroupItems>> _myListLive = new MutableLiveData<>();
    public final LiveData<List<FansGroupItems>> myListLive = _myListLive;
    public MutableLiveData<String> errorMyMessage = new MutableLiveData<>();

    /**
     * showError only controls the toast. errorMyMessage is set on every failure, even when the
     * message is empty or null, so observers must handle both.
     */
    public void loadUserFansTeams(boolean showError) {
        ApiServices
                .getUserService()
                .getMyFansGroups()
                .enqueue(new BaseCallBack<List<FansGroupItems>>() {
                    @Override
                    public void onError(PageInfo pageInfo) {

                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (showError && !TextUtils.isEmpty(error)) {
                            ToastUtils2.showShort(error);
                        }
                        // This is set even when showError is false, so a screen can show its own
                        // error state without a toast.
                        errorMyMessage.setValue(error);
                    }

                    @Override
                    public void onSuccess3(List<FansGroupItems> data) {
                        // The data reaches observers as received, including null or an empty list.
                        _myListLive.setValue(data);
                    }
                });
    }


    private final MutableLiveData<List<FansGroupItems>> _recomandLive = new MutableLiveData<>();
    public final LiveData<List<FansGroupItems>> recomandLive = _recomandLive;
    public MutableLiveData<String> errorRecomandMessage = new MutableLiveData<>();

    /**
     * Same rules as loadUserFansTeams, but it writes to the recommended-team holders.
     */
    public void loadRecommendedTeams(boolean showError) {

        ApiServices
                .getUserService()
                .getReferFansGroups()
                .enqueue(new BaseCallBack<List<FansGroupItems>>() {
                    @Override
                    public void onError(PageInfo pageInfo) {
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (showError && !TextUtils.isEmpty(error)) {
                            ToastUtils2.showShort(error);
                        }
                        errorRecomandMessage.setValue(error);
                    }

                    @Override
                    public void onSuccess3(List<FansGroupItems> data) {
                        _recomandLive.setValue(data);
                    }
                });
    }

    /**
     * These two holders are public and mutable, unlike the list holders, so code outside this
     * class can write them.
     */
    public final MutableLiveData<UnReadMessageDataResponse> unReadMessageData = new MutableLiveData<>();
    public final MutableLiveData<GeneralActivityRedDotResp> generalActivityRedDot = new MutableLiveData<>();
}

/*
 * Holds the state of the starlight task screen: a mirror of the task list and three LiveData
 * streams (task data, supply config, account overview), each filled by an asynchronous call on the
 * user service. The claim actions (VIP one-click claim, supply claim, gift box) show a loading
 * indicator first. On success they reload the task list and the account overview, and they ask the
 * shared balance and user-info singletons to refetch, so other screens update too. Task data can
 * be filled from a JSON string in a Bundle through init before any network call. The gift box
 * config is cached in memory after its first successful fetch.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task.model;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;
import com.prinorex.fansjcc.data.response.GetStarlightGiftBoxConfigResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.data.response.StarlightSupplyConfig;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.dialog2.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MyStarLightViewModel extends BaseViewModel {
    //任务列表数据
    private List<GetUserStarlightTaskData.Task> taskList = new ArrayList<>();
    private final MutableLiveData<GetUserStarlightTaskData> _getUserStarlightTaskData = new MutableLiveData<>();
    public LiveData<GetUserStarlightTaskData> getUserStarlightTaskData = _getUserStarlightTaskData;

    private final MutableLiveData<StarlightSupplyConfig> _starlightSupplyConfig = new MutableLiveData<>();
    public LiveData<StarlightSupplyConfig> starlightSupplyConfig = _starlightSupplyConfig;

    private final MutableLiveData<UserStarlightAccountOverviewResponse> _starlightAccountOverview = new MutableLiveData<>();
    public LiveData<UserStarlightAccountOverviewResponse> starlightAccountOverview = _starlightAccountOverview;

    /**
     * Set only by a successful fetch and never cleared, so every later getStarlightGiftBoxConfig
     * call reuses it for as long as this ViewModel lives.
     */
    private GetStarlightGiftBoxConfigResponse boxConfig;


    /**
     * A null payload is ignored, which leaves the list and the LiveData unchanged; a payload whose
     * task list is null clears the list but is still published.
     */
    private void refreshData(GetUserStarlightTaskData data) {
        if (data != null) {
            taskList.clear();
            if (data.getTaskList() != null) {
                taskList.addAll(data.getTaskList());
            }
            _getUserStarlightTaskData.setValue(data);
        }
    }

    /**
     * 任务列表数据
     */
    public void getUserStarlightTask() {
        // Failures are ignored here, so the screen keeps whatever task data it already shows.
        ApiServices.getUserService().getUserStarlightTask().enqueue(new BaseCallBack<GetUserStarlightTaskData>() {
            @Override
            public void onFailed(int error, String errorMsg) {
            }

            @Override
            public void onSuccess3(GetUserStarlightTaskData data) {
                refreshData(data);
            }
        });
    }

    /**
     * VIP #一键领取星标
     */
    public void vipOneClickClaim(Context context) {
        showLoading();
        ApiServices.getUserService().vipOneClickClaim().enqueue(new BaseCallBack<CompleteTaskResponse>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                dismissLoading();
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onSuccess3(CompleteTaskResponse completeTaskResponse) {
                dismissLoading();
                // Reloads this ViewModel's task list and overview, then shows the notice dialog,
                // then asks the shared balance and user-info holders to refetch.
                getUserStarlightTask();
                getStarlightAccountOverview(); // VIP领星标后刷新星标总览
                DialogHelper.showNoticeDialog(context);
                StarlightBalanceManager.getInstance().fetchAccountOverview();
                UserInfoHolder.getInstance().refreshUserInfo();
            }
        });
    }

    /**
     * 领取星标补给
     */
    public void claimStarlightSupply(Context context, @Nullable BaseCallBack<Long> nextCallback) {
        showLoading();
        ApiServices.getUserService().claimStarlightSupply().enqueue(new BaseCallBack<Long>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                dismissLoading();
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onSuccess3(Long result) {
                dismissLoading();
                getUserStarlightTask();
                // Only this claim also reloads the supply config, which publishes a new value to
                // starlightSupplyConfig.
                loadStarlightSupplyConfig();
                getStarlightAccountOverview();
                StarlightBalanceManager.getInstance().fetchAccountOverview();
                UserInfoHolder.getInstance().refreshUserInfo();
                // When a callback is given it receives the claimed amount and no toast appears;
                // without one a toast shows the amount, for example a result of 5 shows "星光+5".
                if (nextCallback != null) {
                    nextCallback.onSuccess3(result);
                } else {
                    ToastUtils2.showShort("星光+" + result);
                }
            }
        });
    }

    /**
     * 星标补给配置
     */
    public void loadStarlightSupplyConfig() {
        ApiServices.getUserService().getStarlightSupplyConfig().enqueue(new BaseCallBack<StarlightSupplyConfig>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                // On failure null is published in place of the previous value, so observers must
                // treat null as no config.
                _starlightSupplyConfig.postValue(null);
            }

            @Override
            public void onSuccess3(StarlightSupplyConfig starlightSupplyConfig) {
                _starlightSupplyConfig.postValue(starlightSupplyConfig);
            }
        });
    }

    /**
     * 领取盲盒
     */
    public void giveStarlightGiftBox(Context context) {
        showLoading();
        ApiServices.getUserService().giveStarlightGiftBox().enqueue(new BaseCallBack<Object>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                dismissLoading();
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onSuccess3(Object result) {
                dismissLoading();
                getUserStarlightTask();
                getStarlightAccountOverview(); // 领盲盒后刷新星标总览
                ToastUtils2.showShort(context.getString(R.string.kb));
                StarlightBalanceManager.getInstance().fetchAccountOverview();
                UserInfoHolder.getInstance().refreshUserInfo();
            }
        });
    }

    /**
     * 星标总览数据
     */
    public void getStarlightAccountOverview() {
        ApiServices.getUserService().getStarlightAccountOverview(null).enqueue(new BaseCallBack<UserStarlightAccountOverviewResponse>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                // As with the supply config, a failure publishes null, so observers must handle a
                // null overview.
                _starlightAccountOverview.postValue(null);
            }

            @Override
            public void onSuccess3(UserStarlightAccountOverviewResponse userStarlightAccountOverviewResponse) {
                _starlightAccountOverview.postValue(userStarlightAccountOverviewResponse);
            }
        });
    }

    public List<GetUserStarlightTaskData.Task> getTaskList() {
        return taskList;
    }

    /**
     * The bundle must be non-null. A missing "my_star_light_data" key gives a null string, Gson
     * returns null for null input, and refreshData then leaves all state untouched.
     */
    public void init(Bundle bundle) {
        String myStarLight = bundle.getString("my_star_light_data");
        Gson gson = new Gson();
        GetUserStarlightTaskData myStarlightData = gson.fromJson(myStarLight, GetUserStarlightTaskData.class);
        refreshData(myStarlightData);
    }

    /**
     * 盲盒配置数据，已缓存时直接返回
     */
    public void getStarlightGiftBoxConfig(BaseCallBack<GetStarlightGiftBoxConfigResponse> callBack) {
        // A cached config goes straight to the callback on the calling thread, with no request and
        // no loading indicator.
        if (boxConfig != null) {
            if (callBack != null) {
                callBack.onSuccess3(boxConfig);
            }
            return;
        }
        // With a null callback the call works as a silent prefetch: there is no loading indicator,
        // and the result only fills the cache.
        if (callBack != null) {
            showLoading();
        }
        ApiServices.getUserService().getStarlightGiftBoxConfig().enqueue(new BaseCallBack<GetStarlightGiftBoxConfigResponse>() {
            @Override
            public void onFailed(int error, String errorMsg) {
                if (callBack != null) {
                    dismissLoading();
                    callBack.onFailed(error, errorMsg);
                }
            }

            @Override
            public void onSuccess3(GetStarlightGiftBoxConfigResponse getStarlightGiftBoxConfigResponse) {
                // The result is cached even when there is no callback; a failure leaves the cache
                // null, so the next call tries again.
                boxConfig = getStarlightGiftBoxConfigResponse;
                if (callBack != null) {
                    dismissLoading();
                    callBack.onSuccess3(getStarlightGiftBoxConfigResponse);
                }
            }
        });
    }
}

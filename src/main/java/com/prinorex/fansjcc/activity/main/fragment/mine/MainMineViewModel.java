/*
 * Loads the data for the logged-in user's profile page and exposes each piece as LiveData backed
 * by a private MutableLiveData. getUserInfo drives the chain: on success it stores the user in
 * UserInfoHolder, then starts the starlight box request, an actor lookup when the user has a
 * celebrity id, and the group-name request. The getUserInfo LiveData emits only after
 * mActorInfoResponse has been settled, so observers can read both together. Calls made while
 * logged out clear the starlight box state instead of sending requests.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.DecoOutDetailResp;
import com.prinorex.fansjcc.data.response.StarlightBoxShowResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class MainMineViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> _sexData = new MutableLiveData<>();
    public LiveData<Integer> sexData = _sexData;

    private final MutableLiveData<UserInfo> _getUserInfo = new MutableLiveData<>();
    public LiveData<UserInfo> getUserInfo = _getUserInfo;

    private final MutableLiveData<String> _getMyGroupName = new MutableLiveData<>();
    public LiveData<String> getMyGroupName = _getMyGroupName;

    private final MutableLiveData<StarlightBoxShowResponse> _starlightBoxShow = new MutableLiveData<>();
    public LiveData<StarlightBoxShowResponse> starlightBoxShow = _starlightBoxShow;

    /**
     * Set before _getUserInfo emits, and null when the user has no celebrity id. If the actor
     * lookup fails, the field keeps its previous value and no user emission follows.
     */
    public ActorInfoResponse mActorInfoResponse = null;

    public StarlightBoxShowResponse mStarlightBoxShowResponse = null;

    /**
     * Clears the field at once. Because postValue is used, this can be called from any thread, and
     * observers receive null only after the next main-thread dispatch.
     */
    public void clearStarlightBoxShowState() {
        mStarlightBoxShowResponse = null;
        _starlightBoxShow.postValue(null);
    }


    public void getStarlightBoxShow() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            clearStarlightBoxShowState();
            return;
        }
        // On failure, both the cached field and the published value are reset to null rather than
        // kept from an earlier success.
        ApiServices.getUserService().getStarlightBoxShow()
                .enqueue(new BaseCallBack<StarlightBoxShowResponse>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        clearStarlightBoxShowState();
                    }

                    @Override
                    public void onSuccess3(StarlightBoxShowResponse data) {
                        mStarlightBoxShowResponse = data;
                        _starlightBoxShow.postValue(data);
                    }
                });
    }

    public void getMyGroupName(String userId) {
        ApiServices.getUserService().getMyGroupName(userId)
                .enqueue(new BaseCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // setValue must run on the main thread, so these callbacks are expected to
                        // be delivered there.
                        _getMyGroupName.setValue(null);
                    }

                    @Override
                    public void onSuccess3(String data) {
                        _getMyGroupName.setValue(data);
                    }
                });
    }

    public void getUserInfo() {
        // When logged out, only the starlight state is reset; getUserInfo keeps its last emitted
        // user.
        if (!LoginManager.getInstance().isLoggedIn()) {
            clearStarlightBoxShowState();
            return;
        }
        ApiServices.getUserService().getLoginUserInfo()
                .enqueue(new BaseCallBack<UserInfo>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onSuccess3(UserInfo data) {
                        // A null body is ignored: nothing is stored and no follow-up request
                        // starts.
                        if (data != null) {
                            UserInfoHolder.getInstance().updateUserInfo(data);
                            // The starlight, actor and group-name requests run in parallel, and
                            // their results can arrive in any order.
                            getStarlightBoxShow();
                            if (!TextUtils.isEmpty(data.getCelebrityId())) {
                                // The user emission waits for the actor info. If that lookup
                                // fails, observers never receive this user.
                                getActorInfo(data.getCelebrityId(), data);
                            } else {
                                mActorInfoResponse = null;
                                _getUserInfo.setValue(data);
                            }
                            getMyGroupName(data.getUserId());

                        }
                    }
                });

    }

    /**
     * Takes the UserInfo that was already fetched so it can publish that user only after
     * mActorInfoResponse is set.
     */
    private void getActorInfo(String celebrityId, UserInfo data) {
        ApiServices.getUserService().getActorInfo(celebrityId)
                .enqueue(new BaseCallBack<ActorInfoResponse>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onSuccess3(ActorInfoResponse actorInfo) {
                        mActorInfoResponse = actorInfo;
                        _getUserInfo.setValue(data);
                    }
                });

    }


    public void getDecoDetail(String actorId) {

        ApiServices.getUserService().getDecorationUsageDetail(actorId, null, null).enqueue(new BaseCallBack<DecoOutDetailResp>() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess3(DecoOutDetailResp data) {
            }
        });
    }

}

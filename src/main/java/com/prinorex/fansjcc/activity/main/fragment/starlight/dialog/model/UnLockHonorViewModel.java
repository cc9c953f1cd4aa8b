/*
 * Runs the network actions behind the honor unlock rows (check-in, follow, like and follow-info
 * refresh) and reports each outcome through its own EventLiveData. Failures show the server
 * message as a toast and emit nothing, except a failed follow-info refresh, which is silent. A
 * successful follow also publishes on the activity event bus channel "star_light_honor_follow" and
 * then calls refreshFollowInfo, so followInfoResult observers get fresh flags after a follow.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.EventLiveData;
import com.prinorex.fansjcc.session.CheckInHelper;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.response.ActorFollowInfoResp;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;

public class UnLockHonorViewModel extends BaseViewModel {

    public final EventLiveData<StarLightHonorCheckInResult> checkInResult = new EventLiveData<>();
    public final EventLiveData<StarLightHonorFollowResult> followResult = new EventLiveData<>();
    public final EventLiveData<Boolean> likeResult = new EventLiveData<>();

    public final EventLiveData<ActorFollowInfoResp> followInfoResult = new EventLiveData<>();



    /**
     * Copies follow-info into the honor response as 1/0 ints. Each field is written only when
     * non-null, so a missing field keeps the response's existing value. For example,
     * alreadyFollowFlag true with a null check-in flag sets isFollow to 1 and leaves isSign
     * untouched.
     */
    public void applyFollowInfoToResponse(StarLightHonorResponse honorResponse, ActorFollowInfoResp followInfo) {
        if (honorResponse == null || followInfo == null) {
            return;
        }
        if (followInfo.getAlreadyFollowFlag() != null) {
            honorResponse.setIsFollow(BooleanUtils.isTrue(followInfo.getAlreadyFollowFlag()) ? 1 : 0);
        }
        if (followInfo.getAlreadyCheckInFlag() != null) {
            honorResponse.setIsSign(BooleanUtils.isTrue(followInfo.getAlreadyCheckInFlag()) ? 1 : 0);
        }
        if (followInfo.getContinueCheckinDays() != null) {
            honorResponse.setContinuousDays(followInfo.getContinueCheckinDays());
        }
    }

    public void checkIn(Context context, String celId, String celNickname) {
        CheckInHelper.checkInIfNeeded(context, celId, celNickname, new CheckInHelper.CheckInCallback() {
            // Every result callback emits a successful check-in for celId with the given seconds;
            // need, signRes and granted are not read.
            @Override
            public void onCheckInResult(boolean need, @Nullable Integer seconds, @Nullable CheckInResponse signRes, boolean granted) {
                // 成功
                checkInResult.emit(new StarLightHonorCheckInResult(-1, true, celId, seconds));

            }

            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils2.showShort(errorMsg);
            }
        });
    }

    public void follow(String celId) {
        ApiServices.getUserService()
                .followActor(celId)
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess3(Object value) {
                        ToastUtils2.showShort("关注成功");

                        // The result goes to this view model's observers and, as a separate
                        // object, to the bus channel that ActorUnlockHonorDialogFragment
                        // subscribes to.
                        followResult.emit(new StarLightHonorFollowResult(-1, true, celId));
                        ActivityEventBus.getInstance()
                                .publish("star_light_honor_follow", new EventPayload<>(new StarLightHonorFollowResult(-1, true, celId)));

                        // Re-reads follow and check-in state from the server so followInfoResult
                        // reflects the new follow.
                        refreshFollowInfo(celId);
                    }
                });
    }

    public void like(String celId) {
        ApiServices.getUserService()
                .likeActor(celId)
                .enqueue(new DataCallBack<StarAddTipResponse>() {
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }

                    @Override
                    public void onDataResult(StarAddTipResponse resp, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils2.showShort(errorMsg);
                        } else if (resp == null) {
                            ToastUtils2.showShort("点赞成功");
                        } else {
                            if (BooleanUtils.isPositive(resp.getAddStarlight())) {
                                ToastUtils2.showShort("星光+" + resp.getAddStarlight());
                            }
                        }
                        // likeResult emits true after any onDataResult, even when errorMsg was
                        // non-empty; only onFailed skips it.
                        likeResult.emit(true);
                    }
                });
    }

    public void refreshFollowInfo(String celebrityId) {
        CheckInHelper.fetchFollowInfo(celebrityId, new CheckInHelper.FollowCallback() {
            @Override
            public void onFollowInfo(ActorFollowInfoResp info) {
                followInfoResult.emit(info);
            }

            // A failed lookup is silent and leaves followInfoResult without a new value.
            @Override
            public void onFail(int code, String errorMsg) {
            }
        });
    }
}

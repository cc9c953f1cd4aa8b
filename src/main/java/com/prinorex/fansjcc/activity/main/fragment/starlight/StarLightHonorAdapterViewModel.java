/*
 * Handles per-row actions on the star rank list (block, unblock, check-in, follow, unfollow) by
 * calling the user service and reporting each outcome with the row position and celebrity id, so
 * observers can update a single row. Outcomes reach the UI through the LiveData fields, set
 * directly or by the StarLightMessenger listener, and block and follow outcomes are also published
 * on ActivityEventBus topics. On failure, each action only shows a toast with the returned
 * message.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import android.content.Context;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.messenger.StarLightMessenger;
import com.prinorex.fansjcc.data.local.BlockCelebrityResult;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.request.BlockCelebrityRequest;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.session.CheckInHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * 首页偶像榜ViewModel
 */
public class StarLightHonorAdapterViewModel extends BaseViewModel {

    public final MutableLiveData<BlockCelebrityResult> blockResult = new MutableLiveData<>();

    public final MutableLiveData<StarLightHonorCheckInResult> checkInResult = new MutableLiveData<>();

    public final MutableLiveData<StarLightHonorFollowResult> followResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> refreshData = new MutableLiveData<>();

    //星光榜关注、签到、拉黑消息通知处理
    public final StarLightMessenger starLightHonorMsg = new StarLightMessenger(new StarLightMessenger.Listener() {

        // The messenger listener forwards each check-in, follow and block result it receives into
        // the matching LiveData, so rows update for actions started elsewhere.
        @Override
        public void onCheckInResult(StarLightHonorCheckInResult starLightHonorCheckInResult) {
            checkInResult.setValue(starLightHonorCheckInResult);
        }

        @Override
        public void onFollowResult(StarLightHonorFollowResult starLightHonorFollowResult) {
            followResult.setValue(starLightHonorFollowResult);
        }

        @Override
        public void onBlockResult(BlockCelebrityResult blockCelebrityResult) {
            // In this class blockResult is set only here; blockCelebrity and unBlockCelebrity
            // publish on the bus rather than setting it themselves.
            blockResult.setValue(blockCelebrityResult);
        }
    });

    /**
     * 拉黑偶像
     */
    public void blockCelebrity(int position, String celebrityId) {
        BlockCelebrityRequest request = new BlockCelebrityRequest();
        request.setCelebrityId(celebrityId);
        // The request carries only the celebrity id; position is kept in the callback so the
        // result can point at the row.
        ApiServices.getUserService().blockCelebrity(request).enqueue(new DataCallBack<Object>() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils2.showShort(message);
            }

            @Override
            public void onDataResult(Object data, String msg) {
                // Success publishes a blocked=true result on the "star_light_honor_block" topic,
                // then shows the server's message.
                ActivityEventBus.getInstance().publish("star_light_honor_block", new EventPayload<>(new BlockCelebrityResult(position, true, celebrityId)));
                ToastUtils2.showShort(msg);
            }
        });
    }

    /**
     * 取消拉黑偶像
     */
    public void unBlockCelebrity(int position, String celebrityId) {
        BlockCelebrityRequest request = new BlockCelebrityRequest();
        request.setCelebrityId(celebrityId);
        ApiServices.getUserService().unblockCelebrity(request).enqueue(new DataCallBack<Object>() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils2.showShort(message);
            }

            @Override
            public void onDataResult(Object data, String msg) {
                // Unblocking publishes blocked=false on the same topic and shows no toast.
                ActivityEventBus.getInstance().publish("star_light_honor_block", new EventPayload<>(new BlockCelebrityResult(position, false, celebrityId)));
            }
        });
    }

    /**
     * 偶像签到
     */
    public void checkIn(Context context, int position, StarLightHonorResponse knowCelebrityResponse) {
        // Delegates to CheckInHelper with the celebrity id and avatar; the row position is
        // captured for the result.
        CheckInHelper.checkInIfNeeded(context, knowCelebrityResponse.getCelebrityId(), knowCelebrityResponse.getCelebrityAvatar(), new CheckInHelper.CheckInCallback() {
            @Override
            public void onCheckInResult(boolean isNewCheckIn, Integer checkedDays, CheckInResponse checkInResponse, boolean isSplitCheckIn) {
                // Every reported result is recorded as checked in with checkedDays, whether or not
                // isNewCheckIn is set; checkInResponse and isSplitCheckIn are not used.
                StarLightHonorCheckInResult result = new StarLightHonorCheckInResult(position, true, knowCelebrityResponse.getCelebrityId(), checkedDays);
                // postValue may be called from any thread and delivers the value on the main
                // thread later.
                checkInResult.postValue(result);
            }
            @Override
            public void onFail(int code, String msg) {
                ToastUtils2.showShort(msg);
            }
        });
    }

    /**
     * 关注偶像
     */
    public void follow(int position, String celebrityId) {
        ApiServices.getUserService().followActor(celebrityId).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(Object data) {
                // Following shows a fixed success toast; unfollow shows none.
                ToastUtils2.showShort("关注成功");
                StarLightHonorFollowResult result = new StarLightHonorFollowResult(position, true, celebrityId);
                // The result updates this ViewModel's LiveData and is also broadcast on
                // "star_light_honor_follow" for other listeners.
                followResult.setValue(result);
                ActivityEventBus.getInstance().publish("star_light_honor_follow", new EventPayload<>(result));
            }
        });
    }

    /**
     * 取消关注偶像
     */
    public void unfollow(int position, String celebrityId) {
        ApiServices.getUserService().unfollowActor(celebrityId).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(Object data) {
                // Same flow as follow, with followed=false.
                StarLightHonorFollowResult result = new StarLightHonorFollowResult(position, false, celebrityId);
                followResult.setValue(result);
                ActivityEventBus.getInstance().publish("star_light_honor_follow", new EventPayload<>(result));
            }
        });
    }

}

/*
 * Holds the state shared by the starlight screen and its fragments as LiveData: tab height, scroll
 * offset, the "show my starlight" request, the monthly rank list, the poster result, the honor
 * badge task data and the cotton doll float. Most loaders start one network call and publish the
 * result to a private MutableLiveData, which observers read through a LiveData field. The cotton
 * doll float is built from the cached user instead of the network. It picks the guard or DIY doll
 * by the user's current type and uses the first non-blank image URL and trimmed text. It publishes
 * null whenever there is nothing to show.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.local.ShowMyStarLightParams;
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.data.response.UserCottonDollDto;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.display.PayloadEntry;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.List;

public class StarLightViewModel extends BaseViewModel {

    public final MutableLiveData<ShowMyStarLightParams> showMyStarLight = new MutableLiveData<>();
    private final MutableLiveData<Integer> _tabHeight = new MutableLiveData<>();
    public LiveData<Integer> tabHeight = _tabHeight;

    public final MutableLiveData<Float> verticalOffset = new MutableLiveData<>();

    private final MutableLiveData<List<GetMonthRankResponse>> _monthRankData = new MutableLiveData<>();
    public LiveData<List<GetMonthRankResponse>> monthRankData = _monthRankData;

    private final MutableLiveData<PayloadEntry> _cottonDollFloat = new MutableLiveData<>();
    public LiveData<PayloadEntry> cottonDollFloat = _cottonDollFloat;



    /**
     * These are the values of getCurrentCottonDollType. A null type or any other value clears the
     * float, as NONE does.
     */
    private static final int COTTON_DOLL_TYPE_NONE = 0;
    private static final int COTTON_DOLL_TYPE_GUARD = 1;
    private static final int COTTON_DOLL_TYPE_DIY = 2;

    public final MutableLiveData<ApiResult<GenerateMonthRankPosterResp>> getCreatePostInfoData = new MutableLiveData<>();

    /** 将月榜海报接口数据写入 getCreatePostInfoData */
    public void getGenerateMonthRankPoster(int year,int month,int rank){
        // Year and month go out as decimal strings, so month 3 becomes "3", while rank stays an
        // int. The whole ApiResult is published, so observers of getCreatePostInfoData decide how
        // to handle it.
        ApiServices.getUserService().generateMonthRankPoster(""+year,""+month,rank).enqueue(new ResultCallBack<GenerateMonthRankPosterResp>() {
            @Override
            public void onResult(ApiResult<GenerateMonthRankPosterResp> apiResult) {
                getCreatePostInfoData.setValue(apiResult);
            }
        });
    }


    private final MutableLiveData<GetUserStarlightTaskData> _honorFabStarlightTaskData = new MutableLiveData<>();
    public LiveData<GetUserStarlightTaskData> honorFabStarlightTaskData = _honorFabStarlightTaskData;

    /**
     * Logged-out users get null, so the badge observer sees an empty state without a request being
     * made.
     */
    public void refreshUserStarlightTaskForHonorBadge() {
        LoginManager loginManager = LoginManager.getInstance();
        if (!loginManager.isLoggedIn()) {
            _honorFabStarlightTaskData.postValue(null);
            return;
        }
        ApiServices.getUserService().getUserStarlightTask().enqueue(new BaseCallBack<GetUserStarlightTaskData>() {
            @Override
            public void onSuccess3(GetUserStarlightTaskData data) {
                _honorFabStarlightTaskData.postValue(data);
            }

            // A failure leaves the previously posted task data in place.
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public void getMonthRankData(){
        ApiServices.getUserService().getMonthRankList().enqueue(new BaseCallBack<List<GetMonthRankResponse>>() {
            @Override
            public void onSuccess3(List<GetMonthRankResponse> getMonthRankResponses) {
                // A null success list is ignored and the old value stays, while the failure path
                // below does publish null.
                if (getMonthRankResponses != null){
                    _monthRankData.setValue(getMonthRankResponses);
                    // The list is also stored in the StarlightBalanceManager singleton so it can
                    // be read outside this ViewModel.
                    StarlightBalanceManager.getInstance().setMonthRankList(getMonthRankResponses);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                _monthRankData.setValue(null);
            }
        });
    }

    public void setTabHeight(int height) {
        _tabHeight.setValue(height);
    }

    /**
     * Reads only the cached UserInfo. A missing user or a blank user id clears the float.
     */
    public void loadCottonDollFloatData() {
        UserInfo user = UserInfoHolder.getInstance().getUserInfo();
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            _cottonDollFloat.setValue(null);
            return;
        }
        applyCottonDollFromUserInfo(user);
    }

    private void applyCottonDollFromUserInfo(@Nullable UserInfo user) {
        if (user == null) {
            _cottonDollFloat.setValue(null);
            return;
        }
        // Type 1 reads getUsedCottonDoll and type 2 reads getUserDoll.
        Integer type = user.getCurrentCottonDollType();
        if (type == null || type == COTTON_DOLL_TYPE_NONE) {
            _cottonDollFloat.setValue(null);
            return;
        }
        if (type == COTTON_DOLL_TYPE_GUARD) {
            applyGuardCottonDoll(user.getUsedCottonDoll());
        } else if (type == COTTON_DOLL_TYPE_DIY) {
            applyDiyCottonDoll(user.getUserDoll());
        } else {
            _cottonDollFloat.setValue(null);
        }
    }

    /**
     * A guard doll prefers the GIF URL and falls back to the static image. For example, a gif of "
     * " and an image of " a.png " yield "a.png". The narration becomes the caption, and the gif
     * flag passed is false.
     */
    private void applyGuardCottonDoll(@Nullable UserCottonDollDto dto) {
        String imgUrl = dto == null
                ? null
                : firstNotEmpty(dto.getGifImageUrl(), dto.getImageUrl());
        String text = dto == null ? null : trimToNull(dto.getNarration());
        applyCottonDollFloatData(imgUrl, text, false);
    }

    /**
     * A DIY doll tries the motion URL first, then the image URL. Its status text is the caption,
     * and the gif flag passed is true.
     */
    private void applyDiyCottonDoll(@Nullable DiyDollsUserDoll doll) {
        String imgUrl = doll == null
                ? null
                : firstNotEmpty(doll.getDollMotionUrl(), doll.getDollImageUrl());
        String text = doll == null ? null : trimToNull(doll.getStatusText());
        applyCottonDollFloatData(imgUrl, text, true);
    }

    /**
     * The image is required: with no usable URL the float is cleared even when text exists. The
     * text may be null in the published entry.
     */
    private void applyCottonDollFloatData(@Nullable String rawImgUrl, @Nullable String text,
                                          boolean gif) {
        String imgUrl = trimToNull(rawImgUrl);
        if (imgUrl == null) {
            _cottonDollFloat.setValue(null);
            return;
        }
        _cottonDollFloat.setValue(new PayloadEntry(imgUrl, trimToNull(text), gif));
    }

    @Nullable
    private static String firstNotEmpty(@Nullable String a, @Nullable String b) {
        String first = trimToNull(a);
        if (first != null) {
            return first;
        }
        return trimToNull(b);
    }

    @Nullable
    private static String trimToNull(@Nullable String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return TextUtils.isEmpty(trimmed) ? null : trimmed;
    }

}

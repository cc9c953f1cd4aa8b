/*
 * Holds the state and server calls behind a fan-club group's star-light gathering screen and
 * publishes replies through LiveData for the screen to observe. initParams must run first, because
 * most requests send the groupId it reads from the intent. getCurrActivityInfo fills
 * groupActivityId and currentCelebrityId; the poll, message, star-light and account-overview calls
 * depend on these, and the poll and the overview return early without them. Sending a message or
 * star light first gets the member detail through getMemberDetailToReq, which reuses a cached
 * copy. Many failure handlers are empty, so a failed request leaves the earlier LiveData value
 * unchanged.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.params.SendStarLightTypeData;
import com.prinorex.fansjcc.data.request.SendMessageRequest;
import com.prinorex.fansjcc.data.request.SendStarLightRequest;
import com.prinorex.fansjcc.data.request.SubscribeActivityMessageReq;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.data.response.GetGroupManagerResponse;
import com.prinorex.fansjcc.data.response.GetLastActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GetMemberDetailResponse;
import com.prinorex.fansjcc.data.response.JoinImGroupResponse;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.im.IMManager;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;
import java.util.Map;

public class StarLightGatheringViewModel extends BaseViewModel {
    /**
     * Read from the intent by initParams and null until then; most requests send it as it is.
     */
    private String groupId;
    /**
     * Only stored and returned here; other code sets it through setImGroupId.
     */
    private String imGroupId;
    /**
     * Set by getCurrActivityInfo only for an activity with an id and a true status; while it stays
     * null, getStarLightGatheringPoll returns at once.
     */
    private String groupActivityId;
    /**
     * Taken from the current activity info when that info's value is non-empty;
     * getStarlightAccountOverview does nothing while this is empty.
     */
    private String currentCelebrityId;
    /**
     * Polling cursor that starts at 0 and is replaced by each non-null poll reply's offset. For
     * example, a reply with offset 42 makes the next poll send 42.
     */
    private Long lastOffset = 0L;
    /**
     * Filled by loadTeamMoreInfoForShare and read when share parameters are built; null until that
     * request succeeds.
     */
    private TeamMoreInfoBean teamMoreInfoForShare;


    /**
     * Each private mutable holder is exposed read-only through the LiveData field after it, so
     * only this class can post new values.
     */
    private final MutableLiveData<StarRallyPollResponse> _mGatheringData = new MutableLiveData<StarRallyPollResponse>();
    public LiveData<StarRallyPollResponse> mGatheringData = _mGatheringData;

    /**
     * Also acts as the cache check in getMessageTemplate: once it holds a non-null value, no more
     * template requests are made.
     */
    private final MutableLiveData<List<String>> _mGatheringMessageTemplate = new MutableLiveData<List<String>>();
    public LiveData<List<String>> mGatheringMessageTemplate = _mGatheringMessageTemplate;

    private final MutableLiveData<UserStarlightAccountOverviewResponse> _starlightAccountOverview = new MutableLiveData<UserStarlightAccountOverviewResponse>();
    public LiveData<UserStarlightAccountOverviewResponse> starlightAccountOverview = _starlightAccountOverview;

    /**
     * Caches the caller's member detail. getMemberDetail and getMemberDetailToReq both fill it,
     * and getMemberDetailToReq reads it before asking the server.
     */
    private final MutableLiveData<GetMemberDetailResponse> _getMemberDetail = new MutableLiveData<GetMemberDetailResponse>();
    public LiveData<GetMemberDetailResponse> getMemberDetail = _getMemberDetail;


    private final MutableLiveData<String> _isIgnorePopup = new MutableLiveData<String>();
    public LiveData<String> isIgnorePopup = _isIgnorePopup;

    /**
     * Written by ImGroupJoinResponseCallback when the join succeeds, not by this class.
     */
    public MutableLiveData<JoinImGroupResponse> joinImGroupLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GetGroupManagerResponse>> getGroupManagerLiveData = new MutableLiveData<>();
    public MutableLiveData<CurrentActivityInfoV2Response> getCurrActivityInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<GetLastActivityInfoResponse> getLastActivityInfoLiveData = new MutableLiveData<>();
    /**
     * Set to true after dealSubscribe succeeds with type 1.
     */
    public MutableLiveData<Boolean> subscribeLiveData = new MutableLiveData<>();

    /**
     * Set to true after dealSubscribe succeeds with any type other than 1.
     */
    public MutableLiveData<Boolean> cancelSubscribeLiveData = new MutableLiveData<>();

    public String getGroupId() {
        return groupId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * A missing extra leaves groupId null, and later requests then send null.
     */
    public void initParams(Intent intent) {
        groupId = intent.getStringExtra("fan_club_group_id");
    }

    /**
     * Fire-and-forget: both the response and any failure are ignored.
     */
    public void heartBeat() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<Boolean>> push = ApiServices.getUserService().sendImGroupHeartbeat(groupId);
        push.enqueue(new Callback<com.prinorex.fansjcc.pagedata.ApiResponse<Boolean>>() {
            @Override
            public void onResponse(Call<com.prinorex.fansjcc.pagedata.ApiResponse<Boolean>> call, Response<com.prinorex.fansjcc.pagedata.ApiResponse<Boolean>> response) {
            }

            @Override
            public void onFailure(Call<com.prinorex.fansjcc.pagedata.ApiResponse<Boolean>> call, Throwable error) {
            }
        });
    }


    /**
     * Each call asks for messages from lastOffset, so repeated calls walk forward through the
     * gathering messages.
     */
    public void getStarLightGatheringPoll() {
        //集结poll

        if (groupActivityId == null) return;
        ApiServices.getUserService().pollStarRallyMessages(groupActivityId, lastOffset)
                .enqueue(new BaseCallBack<StarRallyPollResponse>() {

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess3(StarRallyPollResponse starRallyPollResponse) {
                        // A null reply keeps the old offset but is still posted, so observers
                        // receive null.
                        if (starRallyPollResponse != null) {
                            lastOffset = starRallyPollResponse.getOffset();
                        }
                        _mGatheringData.setValue(starRallyPollResponse);

                    }
                });

    }




    /**
     * A request is made only while _mGatheringMessageTemplate.getValue() returns null. A failed request
     * passes nothing on, so a later call requests again.
     */
    public void getMessageTemplate() {
        // The value is set only in onSuccess3, so every call made before the first reply arrives
        // starts its own request.
        if (_mGatheringMessageTemplate.getValue() == null) {
            Call<com.prinorex.fansjcc.pagedata.ApiResponse<List<String>>> listCall = ApiServices.getUserService().getMessageTemplates(groupId);
            listCall.enqueue(new BaseCallBack<List<String>>() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess3(List<String> starRallyMessageTemplateResponse) {

                    _mGatheringMessageTemplate.setValue(starRallyMessageTemplateResponse);
                }
            });

        }

    }

    public void getStarlightAccountOverview() {
        // Stops here until getCurrActivityInfo has supplied a celebrity id.
        if (TextUtils.isEmpty(currentCelebrityId)) return;
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<UserStarlightAccountOverviewResponse>> call = ApiServices.getUserService().getStarlightAccountOverview(currentCelebrityId);
        call.enqueue(new BaseCallBack<UserStarlightAccountOverviewResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(UserStarlightAccountOverviewResponse userStarlightAccountOverviewResponse) {

                _starlightAccountOverview.setValue(userStarlightAccountOverviewResponse);
            }
        });
    }

    /**
     * The callback may be null; the join chain checks it before each use.
     */
    public void joinImGroup(BaseCallBack<JoinImGroupResponse> callback, boolean showLoading) {
        // Matched by dismissLoading in ImGroupJoinCallback and ImGroupJoinResponseCallback, which
        // check the same flag.
        if (showLoading) showLoading();
        // Log in to IM first; the group is joined once the login succeeds
        IMManager.getInstance().requestLogin(new ImGroupJoinCallback(this, showLoading, callback));
    }

    public void getGroupManager() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<List<GetGroupManagerResponse>>> getGroupManagerObservable
                = ApiServices.getUserService().getGroupManagers(groupId);
        getGroupManagerObservable.enqueue(new BaseCallBack<List<GetGroupManagerResponse>>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(List<GetGroupManagerResponse> getGroupManagerResponses) {
                // Posted as received, so a null list also reaches observers.
                getGroupManagerLiveData.setValue(getGroupManagerResponses);
            }
        });
    }

    public void getCurrActivityInfo() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<CurrentActivityInfoV2Response>> call = ApiServices.getUserService().getCurrentActivityInfo(groupId);
        call.enqueue(new BaseCallBack<CurrentActivityInfoV2Response>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(CurrentActivityInfoV2Response response) {
                // A null reply changes no field and is not published.
                if (response == null) return;
                // Only an active activity (true status) replaces groupActivityId. An inactive
                // reply leaves any earlier id in place, and polling keeps using it.
                if (response.getId() != null && BooleanUtils.isTrue(response.getStatus())) {
                    groupActivityId = String.valueOf(response.getId());
                }
                // An empty celebrity id keeps the previous one rather than clearing it.
                if (!TextUtils.isEmpty(response.getCelebrityId())) {
                    currentCelebrityId = response.getCelebrityId();
                }


                // Published after both fields are updated, so an observer that reacts by polling
                // or loading the overview sees the new ids.
                getCurrActivityInfoLiveData.setValue(response);
            }
        });
    }

    public void getLastActivityInfo() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<GetLastActivityInfoResponse>> call = ApiServices.getUserService().getLastActivityInfo(groupId);
        call.enqueue(new BaseCallBack<GetLastActivityInfoResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(GetLastActivityInfoResponse response) {

                getLastActivityInfoLiveData.setValue(response);
            }
        });
    }

    /**
     * The type is sent to the server as it is; the reply handler treats 1 as subscribe and every
     * other value as cancel.
     */
    public void dealSubscribe(int type) {
        SubscribeActivityMessageReq req = new SubscribeActivityMessageReq(groupId, type);
        ApiServices.getUserService().subscribeActivityMessage(req).enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                // Only this handler and the message and star-light sends show failures to the
                // user; most other requests fail silently.
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(Boolean aBoolean) {
                if (type == 1) {
                    ToastUtils2.showShort("已开启集结提醒");
                    subscribeLiveData.setValue(true);
                } else {
                    ToastUtils2.showShort("已取消集结提醒");
                    cancelSubscribeLiveData.setValue(true);
                }

            }
        });
    }

    /**
     * The sender's user id, nickname and role come from the member detail, not from the session,
     * so the message can go out only once that detail is available.
     */
    public void sendMessage(String message) {
        BaseCallBack<GetMemberDetailResponse> callBack = new BaseCallBack<GetMemberDetailResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(GetMemberDetailResponse getMemberDetailResponse) {
                // Without a member detail nothing is sent and no toast appears.
                if (getMemberDetailResponse == null) return;
                SendMessageRequest sendMessageRequest = new SendMessageRequest();
                sendMessageRequest.setContent(message);
                sendMessageRequest.setGroupId(groupId);
                // May be null if no active activity has been loaded yet; it is sent as it is.
                sendMessageRequest.setGroupActivityId(groupActivityId);
                sendMessageRequest.setUserId(getMemberDetailResponse.getUserId());
                sendMessageRequest.setUserName(getMemberDetailResponse.getNickname());
                // Concatenating with an empty string turns the role into the string form the
                // request expects.
                sendMessageRequest.setRole(getMemberDetailResponse.getRole() + "");
                ApiServices.getUserService().sendStarRallyMessage(sendMessageRequest)
                        .enqueue(new BaseCallBack<Object>() {
                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils2.showShort(msg);

                            }

                            // A successful send changes no state here; new messages reach the
                            // screen through polling.
                            @Override
                            public void onSuccess3(Object o) {

                            }
                        });
            }
        };
        getMemberDetailToReq(callBack);
    }

    public void sendStarLight(SendStarLightTypeData typeData) {

        // Accounts whose getOffAccount() is 1 get a toast and return before any request, including
        // the member-detail fetch.
        if (UserInfoHolder.getInstance().getUserInfo().getOffAccount() == 1) {
            ToastUtils2.showShort("官方账号不能投送星光");
            return;
        }
        BaseCallBack<GetMemberDetailResponse> callBack = new BaseCallBack<GetMemberDetailResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(GetMemberDetailResponse detailResponse) {
                SendStarLightRequest sendStarLightRequest = new SendStarLightRequest();
                // The count and the current time in milliseconds are both sent as strings.
                sendStarLightRequest.setStarCount(typeData.getCount() + "");
                sendStarLightRequest.setTimestamp(System.currentTimeMillis() + "");
                // Unlike sendMessage, a missing member detail still sends the star light, only
                // without a role.
                if (detailResponse != null)
                    sendStarLightRequest.setRole(detailResponse.getRole() + "");
                sendStarLightRequest.setGroupActivityId(groupActivityId);
                sendStarLightRequest.setGroupId(groupId);
                Call<com.prinorex.fansjcc.pagedata.ApiResponse<String>> stringCall = ApiServices.getUserService().sendStarLight(sendStarLightRequest);
                stringCall.enqueue(new BaseCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onSuccess3(String s) {
                        // Refreshes the account overview after a successful send; this does
                        // nothing while currentCelebrityId is empty.
                        getStarlightAccountOverview();
                    }
                });
            }
        };
        getMemberDetailToReq(callBack);
    }


    /**
     * Always fetches and replaces the cached detail that getMemberDetailToReq reuses, so calling
     * this refreshes the sender data for later sends.
     */
    public void getMemberDetail() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<GetMemberDetailResponse>> detailResponseCall = ApiServices.getUserService().getGroupMemberDetail(groupId);
        detailResponseCall.enqueue(new BaseCallBack<GetMemberDetailResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(GetMemberDetailResponse getMemberDetailResponse) {
                _getMemberDetail.setValue(getMemberDetailResponse);
            }
        });
    }

    // Uses the cached member detail when present, otherwise fetches and caches it first
    public void getMemberDetailToReq(BaseCallBack<GetMemberDetailResponse> baseCallBack) {
        // On the cached path the callback runs at once, on the caller's thread. On the fetch path
        // it runs later, and a failed fetch never calls it.
        if (_getMemberDetail.getValue() != null) {
            baseCallBack.onSuccess3(_getMemberDetail.getValue());
        } else {
            Call<com.prinorex.fansjcc.pagedata.ApiResponse<GetMemberDetailResponse>> detailResponseCall = ApiServices.getUserService().getGroupMemberDetail(groupId);
            detailResponseCall.enqueue(new BaseCallBack<GetMemberDetailResponse>() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess3(GetMemberDetailResponse getMemberDetailResponse) {
                    // Cached before being passed on, so later sends skip this request.
                    _getMemberDetail.setValue(getMemberDetailResponse);
                    baseCallBack.onSuccess3(getMemberDetailResponse);
                }
            });
        }

    }

    public void isIgnorePopup() {
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<String>> call = ApiServices.getUserService().isIgnorePopup();
        call.enqueue(new BaseCallBack<String>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(String s) {
                // The server's string is posted unchanged; the screen decides what it means.
                _isIgnorePopup.setValue(s);
            }
        });
    }

    public void ignorePopup() {
        // The reply is ignored either way; the popup state here is refreshed only by calling
        // isIgnorePopup again.
        Call<com.prinorex.fansjcc.pagedata.ApiResponse<String>> stringCall = ApiServices.getUserService().ignoreStarRallyPopup();
        stringCall.enqueue(new BaseCallBack<String>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(String s) {

            }
        });
    }

    public void fillStarlightAssemblyShareParams(Map<String, String> params) {
        // May be null if getCurrActivityInfo has not succeeded yet, just as teamMoreInfoForShare
        // may be null before its request succeeds.
        CurrentActivityInfoV2Response activity = getCurrActivityInfoLiveData.getValue();
        ShareUtils.fillTeamFields(params, groupId, teamMoreInfoForShare, activity);
    }

    public void loadTeamMoreInfoForShare() {
        if (TextUtils.isEmpty(groupId)) return;
        try {
            // Surrounding spaces are trimmed; a value that is still not a number jumps to the
            // empty catch, so no share info is loaded.
            long groupIdLong = Long.parseLong(groupId.trim());
            Call<com.prinorex.fansjcc.pagedata.ApiResponse<TeamMoreInfoBean>> call = ApiServices.getUserService().getFansGroupDetail(groupIdLong);
            call.enqueue(new BaseCallBack<TeamMoreInfoBean>() {
                @Override
                public void onFailed(int code, String msg) {
                }

                @Override
                public void onSuccess3(TeamMoreInfoBean bean) {
                    // Stored even when null; only a non-null bean is passed to
                    // ShareUtils.cacheTeamInfo together with the group id.
                    teamMoreInfoForShare = bean;
                    if (bean != null) {
                        ShareUtils.cacheTeamInfo(groupId, bean);
                    }
                }
            });
        } catch (NumberFormatException e) {
        }
    }


}

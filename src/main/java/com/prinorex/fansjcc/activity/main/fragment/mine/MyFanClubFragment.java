/*
 * Shows two lists of fan clubs, each with its own status view. The first holds the user's followed
 * clubs. The second holds up to ten recommended actors, converted to the same FansClubResponse
 * shape. Both lists are fetched again on resume, on pull-to-refresh and when an
 * actor_follow_update event arrives on the activity event bus. Every fetch callback reports to
 * finishRefreshIfAllDone, whose shared counter ends the refresh animation after two responses.
 * Join and check-in actions from either adapter change the clicked item in place and redraw both
 * lists.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseFragment;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.status.Status;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.activity.CommonFanClubMgrActivity;
import com.prinorex.fansjcc.adapter2.FansClubAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.FansClubResponse;
import com.prinorex.fansjcc.data.response.RecommendActorResponse;
import com.prinorex.fansjcc.databinding.FragmentMyFanClubBinding;
import com.prinorex.fansjcc.databinding.ItemCommonFansClubBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.CheckInHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyFanClubFragment extends BaseFragment<FragmentMyFanClubBinding> implements FansClubAdapter.OnFansClubActionListener {

    /**
     * Both adapters call back into this fragment for item, join and check-in clicks.
     */
    public FansClubAdapter followAdapter;
    public FansClubAdapter recommendAdapter;

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initView(View view) {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(binding.refreshLayout.getLayout().getContext()));
        // A pull starts both requests, and the refresh animation stops when the second response
        // arrives.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        initFollowList();
        initRecommendList();

        binding.styledText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFanClubMgrActivity.start(requireActivity());
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();

        // Any follow change reloads both lists with error toasts turned off.
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "actor_follow_update", new ActivityEventBus.Subscriber<Object>() {
            @Override
            public void onEvent(String event, EventPayload<Object> payload) {
                fetchRecommendedActors(false);
                fetchFollowList(false);
            }
        });
    }

    private void initFollowList() {
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling on its own.
        binding.firstRecyclerView.setNestedScrollingEnabled(false);
        followAdapter = new FansClubAdapter(this);
        binding.firstRecyclerView.setAdapter(followAdapter);
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.firstStatusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // Only a manual retry shows the error toast. A single fetch is offset so the counter stays paired.
                pendingLoadCount--;
                fetchFollowList(true);
            }
        });
    }

    private void initRecommendList() {
        binding.secondRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new FansClubAdapter(this);
        binding.secondRecyclerView.setAdapter(recommendAdapter);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.secondStatusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // For example, with the counter at 0, a retry makes it -1. The single response
                // then brings it back to 0, which does not finish the refresh.
                pendingLoadCount--;
                fetchRecommendedActors(true);
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        fetchRecommendedActors(false);
        fetchFollowList(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads both lists, so they reflect changes made on screens opened from
        // here.
        fetchRecommendedActors(false);
        fetchFollowList(false);
    }

    /**
     * Counts responses since the last finished refresh. It resets to 0 on reaching 2, and the
     * retry handlers lower it before starting a single request.
     */
    public volatile int pendingLoadCount = 0;

    // Both requests report here; the refresh finishes once both have returned.
    private void finishRefreshIfAllDone() {
        // For example, a refresh sends two requests: the first reply makes the counter 1, and the
        // second makes it 2, which resets it to 0 and ends the refresh. Failures count the same as
        // successes.
        pendingLoadCount++;
        if (pendingLoadCount >= 2) {
            pendingLoadCount = 0;
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFansClubClick(View view, FansClubResponse data) {

    }

    @Override
    public void onJoinClick(ItemCommonFansClubBinding binding, FansClubResponse fansClub) {
        // On success, the shared FansClubResponse object is changed directly, and both adapters
        // are redrawn rather than only the one holding the item.
        ApiServices.getUserService().followActor(fansClub.getCelebrityId())
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onSuccess3(Object data) {
                        fansClub.setFollow(true);
                        recommendAdapter.notifyDataSetChanged();
                        followAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onFollowClick(ItemCommonFansClubBinding binding, FansClubResponse fansClub) {
        // The activity is found from the item view. Any check-in result, whether or not a check-in
        // was shown, marks the club as checked in.
        CheckInHelper.checkInIfNeeded(SDActivityUtils.getActivity(binding.sixthText), fansClub.getCelebrityId(), fansClub.getAvatar(), new CheckInHelper.CheckInCallback() {
            @Override
            public void onCheckInResult(boolean checkinShown, Integer checkinStatus, CheckInResponse checkInResponse, boolean isCheckInClick) {
                fansClub.setCheckin(true);
                recommendAdapter.notifyDataSetChanged();
                followAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils2.showShort(msg);
            }
        });
    }

    public final void fetchRecommendedActors(boolean showErrorToast) {
        // Always requests page 1 with 10 items; no later pages are loaded.
        ApiServices.getUserService().getClubRecommendedActors(1, 10)
                .enqueue(new BaseCallBack<List<RecommendActorResponse>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        finishRefreshIfAllDone();
                        if (showErrorToast) {
                            ToastUtils2.showShort(msg);
                        }
                        // Any failure shows the no-network state, whatever the error code.
                        binding.secondStatusView.changeStatus(Status.NO_NET);
                    }

                    @Override
                    public void onSuccess3(List<RecommendActorResponse> data) {
                        finishRefreshIfAllDone();
                        // Converts each recommendation to FansClubResponse so both lists can use
                        // the same adapter. Null data becomes an empty list, which shows the
                        // no-data state.
                        List<FansClubResponse> fansClubs = new ArrayList<>();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                fansClubs.add(data.get(i).toFansClubResponse());
                            }
                        }
                        recommendAdapter.setFansClubs(fansClubs);
                        if (fansClubs.isEmpty()) {
                            binding.secondStatusView.changeStatus(Status.NO_DATA);
                        } else {
                            binding.secondStatusView.changeStatus(Status.CONTENT_VIEW);
                        }
                    }
                });
    }

    public final void fetchFollowList(boolean showErrorToast) {
        ApiServices.getUserService().getUserCommonFansClubs()
                .enqueue(new BaseCallBack<List<FansClubResponse>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        finishRefreshIfAllDone();
                        if (showErrorToast) {
                            ToastUtils2.showShort(msg);
                        }
                        binding.firstStatusView.changeStatus(Status.NO_NET);
                    }

                    @Override
                    public void onSuccess3(List<FansClubResponse> data) {
                        finishRefreshIfAllDone();
                        // The data goes to the adapter unchanged, even when null. The status
                        // becomes NO_DATA for null or empty data.
                        followAdapter.setFansClubs(data);
                        if (data == null || data.isEmpty()) {
                            binding.firstStatusView.changeStatus(Status.NO_DATA);
                        } else {
                            binding.firstStatusView.changeStatus(Status.CONTENT_VIEW);
                        }
                    }
                });
    }

}

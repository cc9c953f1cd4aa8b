/*
 * A card showing at most two followed celebrities' honor entries, plus a button that opens the
 * full follow list. setup must run before rows can appear: it builds the adapter over the shared
 * items list and watches follow results from the ViewModel. refreshList refills items in place and
 * either clears or carries over sign-in state. It shows the card only when the user is logged in,
 * hasNext is true and there is at least one item.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightHonorAdapterViewModel;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorMyFollowBinding;
import com.prinorex.fansjcc.fancontribution.StarLightHonorAdapter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarLightHonorMyFollowView extends FrameLayout {

    public ViewStarLightHonorMyFollowBinding binding;
    public StarLightHonorAdapter adapter;
    public StarLightHonorAdapterViewModel viewModel;
    /**
     * The same list instance goes to the adapter, so refreshList changes it in place and then
     * notifies.
     */
    public final List<StarLightHonorResponse> items = new ArrayList<>();
    public View.OnClickListener noNetRefreshListener;

    public StarLightHonorMyFollowView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightHonorMyFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the inflated layout is already a child and needs no addView.
        binding = ViewStarLightHonorMyFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.followListButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Navigator.openMyFollowActorList(SDActivityUtils.getActivity(v));
            }
        });
        // Nested scrolling is off, so the short list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    public void setup(ViewModelStoreOwner owner, @NonNull LifecycleOwner lifecycleOwner, StarLightHonorAdapter.StarLightHonorListener listener) {
        // A second call returns early and keeps the adapter, owners and listener from the first
        // call.
        if (adapter != null) return;
        adapter = new StarLightHonorAdapter(1, items, owner);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.observe(SDActivityUtils.getActivity(binding.recyclerView), lifecycleOwner, listener);

        // The ViewModel is scoped to owner, so other code using the same owner sees the same
        // followResult.
        viewModel = new ViewModelProvider(owner).get(StarLightHonorAdapterViewModel.class);
        viewModel.followResult.observe(lifecycleOwner, result -> {
            // Only non-null results with isFollow true call onFollowChanged; null results and
            // unfollows are ignored.
            if (result == null || !result.isFollow()) return;
            if (listener != null) {
                listener.onFollowChanged();
            }
        });
    }

    /**
     * 刷新列表数据
     *
     * @param hasNext          为 false 时隐藏本视图
     * @param response         接口返回的数据列表
     * @param resetCheckinView 是否需要重置状态，若是 true 代表需要更新签到状态，若是 false 代表保留原有签到状态
     */
    public void refreshList(boolean hasNext, List<StarLightHonorResponse> response, boolean resetCheckinView) {
        // 需要重置时清除适配器的签到状态
        if (resetCheckinView) {
            // Before setup the adapter is null and no clearing happens.
            if (adapter != null) {
                adapter.clearCheckedIn();
            }
        }
        // Maps celebrityId to continuousDays for items that were signed before the refresh, so the
        // state survives the reload.
        Map<String, Integer> previousCheckInMap = new HashMap<>();
        if (!resetCheckinView) {
            // 非重置时缓存原有items的签到状态
            for (StarLightHonorResponse item : items) {
                // Entries that are null or have no id cannot be matched later, so they are
                // skipped.
                if (item == null || TextUtils.isEmpty(item.getCelebrityId())) {
                    continue;
                }
                if (BooleanUtils.isTrue(item.getIsSign())) {
                    previousCheckInMap.put(item.getCelebrityId(), item.getContinuousDays());
                }
            }
        }
        items.clear();
        if (response != null) {
            // Capped at two: a response of 5 keeps entries 0 and 1, and a null response leaves
            // items empty.
            if (response.size() > 2) {
                items.addAll(response.subList(0, 2));
            } else {
                items.addAll(response);
            }
        }
        for (StarLightHonorResponse item : items) {
            if (item == null || TextUtils.isEmpty(item.getCelebrityId())) {
                continue;
            }
            // Example: id X was signed with 3 days and the new response has X unsigned, so X
            // becomes signed with 3 days. If the response already says signed, its own values
            // stay.
            if (previousCheckInMap.containsKey(item.getCelebrityId()) && !BooleanUtils.isTrue(item.getIsSign())) {
                item.setIsSign(1);
                item.setContinuousDays(previousCheckInMap.get(item.getCelebrityId()));
            }
        }
        // Any failed condition hides the whole view, but items are still updated.
        if (LoginManager.getInstance().isLoggedIn() && hasNext && !items.isEmpty()) {
            setVisibility(VISIBLE);
            binding.statusView.changeStatus(Status.CONTENT_VIEW);
            binding.followListButton.setVisibility(VISIBLE);
            
        } else {
            setVisibility(GONE);
        }
        if (adapter != null) {
            // 非重置视图时重新标记签到状态
            if (!resetCheckinView) {
                // Sign state is marked on the adapter only when it was carried over; after a reset
                // the adapter was cleared above.
                adapter.markSignedHonors(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setNoNetRefreshClickListener(View.OnClickListener listener) {
        this.noNetRefreshListener = listener;
    }
}

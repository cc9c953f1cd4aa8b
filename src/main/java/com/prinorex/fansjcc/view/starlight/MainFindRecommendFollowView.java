/*
 * A card that lists at most six recommended actors with follow controls and a "change" button.
 * bindViewModel builds the adapter once over the shared actors list. The adapter's follow and
 * unfollow callbacks go to the ViewModel, and the ViewModel's followResult comes back through
 * handleFollowResult, which updates the adapter's followed state. setActors refills the same list
 * in place and refreshes the adapter. Before bindViewModel runs, setActors still fills the list
 * and sets visibility, but every adapter step is skipped.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightHonorAdapterViewModel;
import com.prinorex.fansjcc.adapter2.ActorAdapter;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.response.RecommendActorResponse;
import com.prinorex.fansjcc.databinding.ViewMainFindRecommendFollowBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐关注卡片。
 * 负责推荐列表展示、刷新交互以及关注结果的同步更新。
 */
public class MainFindRecommendFollowView extends FrameLayout {
    /**
     * Stays null until bindViewModel runs, which is why both follow callbacks check it first.
     */
    public StarLightHonorAdapterViewModel viewModel;

    /**
     * The same instance is handed to ActorAdapter, so setActors must mutate it in place and then
     * notify the adapter.
     */
    public final List<RecommendActorResponse> actors = new ArrayList<>();
    public ViewMainFindRecommendFollowBinding binding;
    public ActorAdapter adapter;
    public OnClickListener changeClickListener;

    public MainFindRecommendFollowView(@NonNull Context context) {
        this(context, null);
    }

    public MainFindRecommendFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Attached directly to this view through attachToRoot, so the layout's root params come
        // from this FrameLayout.
        binding = ViewMainFindRecommendFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The spin starts before the click is forwarded. With no changeClickListener set, a tap
        // only plays the animation.
        binding.linearLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                rotateRefreshIcon();
                if (changeClickListener != null) {
                    changeClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Results that arrive before the adapter exists are dropped. isFollow decides whether the
     * celebrity id is added to or removed from the adapter's followed set.
     */
    public final void handleFollowResult(StarLightHonorFollowResult result) {
        if (result == null || adapter == null) return;
        if (result.isFollow()) {
            adapter.addFollow(result.getCelebrityId());
        } else {
            adapter.removeFollow(result.getCelebrityId());
        }
    }

    /**
     * The adapter null check makes every call after the first a no-op, so the observer is
     * registered only once per view. The ViewModel is scoped to the given store owner, so views
     * that share an owner share one followResult stream.
     */
    public void bindViewModel(ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
        if (adapter != null) return;
        adapter = new ActorAdapter(actors, new ActorAdapter.FollowListener() {
            @Override
            public void onFollow(RecommendActorResponse data, int position) {
                if (viewModel != null) {
                    // Sends both the adapter position and the celebrity id; the result later
                    // returns through followResult.
                    viewModel.follow(position, data.getCelebrityId());
                }
            }

            @Override
            public void onCancelFollow(RecommendActorResponse data, int position) {
                if (viewModel != null) {
                    viewModel.unfollow(position, data.getCelebrityId());
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(viewModelStoreOwner).get(StarLightHonorAdapterViewModel.class);
        viewModel.followResult.observe(lifecycleOwner, v -> handleFollowResult(v));
    }

    /**
     * - shouldDisplay 控制卡片是否可以显示，最多展示 6 个推荐；
     * - resetFollowedState 为 true 时清空已关注状态，否则按当前列表标记关注状态。
     */
    public void setActors(boolean shouldDisplay, @Nullable List<RecommendActorResponse> newActors, boolean resetFollowedState) {
        // Order matters: followed state is cleared before the list is replaced, and re-marked from
        // the new list only when it was not reset. For example, 10 actors with shouldDisplay true
        // keeps the first 6. With shouldDisplay false the list is emptied and the view becomes
        // GONE.
        if (resetFollowedState && adapter != null) {
            adapter.clearFollowed();
        }
        this.actors.clear();
        if (shouldDisplay && newActors != null) {
            int newSize = Math.min(newActors.size(), 6);
            this.actors.addAll(newActors.subList(0, newSize));
        }
        if (adapter != null && !resetFollowedState) {
            adapter.markFollowed(this.actors);
        }
        if (shouldDisplay && !this.actors.isEmpty()) {
            setVisibility(VISIBLE);
            // rootLayout is made visible only here. The other branch hides only this view and
            // leaves rootLayout's state unchanged.
            binding.rootLayout.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // A full refresh, because the list contents and the followed flags may both have changed.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void rotateRefreshIcon() {
        View icon = binding.imageView;
        // Cancelling the running animation and resetting the rotation to 0 makes repeated taps
        // restart from zero instead of leaving the icon at an odd angle. Each spin turns 360° over
        // 500 ms with deceleration.
        icon.animate().cancel();
        icon.setRotation(0f);
        icon.animate().rotationBy(360f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
    }

    public void setChangeClickListener(OnClickListener listener) {
        this.changeClickListener = listener;
    }
}

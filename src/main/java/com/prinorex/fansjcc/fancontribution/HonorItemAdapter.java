/*
 * Shows the unlock conditions of one star's honor, with one row for each UnlockBinder. Every row
 * is bound with the same view model and the same StarLightHonorResponse. bindLifecycleOwner
 * connects the view model's results to that response: it writes the follow, sign-in and streak
 * values into the response and then redraws all rows, so each binder reads the new values on its
 * next bind. refresh draws the current data and asks for fresh follow info, which comes back
 * through the followInfoResult observer.
 */
package com.prinorex.fansjcc.fancontribution;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.unlock.UnlockBinder;

import java.util.List;

/**
 * 荣耀解锁弹窗的条件列表：每个 UnlockBinder 一行，都绑定同一个明星荣耀数据
 */
public class HonorItemAdapter extends RecyclerView.Adapter<HonorItemAdapter.HonorItemViewHolder> {
    public final StarLightHonorResponse honorResponse;
    public final List<UnlockBinder<UnLockHonorViewModel, ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse>> binders;
    /**
     * The adapter creates and owns this view model, and every binder receives this one instance,
     * so the results observed below apply to all rows at once.
     */
    public final UnLockHonorViewModel viewModel = new UnLockHonorViewModel();

    public HonorItemAdapter(StarLightHonorResponse honorResponse,
                            List<UnlockBinder<UnLockHonorViewModel, ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse>> binders) {
        this.honorResponse = honorResponse;
        this.binders = binders;
    }

    /**
     * 关注/签到/点赞的结果回来后刷新各行
     */
    public void bindLifecycleOwner(LifecycleOwner owner) {
        // The view model copies the fetched follow info into honorResponse. The whole list is
        // redrawn because any binder may read those fields.
        viewModel.followInfoResult.observe(owner, info -> {
            viewModel.applyFollowInfoToResponse(honorResponse, info);
            notifyDataSetChanged();
        });
        viewModel.followResult.observe(owner, result -> {
            // Only a successful follow is written into the response. A null or non-follow result
            // still redraws the rows, with the response left unchanged.
            if (result != null && result.isFollow()) {
                honorResponse.setIsFollow(1);
            }
            notifyDataSetChanged();
        });
        viewModel.checkInResult.observe(owner, result -> {
            // A successful check-in marks the response as signed and stores the server's streak
            // count (for example 5 days) for the rows to show.
            if (result != null && result.checkIn()) {
                honorResponse.setIsSign(1);
                honorResponse.setContinuousDays(result.getCheckinDays());
            }
            notifyDataSetChanged();
        });
        // A like changes no field of the response here, so the rows are only redrawn.
        viewModel.likeResult.observe(owner, liked -> notifyDataSetChanged());
    }

    /**
     * 显示当前数据，并重新获取关注、签到状态
     */
    public void refresh() {
        notifyDataSetChanged();
        // Without a response or a celebrity id no request is sent, but the current data has
        // already been drawn.
        if (honorResponse != null && honorResponse.getCelebrityId() != null) {
            viewModel.refreshFollowInfo(honorResponse.getCelebrityId());
        }
    }

    @NonNull
    @Override
    public HonorItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HonorItemViewHolder(ItemActorStarLightHonorUnLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HonorItemViewHolder holder, int position) {
        // The row position picks the binder, and that binder alone decides what the row shows.
        binders.get(position).bind(viewModel, holder.binding, honorResponse);
    }

    @Override
    public int getItemCount() {
        // A null binder list shows no rows.
        return binders == null ? 0 : binders.size();
    }

    public static class HonorItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemActorStarLightHonorUnLockBinding binding;

        public HonorItemViewHolder(@NonNull ItemActorStarLightHonorUnLockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

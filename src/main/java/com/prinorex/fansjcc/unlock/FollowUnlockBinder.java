/*
 * Binds the follow unlock row from the item's follow flag. Followed items show a completed state
 * with no click action; unfollowed items call follow on the view model with the celebrity id.
 */
package com.prinorex.fansjcc.unlock;

import android.content.Context;
import android.view.View;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;

/**
 * 关注配置类
 */
public class FollowUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {
    @Override
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        final Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.a));
        binding.e.setText(context.getString(R.string.u2));
        binding.b.setText(context.getString(R.string.t2));
        if (BooleanUtils.isTrue(item.getIsFollow())) {
            binding.d.setText(context.getString(R.string.s2));
            binding.d.setBackground(context.getDrawable(R.color.f0));
            // Clearing the listener matters when these views were bound earlier to an unfollowed
            // item; otherwise tapping would still send a follow request.
            binding.d.setOnClickListener(null);
        } else {
            binding.d.setText(context.getString(R.string.r2));
            binding.d.setBackground(context.getDrawable(R.color.n0));
            binding.d.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // This listener only sends the request and changes nothing on the row itself.
                    viewModel.follow(item.getCelebrityId());
                }
            });
        }
    }
}

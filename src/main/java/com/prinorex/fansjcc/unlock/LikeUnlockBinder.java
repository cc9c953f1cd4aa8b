/*
 * Binds the like unlock row with a fixed look and an always-enabled action that passes the item's
 * celebrity id to the view model's like call.
 */
package com.prinorex.fansjcc.unlock;

import android.content.Context;
import android.view.View;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;

/**
 * 喜欢配置类
 */
public class LikeUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {
    @Override
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        final Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.c));
        binding.e.setText(context.getString(R.string.A2));
        binding.b.setText(context.getString(R.string.z2));
        // Nothing here depends on item state, unlike the follow and check-in rows, so every bind
        // shows the same text and background.
        binding.d.setEnabled(true);
        binding.d.setText(context.getString(R.string.y2));
        binding.d.setBackground(context.getDrawable(R.color.n0));
        binding.d.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // The item is captured at bind time, so the id sent is the one bound to this row.
                viewModel.like(item.getCelebrityId());
            }
        });
    }
}

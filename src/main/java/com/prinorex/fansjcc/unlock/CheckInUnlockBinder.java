/*
 * Binds the check-in unlock row, choosing its action from the item's sign state at bind time. A
 * signed item shows the continuous-day count and opens BuSignActivity for the celebrity. An
 * unsigned item asks the view model to check in, but only when the celebrity is followed.
 */
package com.prinorex.fansjcc.unlock;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.follow.BuSignActivity;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * 签到配置类
 */
public class CheckInUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {
    @Override
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        final Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.f));
        binding.e.setText(context.getString(R.string.L2));
        binding.b.setText(context.getString(R.string.J2));
        // Both branches set text, background and listener on d, so a rebind always replaces the
        // prior click action.
        if (BooleanUtils.isTrue(item.getIsSign())) {
            // continuousDays is turned into a String before formatting; for 7 days the argument is
            // "7".
            binding.d.setText(String.format(context.getString(R.string.I2),
                    item.getContinuousDays() + ""));
            binding.d.setBackground(context.getDrawable(R.color.f0));
            binding.d.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    final Activity activity = SDActivityUtils.getActivity(v);
                    BuSignActivity.start(activity, item.getCelebrityId());
                }
            });
        } else {
            binding.d.setText(context.getString(R.string.H2));
            binding.d.setBackground(context.getDrawable(R.color.n0));
            binding.d.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // The follow check runs at click time against the item captured when bound.
                    // Users who do not follow get a short toast and no check-in call.
                    if (!BooleanUtils.isTrue(item.getIsFollow())) {
                        ToastUtils2.showShort(context.getString(R.string.K2));
                        return;
                    }
                    final Activity activity = SDActivityUtils.getActivity(v);
                    viewModel.checkIn(activity, item.getCelebrityId(),
                            item.getCelebrityAvatar());
                }
            });
        }
    }
}

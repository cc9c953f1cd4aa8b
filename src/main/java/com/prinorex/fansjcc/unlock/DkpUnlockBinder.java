/*
 * Binds the DKP unlock row. Its action always opens the celebrity's home page through Navigator,
 * then closes the current screen when that screen is a UserFanDKPActivity.
 */
package com.prinorex.fansjcc.unlock;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.Navigator;

/**
 * 查看dkp配置类
 */
public class DkpUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {
    @Override
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        final Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.b));
        binding.e.setText(context.getString(R.string.x2));
        binding.b.setText(context.getString(R.string.w2));
        // Enabled state, text, background and listener are all reset on every bind, so the row
        // never keeps a previous item's action.
        binding.d.setEnabled(true);
        binding.d.setText(context.getString(R.string.v2));
        binding.d.setBackground(context.getDrawable(R.color.n0));
        binding.d.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                final Activity activity = SDActivityUtils.getActivity(v);
                // HomePageParams gets an empty first argument, the celebrity id and 2. Navigation
                // is requested before the activity is finished below.
                Navigator.openHomePage(activity,
                        new HomePageParams("",
                                item.getCelebrityId(), 2));
                // Only a UserFanDKPActivity host is finished; any other host is left open.
                if (activity instanceof UserFanDKPActivity) {
                    activity.finish();
                }
            }
        });
    }
}

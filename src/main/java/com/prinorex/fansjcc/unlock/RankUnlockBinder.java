/*
 * Binds the month-rank unlock row. Its action builds a GetMonthRankListResponse from the honor
 * item and shows the month rank dialog for that celebrity.
 */
package com.prinorex.fansjcc.unlock;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.listener.GuardedClickListener;

/**
 * 月榜排行配置类
 */
public class RankUnlockBinder implements UnlockBinder<UnLockHonorViewModel,
        ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse> {
    @Override 
    public void bind(UnLockHonorViewModel viewModel,
                     ItemActorStarLightHonorUnLockBinding binding,
                     StarLightHonorResponse item) {
        final Context context = binding.getRoot().getContext();
        binding.c.setImageDrawable(context.getDrawable(R.drawable.e));
        binding.e.setText(context.getString(R.string.G2));
        binding.b.setText(context.getString(R.string.F2));
        binding.d.setText(context.getString(R.string.E2));
        // d is enabled and given a new listener on every bind, replacing any action from an
        // earlier binding of these views.
        binding.d.setEnabled(true);
        binding.d.setBackground(context.getDrawable(R.color.n0));
        binding.d.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // A fresh response object is built on each click. It carries only the celebrity
                // id, nickname and avatar copied from the bound item; its other fields stay at
                // their defaults.
                GetMonthRankListResponse getMonthRankListResponse =
                        new GetMonthRankListResponse();
                getMonthRankListResponse.setCelebrityId(item.getCelebrityId());
                getMonthRankListResponse.setCelebrityNickname(item.getCelebrityNickname());
                getMonthRankListResponse.setCelebrityAvatar(item.getCelebrityAvatar());
                // The activity is resolved from the clicked view and passed, together with the
                // view itself, to StarLightDialogs.
                final Activity activity = SDActivityUtils.getActivity(v);
                StarLightDialogs.showMonthRankDialog(activity,v,  getMonthRankListResponse);
            }
        });
    }
}

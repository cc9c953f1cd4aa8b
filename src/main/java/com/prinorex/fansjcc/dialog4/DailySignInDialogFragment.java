/*
 * Shows a bottom sheet listing daily sign-in rewards with a claim button. show() stores two
 * prefetched results in static fields, and init() copies them into the activity-scoped
 * DailySignInVM before observing its progress LiveData. Each successful progress result posts
 * bindRewardLists, which combines it with the config held by the view model. That method splits
 * the rewards into two horizontal rows and sets the claim button's state. Cancel and dismiss both
 * report DISMISS to a callback that fires at most once.
 */
package com.prinorex.fansjcc.dialog4;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.databinding.DialogDailyCheckInBinding;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.adapter2.RewardProgressAdapter;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.viewmodel.DailySignInVM;
import com.prinorex.fansjcc.dialogtask.DialogCallback;

import java.util.ArrayList;
import java.util.List;

public class DailySignInDialogFragment extends SDBottomSheetDialogFragment {
    /**
     * The results are passed through static fields, not arguments. init() clears them once they
     * are applied, so a recreated sheet keeps the view model's newer values.
     */
    public static ApiResult<AppSignInRewardResp> pendingConfigResult;
    public static ApiResult<List<RewardProgressResp>> pendingProgressResult;
    public DailySignInVM viewModel;
    public DialogCallback dismissCallback;
    public DialogDailyCheckInBinding binding;

    /**
     * Each call overwrites the static pending results and records the login time. The fragment is
     * returned so the caller can attach a dismiss callback.
     */
    public static DailySignInDialogFragment show(final FragmentManager fragmentManager, final ApiResult<AppSignInRewardResp> configResult, final ApiResult<List<RewardProgressResp>> progressResult) {
        pendingConfigResult = configResult;
        pendingProgressResult = progressResult;
        final DailySignInDialogFragment df = new DailySignInDialogFragment();
        df.setArguments(new Bundle());
        df.show(fragmentManager, "DailySignInDialogFragment");
        UserSpManager.getInstance().saveLastLoginTime();
        return df;
    }

    public final void onRewardProgress(final List<RewardProgressResp> list) {
        // Binding is deferred through textView1's message queue instead of running inside the
        // LiveData callback.
        binding.textView1.post(() -> bindRewardLists(list));
    }

    public final void bindRewardLists(final List<RewardProgressResp> resps) {
        // The config is read when binding runs. If it is not loaded yet, the whole method returns
        // without touching any view, and the progress list is dropped until the next emission.
        final ApiResult<AppSignInRewardResp> configResult = this.viewModel.getAppSignInActivityConfigLiveData.getValue();
        final AppSignInRewardResp config = (configResult == null || configResult.getData() == null) ? null : configResult.getData();
        if (config == null || config.getConfigJson() == null) {
            return;
        }
        final AppSignInRewardResp.ConfigJsonDTO configJson = config.getConfigJson();
        if (configJson != null) {
            binding.textView1.setText(configJson.getPopupSubTitle());
        }
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        final List<RewardProgressResp> topRowItems = new ArrayList<>();
        final List<RewardProgressResp> secondRowItems = new ArrayList<>();
        boolean hasClaim = false;
        // The first four entries fill the top row and the rest fill the second, so seven entries
        // give rows of 4 and 3.
        if (resps != null && !resps.isEmpty()) {
            for (int i = 0; i < resps.size(); i++) {
                final RewardProgressResp r = resps.get(i);
                // The button is enabled if at least one entry can still be claimed and has not
                // been claimed today.
                if (r.isCanClaim() && !r.isTodayAlreadyClaim()) {
                    hasClaim = true;
                }
                if (i < 4) {
                    topRowItems.add(resps.get(i));
                } else {
                    secondRowItems.add(resps.get(i));
                }
            }
        }
        binding.textView2.setEnabled(hasClaim);
        if (hasClaim) {
            binding.textView2.setText("签到领取");
        } else {
            binding.textView2.setText("今日已领取");
        }
        binding.textView2.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(final View v) {
                viewModel.claimDailySignIn();
            }
        });
        // The two rows get different click callbacks, RewardItemCallback for the top row and
        // ProgressItemCallback for the second.
        binding.recyclerView1.setAdapter(new RewardProgressAdapter(topRowItems, new RewardItemCallback(this)));
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView2.setAdapter(new RewardProgressAdapter(secondRowItems, new ProgressItemCallback(this)));
    }

    public final void onRewardProgressResult(final ApiResult<List<RewardProgressResp>> list) {
        // Failed results and results with null data are ignored, so the rows keep their last bound
        // contents.
        if (list.isSuccess() && list.getData() != null) {
            onRewardProgress(list.getData());
        }
    }

    public void setDismissCallback(final DialogCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public View addContentView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.v2, null, false);
        binding = DialogDailyCheckInBinding.bind(view);
        binding.imageView.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(final View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void init() {
        setHeightPercent(0.95f);
        // The view model is scoped to the activity, so the sheet shares its state with the
        // activity and keeps it when the sheet is recreated.
        this.viewModel = new ViewModelProvider(requireActivity()).get(DailySignInVM.class);
        if (pendingConfigResult != null) {
            // The values are set before observe() is called, so the observer receives the pending
            // progress as soon as the view lifecycle is active. Clearing the fields stops a later
            // recreation from applying stale data again.
            this.viewModel.getAppSignInActivityConfigLiveData.setValue(pendingConfigResult);
            pendingConfigResult = null;
        }
        if (pendingProgressResult != null) {
            this.viewModel.refreshDialogRewardProgressLiveData.setValue(pendingProgressResult);
            pendingProgressResult = null;
        }
        this.viewModel.refreshDialogRewardProgressLiveData.observe(getViewLifecycleOwner(), this::onRewardProgressResult);
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        // A cancel is normally followed by a dismiss. Nulling the callback after the first report
        // means it receives DISMISS only once.
        super.onCancel(dialog);
        if (this.dismissCallback != null) {
            this.dismissCallback.onResult(MainDialogShowCode.DISMISS);
            this.dismissCallback = null;
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissCallback != null) {
            this.dismissCallback.onResult(MainDialogShowCode.DISMISS);
            this.dismissCallback = null;
        }
    }
}

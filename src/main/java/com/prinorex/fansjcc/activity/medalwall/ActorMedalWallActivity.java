/*
 * Shows an actor's medal wall as two tabs of ActorMedalWallFragment, hosted through FragmentHelper
 * with the keys 1 and 2, and tab 1 is shown first. Each fragment gets its own ActorMedalWallParams
 * whose first argument matches its key. The celebrity id and name come from the serialized
 * "params" intent extra. Header buttons switch tabs, open the detail screen and open a share
 * dialog.
 */
package com.prinorex.fansjcc.activity.medalwall;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.databinding.ActivityActorMedalWallBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class ActorMedalWallActivity extends BaseVMActivity<ActivityActorMedalWallBinding, ActorMedalWallViewModel> {
    public FragmentHelper fragmentSwitcher;
    //使用序列化传输
    public ActorMedalWallParams params;

    @Override
    public void initLoading() {
        super.initLoading();
        // initView reads params without a null check, so this extra must be present and must be
        // set here before initView runs.
        params = (ActorMedalWallParams) getIntent().getSerializableExtra("params");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleBar.setTitle(String.format(getString(R.string.C), params.getCelebrityName()));

        Fragment hotFragment = new ActorMedalWallFragment();
        Bundle hotArgs = new Bundle();
        // Both fragments show the same celebrity from the intent; only the leading argument
        // differs, 1 for the tab shown first and 2 for the other.
        hotArgs.putSerializable("params", new ActorMedalWallParams(1, params.getCelebrityId(), params.getCelebrityName()));
        hotFragment.setArguments(hotArgs);
        Fragment rankFragment = new ActorMedalWallFragment();
        Bundle rankArgs = new Bundle();
        rankArgs.putSerializable("params", new ActorMedalWallParams(2, params.getCelebrityId(), params.getCelebrityName()));
        rankFragment.setArguments(rankArgs);
        binding.secondText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The detail screen always opens with type 1, whichever tab is showing here.
                ActorMedalWallParams actorMedalWallParams = new ActorMedalWallParams(1, params.getCelebrityId(), params.getCelebrityName());
                Navigator.openActorMedalWallDetail(ActorMedalWallActivity.this, actorMedalWallParams);
            }
        });
        // 创建 fragmentSwitcher
        fragmentSwitcher = new FragmentHelper.Builder()
                .containerId(binding.frameLayout.getId())
                .host(this)
                .addFragment(1, hotFragment)
                .addFragment(2, rankFragment)
                .build();
        // 默认展示第一个
        fragmentSwitcher.switchTo(1);
        // thirdText shows tab 1 and firstText shows tab 2; each click restyles both buttons by
        // passing the clicked view to updateTabSelection.
        binding.thirdText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                fragmentSwitcher.switchTo(1);
                updateTabSelection(view);
            }
        });
        binding.firstText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                fragmentSwitcher.switchTo(2);
                updateTabSelection(view);
            }
        });
        binding.fourthText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {
                    // Any exception, including a failed cast when the view's activity is not an
                    // AppCompatActivity, is caught and printed, so the tap does nothing instead of
                    // crashing.
                    AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(v);
                    ShareDialog.showShareDialog(activity.getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The selected flags follow the exact ids R.id.yt and R.id.Q6. The colour branch only tests
     * R.id.yt: any other id, not just R.id.Q6, styles firstText as active and thirdText as
     * inactive.
     */
    public final void updateTabSelection(View view) {
        binding.thirdText.setSelected(view.getId() == R.id.yt);
        binding.firstText.setSelected(view.getId() == R.id.Q6);
        if (view.getId() == R.id.yt) {
            binding.thirdText.setTextColor(getColor(R.color.L0));
            binding.thirdText.setBackground(getDrawable(R.color.V));

            binding.firstText.setTextColor(getColor(R.color.V));
            binding.firstText.setBackground(null);
        } else {
            binding.firstText.setTextColor(getColor(R.color.L0));
            binding.firstText.setBackground(getDrawable(R.color.V));

            binding.thirdText.setBackground(null);
            binding.thirdText.setTextColor(getColor(R.color.V));
        }
    }
}

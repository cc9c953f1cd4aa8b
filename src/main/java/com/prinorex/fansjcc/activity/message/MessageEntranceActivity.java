package com.prinorex.fansjcc.activity.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.prinorex.fansjcc.activity.main.fragment.message.MainMessageFragment;
import com.prinorex.fansjcc.activity.message.vm.MessageViewModel;
import com.prinorex.fansjcc.databinding.ActivityMessageEntranceBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;

public class MessageEntranceActivity extends BaseVMActivity<ActivityMessageEntranceBinding, MessageViewModel> {
    public FragmentHelper navigator;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        navigator = new FragmentHelper.Builder()
                .containerId(binding.contentFrame.getId())
                .host(this)
                .addFragment(0, new MainMessageFragment())
                .build();
        navigator.switchTo(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getUnReadMessageData();
    }
}

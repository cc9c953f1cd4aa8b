package com.prinorex.fansjcc.activity.message_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageExposureResourceMsgFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageFanClubFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageInteractionFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageLikeFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageMallMsgFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageReviewFragment;
import com.prinorex.fansjcc.activity.message_center.fragment.MessageSystemMsgFragment;
import com.prinorex.fansjcc.data.response.OneReadBean;
import com.prinorex.fansjcc.databinding.ActivityMessageBinding;
import com.prinorex.fansjcc.dialog2.RewardSuccessDialog;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class MessageActivity extends BaseVMActivity<ActivityMessageBinding, MessageViewModel> {
    private static final String EXTRA_MESSAGE_TYPE_PUSH = "message_type_push";
    private static final String EXTRA_PUSH_COLD_START = "extra_push_cold_start";


    public String title;
    public int messageType;
    public int pushType;
    public boolean coldStartPush;
    public boolean splashRedirected;
    public FragmentHelper fragmentSwitcher;
    public MessageReviewFragment reviewFragment;
    public MessageLikeFragment likeFragment;
    public MessageInteractionFragment interactionFragment;
    public MessageSystemMsgFragment systemMsgFragment;
    public MessageMallMsgFragment mallMsgFragment;
    public MessageExposureResourceMsgFragment exposureResourceFragment;

    public static void startMessageActivity(Context context, String title, int messageType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("message_title", title);
        intent.putExtra("message_type", messageType);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
            SDStatusBarHelper.setStatusBarLightMode(this);


        if (!parseIntent(getIntent())) {
            return;
        }
        binding.titleBar.setTitle(title);
        if (messageType == 7) {
            binding.titleBar.setRightText(getString(R.string.message_read_all));
        }
        viewModel.getUpdateTypeReadStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if(success){
                    if(messageType==0 && reviewFragment !=null && reviewFragment.isVisible()){
                        reviewFragment.markAllRead();
                        ToastUtils2.showShort("全部已读");
                    }else if(messageType==1 && likeFragment!=null && likeFragment.isVisible()){
                        likeFragment.markAllRead();
                        ToastUtils2.showShort("全部已读");
                    } else if(messageType==7 && interactionFragment!=null && interactionFragment.isVisible()){
                        interactionFragment.markAllRead();
                        ToastUtils2.showShort(getString(R.string.message_read_all));
                    }else if(messageType==2 && systemMsgFragment!= null && systemMsgFragment.isVisible()){
                      systemMsgFragment.markAllRead();
                    }  else if(messageType==4 && mallMsgFragment!=null && mallMsgFragment.isVisible()){
                      mallMsgFragment.markAllRead();
                    } else if (messageType == 6 && exposureResourceFragment != null && exposureResourceFragment.isVisible()) {
                      exposureResourceFragment.markAllRead();

                    }
                }
            }
        });
        viewModel.getAllReadRewards().observe(this, new Observer<List<OneReadBean>>() {
            @Override
            public void onChanged(List<OneReadBean> rewardList) {
                if (rewardList != null && !rewardList.isEmpty()) {
                    RewardSuccessDialog.showRewardDialog(MessageActivity.this, rewardList);
                    viewModel.clearAllReadRewards();
                }
            }
        });
        binding.titleBar.setRightOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(messageType==0 && reviewFragment !=null && reviewFragment.isVisible()){
                    //全部标记为已读
                    viewModel.updateTypeMessageRead(2);
                    reviewFragment.markAllRead();
                }else if(messageType==1 && likeFragment!=null && likeFragment.isVisible()){
                    //全部标记为已读
                    viewModel.updateTypeMessageRead(1);
                    likeFragment.markAllRead();
                } else if(messageType==7 && interactionFragment!=null && interactionFragment.isVisible()){
                    viewModel.readAllInteractionMessage();

                }  else if(messageType==2 && systemMsgFragment!= null && systemMsgFragment.isVisible()){
                    viewModel.updateTypeMessageRead(3);
                    systemMsgFragment.markAllRead();
                }  else if(messageType==4 && mallMsgFragment!=null && mallMsgFragment.isVisible()){
                    viewModel.readAllMallMessage();
                    mallMsgFragment.markAllRead();
                } else if (messageType == 6 && exposureResourceFragment != null && exposureResourceFragment.isVisible()) {
                    viewModel.readAllExposureResourceMessage();
                    exposureResourceFragment.markAllRead();
                }
            }
        });
        FragmentHelper.Builder builder = new FragmentHelper.Builder()
                .containerId(binding.contentFrame.getId())
                .host(this);
        if (messageType == 0) {
            reviewFragment = new MessageReviewFragment();
            builder.addFragment(0, reviewFragment);
        } else if (messageType == 1) {
            likeFragment = new MessageLikeFragment();
            builder.addFragment(1, likeFragment);
        } else if (messageType == 7) {
            interactionFragment = new MessageInteractionFragment();
            builder.addFragment(7, interactionFragment);
        } else if (messageType == 2) {
            systemMsgFragment=new MessageSystemMsgFragment();
            builder.addFragment(2, systemMsgFragment);
        } else if (messageType == 3) {
            builder.addFragment(3, new MessageFanClubFragment());
        } else if (messageType == 4) {
            mallMsgFragment = new MessageMallMsgFragment();
            builder.addFragment(4,mallMsgFragment);
        } else if (messageType == 6) {
            exposureResourceFragment = new MessageExposureResourceMsgFragment();
            builder.addFragment(6, exposureResourceFragment);
        }
        fragmentSwitcher = builder.build();
        fragmentSwitcher.switchTo(messageType);
    }

    public final boolean parseIntent(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        pushType = intent.getIntExtra(EXTRA_MESSAGE_TYPE_PUSH, 0);
        if (pushType == 1) {
            if (!LoginManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return false;
            }
            coldStartPush = intent.getBooleanExtra(EXTRA_PUSH_COLD_START, !AppLifecycleCallbacks.mainActivityVisible);
            title = getString(R.string.system_message);
            messageType = 2;
        } else {
            coldStartPush = false;
            title = intent.getStringExtra("message_title");
            messageType = intent.getIntExtra("message_type", 0);
        }
        return true;
    }

    @Override
    public void finish() {
        if (coldStartPush && !splashRedirected) {
            splashRedirected = true;
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!parseIntent(intent)) {
            return;
        }
        // The switcher holds only the fragment of the type this screen was opened with, so another
        // type opens in a fresh screen.
        if (fragmentSwitcher != null && fragmentSwitcher.fragments.get(messageType) == null) {
            finish();
            startActivity(intent);
            return;
        }
        binding.titleBar.setTitle(title);
        if (fragmentSwitcher != null) {
            fragmentSwitcher.switchTo(messageType);
        }
    }

}

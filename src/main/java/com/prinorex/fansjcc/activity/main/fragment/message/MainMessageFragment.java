/*
 * Shows the message-center entry rows and keeps their unread badges in step with login state.
 * Clicks on most rows open MessageActivity with a title from string resources and a numeric type,
 * while other rows open the fan-group list, the private chat list or a support screen. Counts come
 * from a shared MessageViewModel. refreshUnReadMessages asks it for fresh data, its
 * unReadMessageData LiveData delivers the result to updateBadgeCounts, and the logged-out path
 * zeroes the badges instead. AudioPlayer is tied to the sixth row: it is attached in initData,
 * refreshed or stopped on each refresh, and detached in onDestroyView.
 */
package com.prinorex.fansjcc.activity.main.fragment.message;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.message.vm.MessageViewModel;
import com.prinorex.fansjcc.activity.message_center.MessageActivity;
import com.prinorex.fansjcc.activity.teams.FansGroupMsgListActivity;
import com.prinorex.fansjcc.chat.AudioPlayer;
import com.prinorex.fansjcc.chat.PrivateChatLauncher;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentMainMessageBinding;
import com.prinorex.fansjcc.image.UnreadCountManager;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.LoginManager;

public class MainMessageFragment extends BaseVMFragment<FragmentMainMessageBinding, MessageViewModel> {

    @Override
    public void initView(View view) {
        binding.fourthDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // Each MessageActivity launch passes a resource title and a numeric category. The
                // ninth, eighth and first rows repeat this pattern with their own pairs.
                MessageActivity.startMessageActivity(requireActivity(), getString(R.string.j8), 7);
            }
        });
        binding.ninthDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                MessageActivity.startMessageActivity(requireActivity(), getString(R.string.m8), 2);
            }
        });
        binding.thirdDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                FansGroupMsgListActivity.start(requireActivity());
            }
        });
        binding.eighthDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                MessageActivity.startMessageActivity(requireActivity(), getString(R.string.l8), 4);
            }
        });
        binding.sixthDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                PrivateChatLauncher.openChatListOrLogin(requireActivity());
            }
        });
        // This is the only row wired with a plain lambda instead of a GuardedClickListener
        // subclass, so onGuardedClick handling does not apply to it.
        binding.secondDataItem.setOnClickListener(v -> com.prinorex.fansjcc.AppSetup.SupportLauncher.INSTANCE.open());
        binding.firstDataItem.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                MessageActivity.startMessageActivity(requireActivity(), getString(R.string.e8), 6);
            }
        });
    }

    @Override
    public boolean isSharedViewModel() {
        // Marks the MessageViewModel as shared for BaseVMFragment, which fits the activity being
        // used as the lifecycle owner when unReadMessageData is observed below.
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both a profile change and a logout call refreshUnReadMessages. That method checks login
        // itself, so a logout ends with zeroed badges and no request.
        LoginManager.getInstance().registerListener(requireActivity(), this, new LoginManager.UserInfoListener() {
            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                refreshUnReadMessages();
            }

            @Override
            public void onLoggedOut() {
                refreshUnReadMessages();
            }
        });
        // The observer is bound to the activity, not to the fragment's views, so it can deliver
        // while no binding exists. updateBadgeCounts returns early on a null binding for that
        // case.
        viewModel.unReadMessageData.observe(requireActivity(), this::updateBadgeCounts);
    }

    @Override
    public void onDestroyView() {
        // Detaches the player before the base class tears down the views, and passes null if the
        // binding is already gone.
        AudioPlayer.detach(binding != null ? binding.sixthDataItem : null);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show transactions such as tab switches do not trigger onResume, so becoming visible
        // again refetches the counts here.
        if (!hidden) {
            refreshUnReadMessages();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnReadMessages();
    }

    /**
     * Null data resets five badges to zero and is not forwarded to UnreadCountManager. The second
     * and sixth rows never get a count from this method. Only the interaction count goes through
     * clampCount; the other counts are set as returned.
     */
    public final void updateBadgeCounts(UnReadMessageDataResponse data) {
        if (binding == null) {
            return;
        }
        if (data == null) {
            binding.fourthDataItem.setUnReadMessage(0);
            binding.ninthDataItem.setUnReadMessage(0);
            binding.thirdDataItem.setUnReadMessage(0);
            binding.eighthDataItem.setUnReadMessage(0);
            binding.firstDataItem.setUnReadMessage(0);
            return;
        }
        // For example, an interaction count of -3 or null shows 0, while 5 stays 5.
        binding.fourthDataItem.setUnReadMessage(clampCount(data.getInteractionMessageCount()));
        binding.ninthDataItem.setUnReadMessage(data.getSystemMessageCount());
        binding.thirdDataItem.setUnReadMessage(data.getGroupNoticeCount());
        binding.eighthDataItem.setUnReadMessage(data.getMallMessageCount());
        binding.firstDataItem.setUnReadMessage(data.getExposureMessageCount());
        UnreadCountManager.updateFromResponse(data);
    }

    /**
     * Returns early when no views exist. When logged out it clears the badges and stops audio
     * without a request. When logged in, the counts arrive later, asynchronously, through
     * unReadMessageData.
     */
    public final void refreshUnReadMessages() {
        if (binding == null) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            updateBadgeCounts(null);
            AudioPlayer.stop();
            return;
        }
        viewModel.getUnReadMessageData();
        AudioPlayer.refresh(binding.sixthDataItem);
    }

    /**
     * Maps null and negative values to 0. The null check runs first, so count is unboxed only when
     * it is present.
     */
    public final int clampCount(Integer count) {
        return count != null ? Math.max(count, 0) : 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Unlike refreshUnReadMessages, this fetch runs without a login check, and it attaches the
        // player to the sixth row rather than refreshing it.
        viewModel.getUnReadMessageData();
        AudioPlayer.attach(binding.sixthDataItem);
    }
}

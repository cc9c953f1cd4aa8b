/*
 * Builds a profile header for another user's page on top of MyUserInfoView, adding a follow toggle
 * and a private-message entry. bindUserData and the status methods call the parent first and then
 * adjust visibility, hiding self-only parts and showing the follow area. A follow tap reads the
 * inherited userInfo and calls the follow or unfollow service. On success, updateFollowState
 * writes the new flag into userInfo and redraws the button, so the next tap takes the other
 * branch. The follow area and message button are hidden when the profile is the logged-in user's
 * own or their celebrity's.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.enums.HomePageStatus;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.chat.PrivateChatLauncher;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.ViewBinder;

public class OtherUserInfoView extends MyUserInfoView {

    public OtherUserInfoView(@NonNull Context context) {
        super(context);
    }
    public OtherUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 更新关注状态
     * @param isNowFollowing 是否已关注
     */
    public void updateFollowState(boolean isNowFollowing) {
        // The flag is stored as 1 for following and 0 otherwise; the button is redrawn even when
        // userInfo is null.
        if (userInfo != null) userInfo.setAlreadyFollowFlag(isNowFollowing?1:0);
        ViewBinder.bindFollowState(binding.followButton, binding.followIcon, binding.followText, isNowFollowing);
    }

    /**
     * isFollowing picks the request, and the local flag changes only in the success callbacks. A
     * failed request therefore leaves both the flag and the button as they were.
     */
    public void toggleFollow(UserInfo userInfo, boolean isFollowing) {
        //未关注，那么按钮点一下去关注
        if (!isFollowing) {
            ApiServices.getUserService().toFollow(userInfo.getUserId()).enqueue(new BaseCallBack<Object>() {
                @Override
                public void onFailed(int code, String msg) {
                    // The server message is shown as it arrives, and the follow state is left
                    // unchanged.
                    ToastUtils2.showShort(msg);
                }
                @Override
                public void onSuccess3(Object data) {
                    ToastUtils2.showShort("已关注");
                    updateFollowState(true);
                }
            });
        //已关注，那么按钮点一下去取消关注
        }else {
            ApiServices.getUserService().unFollow(userInfo.getUserId()).enqueue(new BaseCallBack<Object>() {
                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils2.showShort(msg);
                }

                @Override
                public void onSuccess3(Object data) {
                    ToastUtils2.showShort("已取消关注");
                    updateFollowState(false);
                }
            });
        }
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        // One listener is shared by the button, icon and text, so a tap on any of them toggles the
        // same state.
        GuardedClickListener guardedClickListener = new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (userInfo == null) return;
                // The flag is read at tap time rather than at binding time, so it reflects any
                // earlier successful toggle.
                toggleFollow(userInfo, userInfo.getAlreadyFollowFlag()==1);
            }
        };
        binding.followButton.setOnClickListener(guardedClickListener);
        binding.followIcon.setOnClickListener(guardedClickListener);
        binding.followText.setOnClickListener(guardedClickListener);
        binding.privateMessageButton.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (userInfo == null) return;
                // Opens a chat with this profile's ID, nickname and avatar.
                PrivateChatLauncher.startChatWithUserId(getContext(), userInfo.getUserId(), userInfo.getNickname(), userInfo.getAvatar());
            }
        });

        // Without user data, both the follow-state drawing and the owner check are skipped here.
        if (userInfo != null) {
            ViewBinder.bindFollowState(binding.followButton, binding.followIcon, binding.followText, userInfo.getAlreadyFollowFlag()==1);
            //--是本人或其爱豆时，隐藏私信按钮和关注区域
            boolean isOwner = LoginManager.getInstance().isSelfOrCelebrity(userInfo.getUserId(), userInfo.getCelebrityId());
            ViewUtils.setVisibleWhen(binding.privateMessageButton, !isOwner);
            ViewUtils.setVisibleWhen(binding.followArea, !isOwner);
        }
    }

    @Override
    public void bindUserData() {
        super.bindUserData();
        ViewUtils.setVisibleWhen(binding.followArea,true);
        ViewUtils.setVisibleWhen(binding.selfOnlyArea,false);

        if (userInfo != null) {
            // The external ID is preferred, and the user ID is used only when the external one is
            // empty. If both are empty, null is passed to setTextOrHide instead of a formatted
            // string.
            String displayId = TextUtils.isEmpty(userInfo.getExternalId())? userInfo.getUserId():userInfo.getExternalId();
            displayId = TextUtils.isEmpty(displayId)?null:getContext().getString(R.string.user_id_format,displayId);
            setTextOrHide(binding.userIdText,displayId);

            ViewBinder.bindFollowState(binding.followButton, binding.followIcon, binding.followText, userInfo.getAlreadyFollowFlag()==1);
        }
    }

    @Override
    public void setNoLoginAndDataStatus(UserInfo userInfo) {
        super.setNoLoginAndDataStatus(userInfo);
        // Without login data the stats are removed, and the follow area and ID are shown only when
        // a user is given.
        ViewUtils.setGoneWhen(binding.statsLayout, true);
        ViewUtils.setVisibleWhen(binding.selfOnlyArea,false);
        ViewUtils.setVisibleWhen(binding.followArea,userInfo!=null);//--有用户信息时才显示关注区域
        ViewUtils.setVisibleWhen(binding.userIdText,userInfo!=null);//--userInfo!=null的时候，才显示id
    }

    @Override
    public void setUserStatusView(HomePageStatus status) {
        super.setUserStatusView(status);
        // Whatever the parent chose, this page shows the default status block and hides every
        // detailed status part and the stats.
        ViewUtils.setVisibleWhen(binding.defaultStatusLayout, true);
        ViewUtils.setVisibleWhen(binding.defaultStatusIcon, true);
        ViewUtils.setVisibleWhen(binding.defaultStatusText, true);
        ViewUtils.setVisibleWhen(binding.statusDetailLayout, false);
        ViewUtils.setVisibleWhen(binding.statusDetailText, false);
        ViewUtils.setVisibleWhen(binding.statsLayout, false);
        ViewUtils.setVisibleWhen(binding.statusTagView, false);
        ViewUtils.setVisibleWhen(binding.statusActionButton, false);
        ViewUtils.setVisibleWhen(binding.statusHintText, false);
        ViewUtils.setVisibleWhen(binding.statusArrowIcon, false);
        ViewUtils.setVisibleWhen(binding.followArea,true);
    }

    @Override
    public void setTextOrHide(TextView textView, String textWithTags) {
        super.setTextOrHide(textView, textWithTags);
        // Each call also resets this whole view's padding, to 0 on three sides and 16dp at the
        // bottom.
        setPadding(0, 0, 0, SDDisplayHelper.dpToPx(16));
    }
}

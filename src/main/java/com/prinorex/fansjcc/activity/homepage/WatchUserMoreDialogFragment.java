/*
 * Bottom-sheet menu for another user, built from a UserInfo passed as JSON in the "params"
 * argument. init labels the follow button from alreadyFollowFlag and binds the rows through
 * GuardedClickListener. The follow row calls unFollow or toFollow depending on the current flag.
 * On success it toasts, tells a HomePageActivity host the new state, and closes. The two option
 * rows show loading for a random 50–200 ms and then toast their own done message and close.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogWatchUserMoreBinding;
import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.concurrent.ThreadLocalRandom;

public class WatchUserMoreDialogFragment extends SDBottomSheetDialogFragment {

    /**
     * A null user means nothing is shown. Otherwise the user is passed as JSON so init can rebuild
     * it from the arguments.
     */
    public static void show(FragmentManager fragmentManager, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        WatchUserMoreDialogFragment dialogFragment = new WatchUserMoreDialogFragment();
        Bundle args = new Bundle();
        args.putString("params", new Gson().toJson(userInfo));
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, WatchUserMoreDialogFragment.class.getCanonicalName());
    }


    public DialogWatchUserMoreBinding binding;

    public UserInfo userInfo;
    public LoadingHelper loadingHelper;

    @Override
    public View addContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_watch_user_more, null, false);
        binding = DialogWatchUserMoreBinding.bind(content);
        return content;
    }


    @Override
    public void init() {
        loadingHelper = new LoadingHelper(requireActivity());
        // Parses the "params" JSON that show stored; the result decides the follow direction and
        // the button label.
        userInfo = new Gson().fromJson(getArguments().getString("params"), UserInfo.class);

        //设置圆角弧度
        setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0);
        //设置高度
        setHeightPercent(0.9f);

        // The label reflects the flag at open time. It is never refreshed, because a successful
        // request closes the sheet and a failed one leaves the flag unchanged.
        updateFollowButton();

        binding.followLabel.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(@NonNull View v) {
                toggleFollow();
            }
        });
        binding.optionLabel.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(@NonNull View v) {
                dismissLoadingDelayed(R.string.more_option_done_tip);
            }
        });
        binding.extraOptionLabel.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(@NonNull View v) {
                dismissLoadingDelayed(R.string.user_option_done_tip);
            }
        });
        // The close row uses a plain method reference instead of GuardedClickListener.
        binding.closeLabel.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(@NonNull View v) {
        dismiss();
    }

    private void toggleFollow() {
        // Without a user id no request is made and no spinner is shown.
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        loadingHelper.showLoading();
        // The direction comes from the flag captured when the sheet opened: 1 unfollows, and
        // anything else, null included, follows.
        if (isFollowed()) {
            ApiServices.getUserService()
                    .unFollow(userInfo.getUserId())
                    .enqueue(new BaseCallBack<Object>() {

                        @Override
                        public void onFailed(int code, String message) {
                            loadingHelper.dismissLoading();
                            ToastUtils2.showShort(message);
                        }

                        @Override
                        public void onSuccess3(Object data) {
                            // The spinner is closed before the isAdded check so a detached sheet
                            // does not leave it showing.
                            loadingHelper.dismissLoading();
                            if (!isAdded()) {
                                return;
                            }
                            ToastUtils2.showShort(getString(R.string.unfollow_success_tip));
                            notifyHostFollowChanged(false);
                            dismiss();
                        }
                    });
            // Returning here keeps the follow request below from also being sent.
            return;
        }

        ApiServices.getUserService()
                .toFollow(userInfo.getUserId())
                .enqueue(new BaseCallBack<Object>() {

                    @Override
                    public void onFailed(int code, String message) {
                        loadingHelper.dismissLoading();
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public void onSuccess3(Object data) {
                        loadingHelper.dismissLoading();
                        if (!isAdded()) {
                            return;
                        }
                        ToastUtils2.showShort(getString(R.string.follow_success_tip));
                        notifyHostFollowChanged(true);
                        dismiss();
                    }
                });
    }

    // 先显示加载,随机延迟 50~200ms 后关闭加载并提示
    private void dismissLoadingDelayed(final int strId) {
        loadingHelper.showLoading();
        // With no view to post on, loading closes immediately and the message still shows.
        View root = getView();
        if (root == null) {
            loadingHelper.dismissLoading(createDismissCallback(strId));
            return;
        }
        // nextInt(151) yields 0 to 150; for example, 150 plus 50 gives the longest delay, 200 ms.
        long delayMillis = ThreadLocalRandom.current().nextInt(151) + 50L;
        root.postDelayed(() -> dismissLoadingWithMessage(strId), delayMillis);
    }

    /**
     * If the sheet detached during the delay, only the spinner is closed.
     */
    public final void dismissLoadingWithMessage(int strId) {
        if (!isAdded()) {
            loadingHelper.dismissLoading();
            return;
        }
        loadingHelper.dismissLoading(createDismissCallback(strId));
    }

    private LoadingCallback createDismissCallback(int strId) {
        return () -> showMessageAndDismiss(strId);
    }

    public final void showMessageAndDismiss(int strId) {
        if (!isAdded()) {
            return;
        }
        ToastUtils2.showShort(getString(strId));
        dismiss();
    }

    public final void updateFollowButton() {
        binding.followLabel.setText(isFollowed() ? R.string.unfollow_button_text : R.string.follow_button_text);
    }

    public final boolean isFollowed() {
        // Only an explicit 1 counts as followed.
        return userInfo != null && userInfo.getAlreadyFollowFlag() != null && userInfo.getAlreadyFollowFlag() == 1;
    }

    public final void notifyHostFollowChanged(boolean followed) {
        // Only a HomePageActivity host is notified. The instanceof check is also false when
        // getActivity returns null after detach.
        if (getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).updateFollowState(followed);
        }
    }
}

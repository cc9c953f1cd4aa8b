/*
 * Bottom-sheet menu for one actor. show serializes the actor to JSON in the "params" argument, and
 * init parses it back, hides the rows that need a login, and binds each row to a handler. The
 * unfollow and block rows call the user service while LoadingHelper shows a spinner. A successful
 * unfollow publishes follow events on ActivityEventBus, and a successful block toasts the server's
 * message. Both then close the sheet. The cancel row shows loading for a short random delay, then
 * toasts a done message and closes. The profile, chat and share rows hand off to other screens.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.chat.PrivateChatLauncher;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.request.BlockCelebrityRequest;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.databinding.DialogActorWatchMoreBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.concurrent.ThreadLocalRandom;

public class WatchActorMoreDialogFragment extends SDBottomSheetDialogFragment {

    public LoadingHelper loadingHelper;
    public ActorInfoResponse actorInfo;

    public DialogActorWatchMoreBinding binding;

    /**
     * A null actor means nothing is shown. The actor travels as a JSON string in the arguments
     * Bundle so init can rebuild it.
     */
    public static void show(FragmentManager fragmentManager, ActorInfoResponse actorInfoResponse) {
        if (actorInfoResponse == null) {
            return;
        }
        String json = new Gson().toJson(actorInfoResponse);
        WatchActorMoreDialogFragment dialogFragment = new WatchActorMoreDialogFragment();
        Bundle args = new Bundle();
        args.putString("params", json);
        dialogFragment.setArguments(args);
        // The canonical class name is used as the fragment tag.
        dialogFragment.show(fragmentManager, WatchActorMoreDialogFragment.class.getCanonicalName());
    }


    public final void onCancelClick(View view) {
        dismissLoadingDelayed(R.string.more_option_done_tip);
    }

    public final void onBlockClick(View view) {
        showBlockConfirm();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * This is reached from a loading callback or a delayed post, possibly after the sheet has
     * detached. getString needs an attached context, so detached calls return early.
     */
    public final void showMessageAndDismiss(int strId) {
        if (!isAdded()) {
            return;
        }
        ToastUtils2.showShort(getString(strId));
        dismiss();
    }

    public final void showBlockConfirm() {
        // The confirm text comes from resources and there is no title. The block request starts
        // only on confirm, after the confirm dialog closes.
        DialogHelper.showCommonDialog(requireActivity(), null, getString(R.string.block_actor_confirm_tip), true, new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                blockCelebrity();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    // 先显示加载,随机延迟 50~200ms 后关闭加载并提示
    public final void dismissLoadingDelayed(final int strId) {
        loadingHelper.showLoading();
        // Without a view there is nothing to post the delay on, so the spinner is closed at once
        // with the same toast-and-close callback.
        View root = getView();
        if (root == null) {
            loadingHelper.dismissLoading(createDismissCallback(strId));
            return;
        }
        // nextInt(151) returns 0 to 150; adding 50 turns a draw of 73 into a 123 ms delay.
        long delayMillis = ThreadLocalRandom.current().nextInt(151) + 50L;
        root.postDelayed(() -> dismissLoadingWithMessage(strId), delayMillis);
    }

    /**
     * Runs after the delay. If the sheet detached in the meantime, only the spinner is closed, and
     * there is no toast or dismiss.
     */
    public final void dismissLoadingWithMessage(int strId) {
        if (!isAdded()) {
            loadingHelper.dismissLoading();
            return;
        }
        loadingHelper.dismissLoading(createDismissCallback(strId));
    }

    public final LoadingCallback createDismissCallback(int strId) {
        return () -> showMessageAndDismiss(strId);
    }


    /**
     * Bound to the third row. It closes the sheet and then starts a private chat using the actor's
     * celebrity id, nickname, avatar and user id. A null actor does nothing.
     */
    public final void openProfile(View view) {
        if (actorInfo == null) {
            return;
        }
        dismiss();
        PrivateChatLauncher.startChatWithActor(requireActivity(), actorInfo.getCelebrityId(), actorInfo.getNickname(), actorInfo.getAvatar(), actorInfo.getUserId());
    }

    /**
     * Opens the actor info sheet on top of this one, leaving this sheet open.
     */
    public final void onChatClick(View view) {
        DialogHelper.showActorInfoSheet(requireActivity(), actorInfo, null);
    }

    /**
     * Shares default content built from the activity that hosts the tapped view.
     */
    public final void onShareClick(View view) {
        ShareDialog.showShareDialog(requireActivity().getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(SDActivityUtils.getActivity(view)));
    }

    /**
     * An unfollow sends follow state 0. The spinner stays up until the request's callback closes
     * it.
     */
    public final void onUnfollowClick(View view) {
        loadingHelper.showLoading();
        setFollowState(0);
    }

    /**
     * Both callbacks close the spinner first. If an unfollow (state 0) fails with code 40003, the
     * server's message goes to a confirm dialog that can resend with state 1. Any other failure,
     * including a failure of the state-1 call, is only toasted, so the retry cannot loop.
     */
    public final void setFollowState(int followState) {
        ApiServices.getUserService()
                .likeActorCancel(actorInfo.getCelebrityId(), followState)
                .enqueue(new BaseCallBack<Object>() {

                    @Override
                    public void onFailed(int code, String message) {
                        loadingHelper.dismissLoading();
                        if (code == 40003 && followState == 0) {
                            showConfirmMessage(message);
                            return;
                        }
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public void onSuccess3(Object data) {
                        loadingHelper.dismissLoading();
                        ToastUtils2.showShort("已取消关注!");
                        // Two events announce the change: a bare follow-update signal, and a
                        // star-light result holding -1, false and the celebrity id.
                        ActivityEventBus.getInstance().publish("actor_follow_update", new EventPayload<Object>(null));
                        StarLightHonorFollowResult result = new StarLightHonorFollowResult(-1, false, actorInfo.getCelebrityId());
                        ActivityEventBus.getInstance().publish("star_light_honor_follow", new EventPayload<StarLightHonorFollowResult>(result));
                        dismiss();
                    }
                });
    }

    /**
     * The server's failure message becomes the dialog text. Confirming shows loading again before
     * resending.
     */
    public final void showConfirmMessage(String message) {
        DialogHelper.showCommonDialog(requireActivity(), null, message, true, new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                loadingHelper.showLoading();
                setFollowState(1);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The actor and its id are checked before the spinner is shown, so the error toast needs no
     * spinner cleanup. Success toasts the server's message and closes the sheet, while failure
     * only toasts and leaves the sheet open.
     */
    public final void blockCelebrity() {
        if (actorInfo == null || actorInfo.getCelebrityId() == null) {
            ToastUtils2.showShort("演员信息异常");
            return;
        }
        loadingHelper.showLoading();
        BlockCelebrityRequest request = new BlockCelebrityRequest();
        request.setCelebrityId(actorInfo.getCelebrityId());
        ApiServices.getUserService()
                .blockCelebrity(request)
                .enqueue(new DataCallBack<Object>() {
                    @Override
                    public void onFailed(int code, String message) {
                        loadingHelper.dismissLoading();
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public void onDataResult(Object data, String message) {
                        loadingHelper.dismissLoading();
                        ToastUtils2.showShort(message);
                        dismiss();
                    }
                });
    }

    @Override
    public View addContentView() {
        // The view is inflated without a parent. init reads the binding stored here, so it depends
        // on this having run first.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_actor_watch_more, null, false);
        binding = DialogActorWatchMoreBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        loadingHelper = new LoadingHelper(requireActivity());
        // Relies on the "params" argument that show sets. The parsed actor is used by every
        // handler below.
        actorInfo = new Gson().fromJson(getArguments().getString("params"), ActorInfoResponse.class);

        //设置圆角弧度
        setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0);
        //设置高度
        setHeightPercent(0.9f);

        // Six rows are hidden for guests. The unfollow row and its divider are then set again
        // below from the follow flag, so a logged-in user sees them only when already following.
        boolean isLogged = LoginManager.getInstance().isLoggedIn();
        ViewUtils.setGoneWhen(binding.secondDivider, !isLogged);
        ViewUtils.setGoneWhen(binding.firstValue, !isLogged);
        ViewUtils.setGoneWhen(binding.firstDivider, !isLogged);
        ViewUtils.setGoneWhen(binding.fourthLabel, !isLogged);
        ViewUtils.setGoneWhen(binding.fourthDivider, !isLogged);
        ViewUtils.setGoneWhen(binding.titleText, !isLogged);
        binding.thirdLabel.setOnClickListener(this::openProfile);
        binding.secondLabel.setOnClickListener(this::onChatClick);
        binding.fifthLabel.setOnClickListener(this::onShareClick);
        // A null follow flag counts as not following.
        if (isLogged && actorInfo.getAlreadyFollowFlag() != null && actorInfo.getAlreadyFollowFlag() == 1) {
            binding.firstValue.setVisibility(View.VISIBLE);
            binding.firstDivider.setVisibility(View.VISIBLE);
        } else {
            binding.firstValue.setVisibility(View.GONE);
            binding.firstDivider.setVisibility(View.GONE);
        }
        // Listeners are bound regardless of visibility; hidden rows simply cannot be tapped.
        binding.firstValue.setOnClickListener(this::onUnfollowClick);
        binding.fourthLabel.setOnClickListener(this::onCancelClick);
        binding.titleText.setOnClickListener(this::onBlockClick);
        binding.firstLabel.setOnClickListener(this::onCloseClick);
    }
}

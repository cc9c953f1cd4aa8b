/*
 * Bottom-sheet dialog that shows share buttons for one ShareContent and sends each tap to
 * ShareManager. showShareDialog puts the content in the static pendingContents map under a random
 * UUID and passes only that key in the arguments. init() reads the content back, or builds a
 * default one, then sets which buttons and preview show and wires the clicks. Every share result
 * goes through a CallbackProxy, which shows a toast for platform 1 and forwards the result to the
 * caller's listener. onDestroyView drops the map entry unless the activity is only being recreated
 * for a configuration change.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapSaver;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.databinding.DialogShareBinding;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.share.ShareCallbackHolder;
import com.prinorex.fansjcc.share.ShareListener;
import com.prinorex.fansjcc.share.ShareManager;
import com.prinorex.share.ShareContent;

import java.lang.ref.WeakReference;

public class ShareDialog extends SDBottomSheetDialogFragment {

    /**
     * Null until init() runs, then never null: it comes from pendingContents or from
     * ShareUtils.buildDefaultShareContent. The click paths change its source and target in place,
     * so the last tap's values stay on the object.
     */
    public ShareContent content;
    public DialogShareBinding binding;
    /**
     * May stay null; every use checks it first. createCallbackProxy copies the value current at
     * tap time, so setting it later does not reach proxies already handed out.
     */
    public ShareListener callback;
    /**
     * Set to true just before the asynchronous thumbnail lookup in shareToDouyin and cleared when
     * shareToDouyinFriend runs, so repeated taps in between are ignored.
     */
    public boolean isSharing;

    // Share contents handed from showShareDialog to init(), keyed by a random id
    public static final java.util.HashMap<String, ShareContent> pendingContents = new java.util.HashMap<>();

    /**
     * Only the random key goes into the Bundle. The content object waits in the static map until
     * the dialog's view is destroyed for good, so a recreated dialog can read it again.
     */
    public static ShareDialog showShareDialog(FragmentManager manager, ShareContent content) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        String key = java.util.UUID.randomUUID().toString();
        // Each call gets a fresh UUID, so two dialogs shown one after the other keep separate
        // entries.
        pendingContents.put(key, content);
        bundle.putString("params", key);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        // show() commits a fragment transaction, so init() and the read from pendingContents
        // happen later, not inside this call.
        dialog.show(manager, "ShareDialog");
        return dialog;
    }

    public final void updateButtonVisibility() {
        // The null check comes first because comparing a null boxed value with 0 would throw; a
        // null share type leaves the second button visible.
        boolean hideTimelineShare = content.getShareType() != null && content.getShareType() == 0;

        // With a platform limit, each index controls one button: 0 the third button, 1 the second
        // button (still hidden for share type 0), and 2 the title button, which leads to
        // shareToDouyin.
        if (content.hasPlatformLimit()) {
            binding.thirdButtonText.setVisibility(content.isPlatformEnabled(0) ? View.VISIBLE : View.GONE);
            binding.secondButtonText.setVisibility(content.isPlatformEnabled(1) && !hideTimelineShare ? View.VISIBLE : View.GONE);
            binding.titleText.setVisibility(content.isPlatformEnabled(2) ? View.VISIBLE : View.GONE);
            return;
        }

        // Without a limit, the third button always shows. The second button shows unless the share
        // type is 0, and the title button follows isDouyinEnabled.
        binding.thirdButtonText.setVisibility(View.VISIBLE);
        binding.secondButtonText.setVisibility(hideTimelineShare ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(content.isDouyinEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when there is no content or no bitmap; otherwise the file is named with the
     * current time in milliseconds as a string.
     */
    public final void saveImage(View v) {
        if (content == null || content.getBitmap() == null) {
            return;
        }
        Activity activity = SDActivityUtils.getActivity(v);
        BitmapSaver.saveBitmap(activity, content.getBitmap(), "" + System.currentTimeMillis());
    }

    public final void shareToDouyin() {
        // A tap while a thumbnail lookup is still pending is dropped here.
        if (content == null || isSharing) {
            return;
        }
        boolean isJumpChannelAvailable = ShareUtils.isAltChannelReady(requireContext());
        reportSharePanelJump(isJumpChannelAvailable);
        // The extra panel-click event is sent only for a Douyin-type share whose alternate channel
        // is ready and when a listener is set.
        if (content.isDouyinShare() && isJumpChannelAvailable && callback != null) {
            callback.onEvent("douyin_panel_click", null);
        }

        isSharing = true;

        // resolveThumbUrl calls back into shareToDouyinFriend with a string, and that call ends
        // the isSharing window.
        ShareUtils.resolveThumbUrl(
                requireContext(),
                content,
                this::shareToDouyinFriend
        );
    }

    /**
     * A proxy is built for every tap, even if the view id matches neither branch; other ids do
     * nothing. This path does not check or set isSharing.
     */
    public final void onPanelItemClicked(@NonNull View view) {
        ShareListener callbackProxy= createCallbackProxy();
        if(view.getId()== R.id.S20){
            // Both ids report the panel jump and use source 0; only the target string differs, "0"
            // for S20 and "1" for R20.
            boolean isJumpChannelAvailable = ShareUtils.isPrimaryChannelReady(requireContext());
            reportSharePanelJump(isJumpChannelAvailable);
            content.setShareSource(0);
            content.setShareTarget("0");
            ShareManager.getInstance().share(requireContext(),content,callbackProxy);
        } else if(view.getId()== R.id.R20){
            boolean isJumpChannelAvailable = ShareUtils.isPrimaryChannelReady(requireContext());
            reportSharePanelJump(isJumpChannelAvailable);
            content.setShareSource(0);
            content.setShareTarget("1");
            ShareManager.getInstance().share(requireContext(),content,callbackProxy);
        }
    }

    public final void shareToDouyinFriend(String uid) {
        // The flag is cleared before the isAdded check, so a callback that arrives after the
        // dialog has closed still resets it.
        isSharing = false;
        // The callback can arrive after the fragment is detached, and requireActivity below would
        // then throw.
        if (!isAdded()) {
            return;
        }
        content.setShareSource(1);
        content.setShareTarget("douyin_friend");
        ShareManager.getInstance().share(requireActivity(), content, createCallbackProxy());
    }


    /**
     * Runs from a posted runnable in init(), so the status bar space and the inner panel already
     * have measured heights. Example: screen 2400 px, header 80, panel 900, and 10 dp = 30 px at
     * density 3 give a preview height of 2400 − 80 − 900 − 30 = 1390.
     */
    public final void adjustPreviewHeight() {
        Activity activity = SDActivityUtils.getActivity(binding.shareImage);
        int screenHeight = SDDisplayHelper.getScreenHeight(activity);
        int headerHeight = binding.statusBarSpace.getHeight();
        int panelHeight = binding.innerLayout.getHeight();
        int spacing = SDDisplayHelper.dpToPx(10);

        int availableHeight = screenHeight - headerHeight - panelHeight - spacing;
        // New params replace those from the layout, so bottomToTop below is the only constraint
        // the preview keeps.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        availableHeight
                );

        params.bottomToTop =
                R.id.e1;

        binding.shareImage.setLayoutParams(params);
    }

    public final void reportSharePanelJump(boolean isJumpChannelAvailable) {
        // The event needs both a ready channel and a listener; otherwise nothing is reported.
        if (isJumpChannelAvailable && callback != null) {
            callback.onEvent("share_panel_jump", null);

        }
    }


    /**
     * Maps a share error code to a string resource. Unknown codes fall back to the same text as
     * 20003, or to the 20017 text when errorMsg contains the fixed substring. For example, code
     * 20002 with an empty message gives R.string.Ve.
     */
    public final String getErrorMessage(int errorCode, String errorMsg) {

        switch (errorCode) {
            case -100:
                return getString(R.string.cf);

            case -101:
                return getString(R.string.ef);

            case 20000:
                return getString(R.string.df);

            case 20001:
                return getString(R.string.We);

            case 20003:
                return getString(R.string.Ve);

            case 20004:
                return getString(R.string.af);

            case 20005:
                return getString(R.string.Ze);

            case 20006:
                return getString(R.string.bf);

            case 20008:
                return getString(R.string.Xe);

            case 20013:
                return getString(R.string.Ue);

            case 20017:
                return getString(R.string.Ye);

            default:
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("未经认证")) {
                    return getString(R.string.Ye);
                }
                return getString(R.string.Ve);
        }
    }


    /**
     * The dialog keeps this listener strongly, but each proxy keeps it only weakly. Once the
     * dialog and the caller both drop it, late results are no longer forwarded.
     */
    public void setCallback(ShareListener callback) {
        this.callback = callback;
    }

    /**
     * A new proxy per share, holding the dialog and the listener current at this moment.
     */
    public final ShareListener createCallbackProxy() {
        return new CallbackProxy(this, callback);
    }

    @NonNull
    @Override
    public View addContentView() {
        // Inflated without a parent; the stored binding is what init() and every other method use,
        // so they must run after this.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.Y3, null, false);
        binding = DialogShareBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        // The content must be resolved before updateButtonVisibility and the click handlers, since
        // all of them read it without a null check.
        super.init();
        setHeightPercent(1f);

        Bundle args = getArguments();
        if (args != null) {
            String key = args.getString("params");
            // The entry stays until onDestroyView, so a second init with the same arguments finds it.
            content = pendingContents.get(key);
        }

        // Covers missing arguments, a missing key, or a map entry already removed.
        if (content == null) {
            content = ShareUtils.buildDefaultShareContent(requireContext());
        }

        // Share type 2 starts loading its image now; type 1 shows its bitmap below, and other
        // types get no preview.
        if (content.getShareType() != null && content.getShareType() == 2) {
            ShareUtils.preloadShareImage(requireContext(), content);
        }

        binding.closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
        // The preview and its save text are hidden and cleared first, so only share type 1 turns
        // them back on.
        binding.descriptionText.setVisibility(View.GONE);
        binding.shareImage.setVisibility(View.GONE);
        binding.shareImage.setImageBitmap(null);

        updateButtonVisibility();

        if (content.getShareType() != null && content.getShareType() == 1) {
            binding.shareImage.setVisibility(View.VISIBLE);
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.shareImage.setImageBitmap(content.getBitmap());
        }

        // Posted so the height is computed after layout, when the measured heights are no longer
        // zero.
        binding.shareImage.post(this::adjustPreviewHeight);

        // A tap anywhere outside the consuming children closes the sheet.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // The image and the panel take their own taps so those taps do not reach the root and
        // dismiss the sheet.
        binding.shareImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 空实现，仅消费点击
            }
        });

        binding.innerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 空实现，仅消费点击
            }
        });

        // Both buttons go through onPanelItemClicked, which picks the target from the view id.
        binding.thirdButtonText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onPanelItemClicked(v);
            }
        });

        binding.secondButtonText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onPanelItemClicked(v);
            }
        });

        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareToDouyin();
            }
        });

        // This text is visible only for share type 1, the case where the preview bitmap is set.
        binding.descriptionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                saveImage(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the shared callback holder on every view teardown, including recreation.
        ShareCallbackHolder.clear();
        Bundle args = getArguments();
        // During a configuration change the entry is kept so the recreated dialog finds its
        // content; it is removed in every other case, including when no activity is attached.
        if (args != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            pendingContents.remove(args.getString("params"));
        }
        super.onDestroyView();
    }

    // Holds the dialog and the listener weakly so a pending share does not keep them alive
    public static final class CallbackProxy implements ShareListener {
        /**
         * Weak, so a share that finishes late cannot keep a closed dialog in memory.
         */
        public final WeakReference<ShareDialog> dialogRef;
        public final WeakReference<ShareListener> callbackRef;

        public CallbackProxy(ShareDialog dialog, ShareListener callback) {
            this.dialogRef = new WeakReference<>(dialog);
            // Null when no listener was given; every callback method checks for that before
            // forwarding.
            this.callbackRef = callback == null ? null : new WeakReference<>(callback);
        }

        @Override
        public void onStart(int platform, String message) {
            ShareDialog dialog = dialogRef.get();
            // The toast appears only while the dialog is still attached and only for platform 1;
            // forwarding to the listener below happens either way.
            if (dialog != null && dialog.isAdded() && platform == 1) {
                ToastUtils2.showShort(dialog.getString(R.string.df));
            }

            ShareListener callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.onStart(platform, message);
            }
        }

        @Override
        public void onError(int platform, String originMsg, int errorCode, String errorMsg) {
            ShareDialog dialog = dialogRef.get();
            // The error text comes from getErrorMessage, so the dialog must still be attached to
            // resolve the string.
            if (dialog != null && dialog.isAdded() && platform == 1) {
                ToastUtils2.showShort(dialog.getErrorMessage(errorCode, errorMsg));
            }

            ShareListener callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.onError(platform, originMsg, errorCode, errorMsg);
            }
        }

        @Override
        public void onSuccess(int platform, String message) {
            ShareDialog dialog = dialogRef.get();
            if (dialog != null && dialog.isAdded() && platform == 1) {
                ToastUtils2.showShort(dialog.getString(R.string.Ue));
            }

            ShareListener callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.onSuccess(platform, message);
            }
        }

        @Override
        public void onEvent(String action, Object data) {
            ShareListener callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.onEvent(action, data);
            }
        }
    }


}

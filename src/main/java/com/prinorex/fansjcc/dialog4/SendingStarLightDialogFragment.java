/*
 * Shows a full-screen transparent dialog for giving starlight to the celebrity in a month-rank
 * response. showDialog serializes the response into the arguments and stores the confirm callback
 * in a static field. initData then restores the response, sets up the amount field and shows the
 * balances: first the cached ones, then the account overview. Because the window uses
 * ADJUST_NOTHING, keyboard movement is handled by hand. Inset, inset-animation, global-layout and
 * focus events all call scheduleAdjust, which posts adjustForKeyboard so that the content panel is
 * translated until its bottom meets computeKeyboardTop. submitStarlight checks the amount and
 * sends the gift. Every dismiss path runs releaseResources once, and that removes the listeners
 * and hides the keyboard.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.starlight.StarlightWarehouseActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.request.GiveStarlightRequest;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.databinding.DialogSendingStartlightBinding;
import com.prinorex.fansjcc.image.TextGradientKt;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * 赠送星光 Dialog
 * 使用月列表响应数据，展示头像、昵称、星光输入、我的星光余额等
 */
public class SendingStarLightDialogFragment extends DialogFragment {

    /**
     * Given in dp and converted to pixels in computeKeyboardTop. An IME height or frame overlap
     * smaller than this is treated as no keyboard.
     */
    private static final int KEYBOARD_GAP = 80;

    public DialogSendingStartlightBinding binding;
    @Nullable
    public GetMonthRankListResponse response;
    /**
     * Single slot that holds the spendable total. It is checked by submitStarlight and used by the
     * max button, and it is overwritten when the account overview arrives.
     */
    public final long[] availableStarlight = {0};
    @Nullable
    public static StarLightDialogs.ConfirmCallback pendingCallback;

    /**
     * Set once by releaseResources. After that, keyboard adjustment, inset animation end handling
     * and outside-touch dismissal all stop.
     */
    public boolean dismissing = false;
    /** True while a gift request is waiting for its reply. */
    private boolean sending = false;
    @Nullable
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    @Nullable
    public final Runnable layoutAdjuster = this::adjustForKeyboard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogSendingStartlightBinding.inflate(inflater, container, false);
        // Only ancestors present at call time are changed. Inside the freshly inflated tree, this
        // covers the parents of contentPanel.
        disableClipping(binding.getRoot());
        disableClipping(binding.contentPanel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen, so outside touches land on its decor view and the panel
            // position is worked out against the full height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_NOTHING stops the system from resizing the window for the keyboard. The panel
            // is moved by translation in adjustForKeyboard instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Attached here because the dialog window exists at this point.
        attachTouchListener();
        final View root = getView();
        if (root != null) {
            // Posted so that the inset listeners are installed after the view is attached and laid
            // out.
            root.post(this::setupInsetsAnimation);
        }
    }

    public static void disableClipping(@NonNull View view) {
        ViewParent parent = view.getParent();
        // Walks up the parents, not the view itself, and turns off child and padding clipping so a
        // translated panel can draw outside its parents' bounds.
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.setClipChildren(false);
            group.setClipToPadding(false);
            parent = group.getParent();
        }
    }

    private void initData() {
        Bundle args = getArguments();
        if (args == null) {
            dismissAllowingStateLoss();
            return;
        }
        final String responseJson = args.getString("response_json");
        if (TextUtils.isEmpty(responseJson)) {
            dismissAllowingStateLoss();
            return;
        }
        response = new Gson().fromJson(responseJson, GetMonthRankListResponse.class);
        // With missing arguments, empty JSON or a JSON null, the dialog closes at once.
        if (response == null || binding == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Rejects any insertion that contains a non-digit by returning an empty string, which
        // drops the whole inserted chunk. For example, pasting "12a" inserts nothing, while "12"
        // is accepted. Negative and decimal amounts therefore cannot be typed.
        binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }});

        final String prefillAmount = args.getString("prefill_amount");
        if (!TextUtils.isEmpty(prefillAmount)) {
            binding.amountInput.setText(prefillAmount);
            // Places the cursor after the prefilled amount.
            binding.amountInput.setSelection(binding.amountInput.getText().length());
        } else {
            binding.amountInput.setText("");
        }
        binding.nicknameText.setText(TextUtils.isEmpty(response.getCelebrityNickname()) ? "" : response.getCelebrityNickname());
        availableStarlight[0] = StarlightBalanceManager.getInstance().getStarlightBalance();
        // Shows the cached balance as the common amount with 0 limited, until the overview reply
        // replaces both.
        showBalances(StarlightBalanceManager.getInstance().getStarlightBalance(), 0);
        com.prinorex.fansjcc.api.ApiServices.getUserService().getStarlightAccountOverview(response.getCelebrityId()).enqueue(
                new BaseCallBack<UserStarlightAccountOverviewResponse>() {
                    // On failure the cached balance stays both in the display and in
                    // availableStarlight.
                    @Override
                    public void onFailed(int errCode, String errMsg) {
                    }

                    @Override
                    public void onSuccess3(UserStarlightAccountOverviewResponse data) {
                        if (data == null || binding == null) {
                            return;
                        }
                        // Negative values are clamped to 0 for display only. The spending limit
                        // comes from resolveTotalStarlightBalance.
                        final long commonBalance =
                                Math.max(0, data.getCommonStarlightBalance());
                        final long limitedBalance =
                                Math.max(0, data.getLimitedStarlightBalance());
                        availableStarlight[0] = data.resolveTotalStarlightBalance();
                        showBalances(commonBalance, limitedBalance);
                    }
                });
        com.bumptech.glide.Glide.with(this)
                .load(response.getCelebrityAvatar())
                .circleCrop()
                .placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder)
                .into(binding.avatarImage);
    }

    private void initListener() {
        if (binding == null) {
            return;
        }
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        // Gives the content panel its own click handler, so taps inside the panel are handled by
        // the panel.
        binding.contentPanel.setOnClickListener(v -> onEmptyClick(v));
        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.warehouseEntry.setOnClickListener(v -> onWarehouseClick(v));
        binding.allButton.setOnClickListener(v -> onMaxClick(v));
        binding.sendButton.setOnClickListener(v -> onSendClick(v));
        binding.amountInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
    }

    public final void showBalances(long commonBalance, long limitedBalance) {
        if (binding == null) {
            return;
        }
        binding.commonBalanceText.setText(String.valueOf(commonBalance));
        binding.limitedBalanceText.setText(String.valueOf(limitedBalance));
        applyBalanceColors();
    }

    public final void applyBalanceColors() {
        if (binding == null) {
            return;
        }
        TextGradientKt.applyHorizontalGradientColors(
                binding.commonBalanceText,
                ContextCompat.getColor(requireContext(), R.color.starlight_common_gradient_start),
                ContextCompat.getColor(requireContext(), R.color.starlight_common_gradient_center),
                ContextCompat.getColor(requireContext(), R.color.starlight_common_gradient_end)
        );
        TextGradientKt.applyHorizontalGradientColors(
                binding.limitedBalanceText,
                ContextCompat.getColor(requireContext(), R.color.starlight_limited_gradient_start),
                ContextCompat.getColor(requireContext(), R.color.starlight_limited_gradient_end)
        );
    }

    private void onWarehouseClick(View view) {
        StarlightWarehouseActivity.start(requireContext());
    }

    private void onMaxClick(View view) {
        // Caps the filled amount at Integer.MAX_VALUE. A balance of 3,000,000,000 is entered as
        // 2147483647.
        final long maxValue = Math.min(availableStarlight[0], Integer.MAX_VALUE);
        binding.amountInput.setText(String.valueOf(maxValue));
        binding.amountInput.setSelection(binding.amountInput.getText().length());
    }

    private void onSendClick(View view) {
        submitStarlight();
    }

    public final void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus usually brings up the keyboard, so a reposition is queued.
            scheduleAdjust();
        }
    }

    /** 消费内容面板上的点击 */
    private static void onEmptyClick(View view) {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public final void setupInsetsAnimation() {
        if (binding == null) {
            return;
        }
        final View contentRef = binding.insetsContainer;
        ViewCompat.setOnApplyWindowInsetsListener(contentRef, this::onApplyInsets);
        ViewCompat.setWindowInsetsAnimationCallback(contentRef, new WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            @Override
            public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                    @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
                scheduleAdjust();
                return insets;
            }

            @Override
            public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
                // Skipped while dismissing, so the keyboard hiding at close does not move the
                // panel back.
                if (!dismissing) {
                    scheduleAdjust();
                }
            }
        });
        final View window = requireActivity().getWindow().getDecorView();
        // Guarded so that repeated onStart calls register the global layout listener on the
        // activity decor view only once.
        if (layoutListener == null) {
            layoutListener = this::onGlobalLayout;
            window.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        // Forces an initial inset dispatch, so the panel is placed even if no inset change
        // follows.
        ViewCompat.requestApplyInsets(contentRef);
    }

    public final void onGlobalLayout() {
        scheduleAdjust();
    }

    public final void scheduleAdjust() {
        final View root = getView();
        if (root == null) {
            return;
        }
        // Removing before posting collapses several triggers in the same frame into one
        // adjustForKeyboard run.
        root.removeCallbacks(layoutAdjuster);
        root.post(layoutAdjuster);
    }

    /** 平移内容面板，使其底部贴在键盘顶部 */
    public final void adjustForKeyboard() {
        if (dismissing || binding == null) {
            return;
        }
        final int keyboardTop = computeKeyboardTop();
        // With no keyboard, the panel returns to its resting place.
        if (keyboardTop <= 0) {
            binding.contentPanel.setTranslationY(0);
            return;
        }
        final Rect targetRect = new Rect();
        binding.contentPanel.getGlobalVisibleRect(targetRect);
        // The visible rect already includes the current translation, so the offset is the
        // remaining distance. With a keyboard top of 1500 and a panel bottom of 1800, the offset
        // is -300 and the translation becomes -300. On the next run the panel bottom is 1500, so
        // the offset is 0 and nothing changes.
        final float offset = keyboardTop - targetRect.bottom;
        // Sub-pixel differences are ignored, so repeated layout passes do not keep nudging the
        // panel.
        if (Math.abs(offset) < 1f) {
            return;
        }
        binding.contentPanel.setTranslationY(binding.contentPanel.getTranslationY() + offset);
    }

    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        scheduleAdjust();
        return insets;
    }

    public final boolean onOutsideTouch(View view, MotionEvent event) {
        // Only a press that starts outside the content panel dismisses the dialog. Other actions,
        // and any touch after dismissal began, are not consumed.
        if (dismissing || event.getAction() != MotionEvent.ACTION_DOWN || binding == null) {
            return false;
        }
        Rect target = new Rect();
        binding.contentPanel.getGlobalVisibleRect(target);
        if (target.contains((int) event.getRawX(), (int) event.getRawY())) {
            return false;
        }
        dismiss();
        return true;
    }

    /** 计算键盘顶部在屏幕上的位置，未弹出键盘时返回 0 */
    public final int computeKeyboardTop() {
        final int gap = SDDisplayHelper.dpToPx(KEYBOARD_GAP);
        final Dialog dialog = getDialog();
        // Measures against the dialog's decor view. Without a dialog window, 0 means no keyboard.
        final View anchor = dialog != null && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView()
                : null;
        if (anchor == null) {
            return 0;
        }
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        final int screenTop = location[1];
        // Falls back to the root view height when the decor view has not been measured yet.
        final int viewHeight = anchor.getHeight() > 0 ? anchor.getHeight() : anchor.getRootView().getHeight();
        final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(anchor);
        final boolean imeVisible;
        final int imeHeight;
        if (insets != null) {
            imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        } else {
            imeHeight = 0;
            imeVisible = false;
        }

        final Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        // Counts how far the visible display frame's bottom sits above the bottom of the decor
        // view. A frame bottom below it gives 0.
        final int frameOverlap = viewHeight > 0 ? Math.max(0, (screenTop + viewHeight) - frame.bottom) : 0;

        // Two independent estimates are made, one from the IME insets and one from the visible
        // frame. Each counts only when it is at least the gap.
        final int imeTop = (imeVisible && imeHeight >= gap && viewHeight > 0)
                ? (screenTop + viewHeight - imeHeight)
                : 0;
        final int frameTop = frameOverlap >= gap ? (screenTop + viewHeight - frameOverlap) : 0;

        // When both estimates exist, the higher screen position wins. With a view top of 0, a
        // height of 2400 and an IME height of 900, imeTop is 1500. A frame bottom of 1400 gives an
        // overlap of 1000 and a frameTop of 1400, so 1400 is returned. When only one exists it is
        // returned, and 0 is returned when there is neither.
        if (imeTop > 0 && frameTop > 0) {
            return Math.min(imeTop, frameTop);
        }
        return Math.max(imeTop, frameTop);
    }

    private void attachTouchListener() {
        final Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null || binding == null) {
            return;
        }
        dialog.getWindow().getDecorView().setOnTouchListener((view, event) -> onOutsideTouch(view, event));
    }

    public final void removeLayoutListeners() {
        final View root = getView();
        if (root != null) {
            root.removeCallbacks(layoutAdjuster);
            ViewCompat.setOnApplyWindowInsetsListener(root, null);
            ViewCompat.setWindowInsetsAnimationCallback(root, null);
        }
        final View anchor = getActivity() != null
                ? getActivity().getWindow().getDecorView()
                : null;
        // The removal is done only while the observer is alive, since calling it on a dead
        // ViewTreeObserver throws.
        if (anchor != null && layoutListener != null && anchor.getViewTreeObserver().isAlive()) {
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // Cleared so that a later setupInsetsAnimation would register the listener again.
        layoutListener = null;

        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setOnTouchListener(null);
        }
    }

    private void releaseResources() {
        // The flag makes cleanup run only once, even though dismiss and dismissAllowingStateLoss
        // both end up here.
        if (dismissing) {
            return;
        }
        dismissing = true;
        removeLayoutListeners();
        if (binding != null) {
            // Focus is cleared and the translation reset before the keyboard hides, so the focus
            // listener and the adjuster have nothing left to act on.
            binding.amountInput.clearFocus();
            binding.contentPanel.setTranslationY(0);
        }
        hideKeyboard();
    }

    private void hideKeyboard() {
        if (binding == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the token of the dialog's root window, where the amount field lives.
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so cleanup always runs, and closing
        // after state is saved does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        releaseResources();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        removeLayoutListeners();
        binding = null;
        // Dropping the static callback stops it from outliving this dialog's view.
        pendingCallback = null;
        super.onDestroyView();
    }

    /**
     * 赠送星光（调用赠送星光接口，成功后回调）
     */
    public final void submitStarlight() {
        if (response == null || binding == null) {
            return;
        }
        String amountStr = binding.amountInput.getText() != null
                ? binding.amountInput.getText().toString().trim()
                : "";
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils2.showShort(getString(R.string.starlight_amount_invalid));
            return;
        }
        final long amount;
        try {
            // Digits longer than the long range, such as twenty 9s, throw here and are reported as
            // invalid.
            amount = Long.parseLong(amountStr);
        } catch (NumberFormatException e) {
            ToastUtils2.showShort(getString(R.string.starlight_amount_invalid));
            return;
        }
        // Also catches "0" and "000", which pass the digit filter.
        if (amount <= 0) {
            ToastUtils2.showShort(getString(R.string.starlight_amount_must_be_positive));
            return;
        }
        // Compared against the latest known total, either the cached balance or the overview
        // result.
        if (amount > availableStarlight[0]) {
            ToastUtils2.showShort(getString(R.string.starlight_balance_insufficient));
            return;
        }
        // This check comes after validation, so invalid input still shows its toast while a send
        // is pending. A second valid tap while waiting sends nothing.
        if (sending) {
            return;
        }
        sending = true;
        GiveStarlightRequest request = new GiveStarlightRequest(
                response.getCelebrityId(), amount, System.currentTimeMillis());
        ApiServices.getUserService().giveStarlight(request).enqueue(new DataCallBack<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                sending = false;
                // A reply arriving after the fragment has detached changes only the sending flag.
                if (!isAdded()) {
                    return;
                }
                // Only code 400 gets feedback. For a positive amount, the dialog closes and the
                // deficiency dialog opens on the context read right after dismissing. Other error
                // codes end silently.
                if (errCode == 400) {
                    if (amount <= 0) {
                        String msg = !TextUtils.isEmpty(errMsg)
                                ? errMsg
                                : getString(R.string.starlight_amount_must_be_positive);
                        ToastUtils2.showShort(msg);
                    } else {
                        dismissAllowingStateLoss();
                        final Context context = getContext();
                        if (context != null) {
                            StarLightDialogs.showStarLightDeficiencyDialog(context);
                        }
                    }
                }
            }

            @Override
            public void onDataResult(String data, String errMsg) {
                if (!isAdded()) {
                    return;
                }
                if (binding != null) {
                    binding.loadingView.setVisibility(View.GONE);
                }
                // The dialog closes whether or not the server sent a message, and that message, if
                // any, is shown in place of the success text.
                dismissAllowingStateLoss();
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils2.showShort(errMsg);
                } else {
                    ToastUtils2.showShort(getString(R.string.starlight_send_success));
                }
                // Refreshes the shared balance and tells rank-list listeners about this response
                // before the caller's callback runs.
                StarlightBalanceManager.getInstance().fetchAccountOverview();
                StarlightBalanceManager.getInstance().notifyRankListChanged(response);
                if (pendingCallback != null) {
                    try {
                        // Exceptions from the caller's callback are swallowed, so they do not
                        // escape the network callback.
                        pendingCallback.onConfirm();
                    } catch (Exception ignored) {
                    }
                }
            }

        });
    }

    /**
     * 显示赠送星光 Dialog
     *
     * @param fragmentManager FragmentManager
     * @param response        榜单响应数据，不能为空
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager,
            @NonNull GetMonthRankListResponse response,
            @Nullable String prefillAmount,
            @Nullable StarLightDialogs.ConfirmCallback callback) {
        // The callback goes into the static field rather than the Bundle, and the response is
        // stored as Gson JSON, which initData parses back. An empty prefill is left out, so
        // initData clears the input.
        pendingCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("response_json", new Gson().toJson(response));
        if (!TextUtils.isEmpty(prefillAmount)) {
            bundle.putString("prefill_amount", prefillAmount);
        }
        SendingStarLightDialogFragment fragment = new SendingStarLightDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "SendingStarLightDialogFragment");
    }
}

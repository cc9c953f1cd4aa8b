/*
 * Shows a draggable doll image in a pass-through float container, with a hint bubble whose arrow
 * points at the doll and an optional close button. attach inflates the layout once, installs the
 * drag listener and observes the view model's cottonDollFloat. Each payload resets state and
 * starts the image load, and that load's end callback sets dollReady so the bubble can be
 * positioned, faded in and later hidden by a delayed runnable. Per-day state is kept in
 * SharedPreferences under a yyyyMMdd key: the close button stores the closed date, and a bubble
 * timeout on a closable payload stores the shown date.
 */
package com.prinorex.fansjcc.cottondoll2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightViewModel;
import com.prinorex.fansjcc.display.PayloadEntry;
import com.prinorex.fansjcc.dolldetail.DollDetailLauncher;
import com.prinorex.fansjcc.firework.FireWorkFactory;
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.view.starlight.PassthroughFloatFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.Job;
import kotlin.Unit;

/**
 * 棉花娃娃悬浮控制器。
 *
 * <p>在悬浮层中显示可拖动的娃娃图标和提示气泡；载荷的 {@code enabled} 决定是否显示关闭按钮，
 * 并按天记录关闭和气泡展示。点击娃娃进入详情页。</p>
 */
public final class CottonDollFloatController {

    private static final String PREFS_NAME = "cotton_doll_float";
    private static final String KEY_CLOSED_DATE = "closed_date";
    private static final String KEY_SHOWN_DATE_PREFIX = "diy_bubble_shown_date";
    /**
     * Bubble display time when the payload is closable; see getHideDelay.
     */
    private static final long SHOW_DURATION_MS = 5_000L;
    /**
     * Bubble display time when no close button is shown.
     */
    private static final long SHOW_DURATION_NO_CLOSE_MS = 10_000L;

    public final ComponentActivity activity;
    public final PassthroughFloatFrameLayout container;
    public final StarLightViewModel viewModel;

    /**
     * Null means not attached; most methods return early on it, and detach clears it last of the
     * view work.
     */
    public View rootView;
    public View bubbleView;
    public TextView messageText;
    public ImageView dollButton;
    public ImageView arrowView;
    public ImageView closeView;
    /**
     * Handle returned by PlushDollApngLoader.loadLoopOrGlide. It is cancelled before each new
     * payload and in detach and dismissDoll.
     */
    public Job dollImageJob;

    /**
     * Guards against registering stateObserver twice when attach runs again on an inflated layout.
     */
    public boolean observing;
    /**
     * Copied from payload.enabled; it decides the close button, the hide delay and whether the
     * daily dates apply.
     */
    public boolean closable;
    public String message;
    public boolean hasMessage;
    /**
     * Set only once layoutDollButton has placed the doll; until then onDollTouch ignores touches.
     */
    public boolean dollVisible;
    /**
     * Set by the image loader's end callback; the bubble is never scheduled before it.
     */
    public boolean dollReady;
    /**
     * Changed only when the doll's centre leaves a 24dp band around the container centre, so small
     * moves keep the last side.
     */
    public boolean facingRight = true;
    /**
     * Set on bubble timeout so no further bubble shows until updateSuppressed recomputes it from
     * the stored date.
     */
    public boolean suppressed = false;

    /**
     * Raw screen coordinates at ACTION_DOWN; the drag moves the view by the raw delta from here.
     */
    public float downRawX;
    public float downRawY;
    /**
     * The view's position at ACTION_DOWN, the base the delta is added to.
     */
    public float startX;
    public float startY;
    public int touchSlop;
    public boolean dragging;

    /**
     * Kept as one instance so removeObserver in detach removes exactly what was registered.
     */
    public final Observer<PayloadEntry> stateObserver = payload -> onDollStateChanged(payload);

    /**
     * One shared instance so removeCallbacks in cancelHideTimer can cancel the pending hide.
     */
    public final Runnable hideRunnable = this::onBubbleTimeout;

    /**
     * @param activity 宿主 Activity。
     * @param container 悬浮层容器。
     * @param viewModel 星光 ViewModel。
     */
    public CottonDollFloatController(
        @NonNull ComponentActivity activity,
        @NonNull PassthroughFloatFrameLayout container,
        @NonNull StarLightViewModel viewModel
    ) {
        this.activity = activity;
        this.container = container;
        this.viewModel = viewModel;
    }

    /**
     * Does nothing when the feature is off; if the layout is already inflated it only re-registers
     * the observer when needed and requests data again.
     */
    public void attach() {
        if (!UserSpManager.getInstance().isCottonDollEnabled()) {
            return;
        }
        if (rootView != null) {
            if (!observing) {
                viewModel.cottonDollFloat.observe(activity, stateObserver);
                observing = true;
            }
            viewModel.loadCottonDollFloatData();
            return;
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.mg, container, false);
        bubbleView = rootView.findViewById(R.id.Km);
        messageText = rootView.findViewById(R.id.BW);
        dollButton = rootView.findViewById(R.id.Hj);
        arrowView = rootView.findViewById(R.id.Ij);
        closeView = rootView.findViewById(R.id.AW);

        // The doll starts invisible and unclickable until layoutDollButton gives it a position.
        if (dollButton != null) {
            dollButton.setOnClickListener(this::onDollClicked);
            dollButton.setClickable(false);
            dollButton.setVisibility(View.INVISIBLE);
        }
        if (bubbleView != null) {
            bubbleView.setVisibility(View.INVISIBLE);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this::onCloseButtonClicked);
            // Draws the close button above its siblings in rootView so the doll doesn't cover it.
            closeView.bringToFront();
        }
        container.addView(rootView);

        // Movements below this many pixels still count as a tap in onDollTouch.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setupTouchListener(container);

        viewModel.cottonDollFloat.observe(activity, stateObserver);
        observing = true;
        viewModel.loadCottonDollFloatData();
    }

    /**
     * The hide timer is cancelled before rootView is nulled, because cancelHideTimer needs
     * rootView to remove the callback.
     */
    public void detach() {
        if (observing) {
            viewModel.cottonDollFloat.removeObserver(stateObserver);
            observing = false;
        }
        cancelHideTimer();
        if (dollImageJob != null) {
            dollImageJob.cancel(null);
        }
        dollImageJob = null;
        if (dollButton != null) {
            FireWorkFactory.clear(dollButton);
        }
        if (rootView != null && container != null) {
            container.removeView(rootView);
        }
        rootView = null;
        bubbleView = null;
        messageText = null;
        dollButton = null;
        arrowView = null;
        closeView = null;
        closable = false;
        message = null;
        hasMessage = false;
        dollReady = false;
        facingRight = true;
        suppressed = false;
        dollVisible = false;
    }

    public void loadCottonDollData() {
        if (!UserSpManager.getInstance().isCottonDollEnabled()) {
            return;
        }
        viewModel.loadCottonDollFloatData();
    }

    /**
     * A disabled feature or a missing layout hides the whole container whatever the payload holds.
     */
    public void onDollStateChanged(PayloadEntry payload) {
        if (!UserSpManager.getInstance().isCottonDollEnabled() || rootView == null) {
            container.setVisibility(View.GONE);
            return;
        }

        // Stops the previous payload's image load and calls FireWorkFactory.clear on the button
        // before the new payload is handled.
        if (dollImageJob != null) {
            dollImageJob.cancel(null);
        }
        dollImageJob = null;
        if (dollButton != null) {
            FireWorkFactory.clear(dollButton);
        }

        // A payload without a label hides the container, bubble and close button and drops the
        // message.
        if (payload == null || TextUtils.isEmpty(payload.label)) {
            container.setVisibility(View.GONE);
            message = null;
            hasMessage = false;
            if (bubbleView != null) {
                bubbleView.setVisibility(View.INVISIBLE);
            }
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            return;
        }

        // The closed date only applies to closable payloads, so a payload with enabled false shows
        // even after a close today.
        if (payload.enabled && isClosedToday()) {
            container.setVisibility(View.GONE);
            return;
        }

        // Removes any pending hide and the current bubble so the new message starts from a hidden
        // state.
        cancelHideTimer();
        hideBubbleImmediately();
        message = payload.hint;
        dollReady = false;
        dollVisible = false;
        if (dollButton != null) {
            dollButton.setClickable(false);
            dollButton.setVisibility(View.INVISIBLE);
        }
        container.setVisibility(View.VISIBLE);
        if (messageText != null) {
            messageText.setText(TextUtils.isEmpty(payload.hint) ? "" : payload.hint);
        }
        hasMessage = !TextUtils.isEmpty(payload.hint);
        closable = payload.enabled;
        updateCloseVisibility();
        // Runs before layout so canShowBubble reflects today's stored shown date for this payload.
        updateSuppressed();
        layoutDoll(container);
        // The label is passed as the image source; the lambda runs onDollEntranceEnd when the load
        // reports its end.
        dollImageJob = PlushDollApngLoader.INSTANCE.loadLoopOrGlide(
            LifecycleOwnerKt.getLifecycleScope(activity),
            dollButton,
            payload.label,
            0,
            false,
            () -> {
                onDollEntranceEnd();
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * Posts the bubble check so it runs in a later pass of the container's message queue, after
     * the current one.
     */
    public void onDollEntranceEnd() {
        dollReady = true;
        if (container == null || dollButton == null) {
            return;
        }
        container.post(() -> showBubbleIfReady());
    }

    /**
     * Posts a fresh doll layout and also lays out right away; layoutDollButton ends with
     * onDollLaidOut, so scheduleBubble can run twice, and the second call cancels and restarts the
     * hide timer.
     */
    public void showBubbleIfReady() {
        if (!dollReady || container == null || dollButton == null) {
            return;
        }
        postLayoutDoll(container, 0);
        relayoutDoll();
        onDollLaidOut();
    }

    /**
     * Shows the bubble and arms its hide timer only if the daily gates pass, the doll is ready and
     * there is a message.
     */
    public void scheduleBubble() {
        if (!canShowBubble() || !dollReady || !hasMessage || bubbleView == null || rootView == null) {
            return;
        }
        cancelHideTimer();
        showBubble();
        scheduleHideBubble();
    }

    public void onDollLaidOut() {
        scheduleBubble();
    }

    /**
     * Used as the posted retry from showBubble; it rechecks the gates but, unlike scheduleBubble,
     * arms no hide timer.
     */
    public void tryShowBubble() {
        if (canShowBubble() && hasMessage) {
            showBubble();
        }
    }

    /**
     * If the container has no size yet, a retry is posted on rootView instead of showing.
     */
    public void showBubble() {
        if (!hasMessage || bubbleView == null || container == null) {
            return;
        }
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            if (rootView != null) {
                rootView.post(() -> tryShowBubble());
            }
            return;
        }
        updateArrow(containerWidth);
        layoutBubble(containerWidth, containerHeight);
        layoutCloseButton(containerWidth, containerHeight);
        // Starts from alpha 0 and fades to 1 over 160 ms.
        bubbleView.setAlpha(0f);
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.animate().alpha(1f).setDuration(160L).start();
    }

    /**
     * Arms the timer only when the bubble is actually VISIBLE, so a showBubble that deferred to a
     * retry leaves no timer.
     */
    public void scheduleHideBubble() {
        if (rootView == null || !hasMessage || bubbleView == null || bubbleView.getVisibility() != View.VISIBLE) {
            return;
        }
        long hideDelay = getHideDelay();
        rootView.postDelayed(hideRunnable, hideDelay);
    }

    /**
     * Only closable payloads record the shown date; for others updateSuppressed later resets
     * suppressed to false, so their bubble can show again.
     */
    public void onBubbleTimeout() {
        hideBubbleImmediately();
        suppressed = true;
        if (isClosable()) {
            saveBubbleShownDate();
        }
    }

    /**
     * Recomputes suppressed and retries the bubble for the current payload without reloading data.
     */
    public void refreshBubble() {
        if (!UserSpManager.getInstance().isCottonDollEnabled()) {
            return;
        }
        if (rootView == null) {
            return;
        }
        updateSuppressed();
        scheduleBubble();
    }

    public void layoutDoll(@NonNull PassthroughFloatFrameLayout containerView) {
        postLayoutDoll(containerView, 0);
    }

    public void postLayoutDoll(PassthroughFloatFrameLayout containerView, int retryCount) {
        if (rootView == null || dollButton == null || containerView == null) {
            return;
        }
        containerView.post(() -> layoutDollButton(retryCount));
    }

    /**
     * Example: with a 1080×1920 container, a 300×300 doll and dpToPx(4) returning 12, x is
     * 1080−300−12=768 and y is 1920×0.58=1113.6, which is within the 1620 maximum.
     */
    public void layoutDollButton(int retryCount) {
        if (dollButton == null || container == null) {
            return;
        }
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // Falls back to 100dp when the doll has no laid-out or measured size yet.
        int dollWidth = getViewWidthOrDefault(dollButton, 100);
        int dollHeight = getViewHeightOrDefault(dollButton, 100);
        if (containerWidth <= 0 || containerHeight <= 0 || dollWidth <= 0 || dollHeight <= 0) {
            // 容器尚未完成布局时最多重试 8 次
            if (retryCount < 8) {
                container.post(() -> retryLayoutDoll(retryCount));
            }
            return;
        }
        float horizontalInset = SDDisplayHelper.dpToPx(4);
        float dollX = containerWidth - dollWidth - horizontalInset;
        float dollY = containerHeight * 0.58f;
        // Clamping keeps the doll inside the container even when it is wider or taller than the
        // space left.
        dollX = clamp(dollX, 0f, Math.max(0f, containerWidth - dollWidth));
        dollY = clamp(dollY, 0f, Math.max(0f, containerHeight - dollHeight));
        dollButton.setX(dollX);
        dollButton.setY(dollY);
        dollButton.setVisibility(View.VISIBLE);
        dollButton.setClickable(true);
        dollVisible = true;
        // Once placed, the doll is shown and the bubble position and gates are checked again.
        relayoutDoll();
        onDollLaidOut();
    }

    /**
     * Prefers the laid-out width, then the measured width, then the dp default; a null view with
     * defaultDp of zero or less gives 0.
     */
    public static int getViewWidthOrDefault(View view, int defaultDp) {
        if (view == null) {
            return defaultDp > 0 ? SDDisplayHelper.dpToPx(defaultDp) : 0;
        }
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        int measuredWidth = view.getMeasuredWidth();
        if (measuredWidth > 0) {
            return measuredWidth;
        }
        return SDDisplayHelper.dpToPx(defaultDp);
    }

    public static int getViewHeightOrDefault(View view, int defaultDp) {
        if (view == null) {
            return SDDisplayHelper.dpToPx(defaultDp);
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int measuredHeight = view.getMeasuredHeight();
        if (measuredHeight > 0) {
            return measuredHeight;
        }
        return SDDisplayHelper.dpToPx(defaultDp);
    }

    /**
     * Each retry passes retryCount+1, so layoutDollButton stops posting once the count reaches 8.
     */
    public void retryLayoutDoll(int retryCount) {
        postLayoutDoll(container, retryCount + 1);
    }

    /**
     * Called on every drag move; it cancels the fade-in and forces full alpha so the bubble
     * follows the doll without flicker.
     */
    public void relayoutDoll() {
        if (container == null || dollButton == null) {
            return;
        }
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }
        if (dragging && bubbleView != null) {
            bubbleView.animate().cancel();
            bubbleView.setAlpha(1f);
        }
        // Only a visible bubble is repositioned; the close button is always moved with the doll.
        if (isDollButtonVisible()) {
            updateArrow(containerWidth);
            layoutBubble(containerWidth, containerHeight);
        }
        layoutCloseButton(containerWidth, containerHeight);
    }

    /**
     * Checks bubbleView's visibility, not the doll button's.
     */
    public boolean isDollButtonVisible() {
        return bubbleView != null && bubbleView.getVisibility() == View.VISIBLE;
    }

    /**
     * Example: container width 1080 gives centre 540; if dpToPx(24) is 72, a doll centre of 600
     * lies within 468..612 and facingRight stays unchanged.
     */
    public void updateArrow(int containerWidth) {
        if (dollButton == null) {
            return;
        }
        float dollCenterX = dollButton.getX() + dollButton.getWidth() / 2f;
        float screenCenterX = containerWidth / 2f;
        float threshold = SDDisplayHelper.dpToPx(24);
        if (dollCenterX > screenCenterX + threshold) {
            facingRight = true;
        } else if (dollCenterX < screenCenterX - threshold) {
            facingRight = false;
        }
        if (arrowView != null) {
            arrowView.setImageResource(facingRight ? R.drawable.d4 : R.drawable.c4);
            LinearLayout.LayoutParams arrowParams = getLinearLayoutParams(arrowView);
            int arrowInset = SDDisplayHelper.dpToPx(12);
            arrowParams.gravity = facingRight ? Gravity.END : Gravity.START;
            arrowParams.setMarginStart(facingRight ? 0 : arrowInset);
            arrowParams.setMarginEnd(facingRight ? arrowInset : 0);
            arrowParams.topMargin = SDDisplayHelper.dpToPx(-2);
            arrowView.setLayoutParams(arrowParams);
        }
    }

    /**
     * Returns the view's own LinearLayout params, or new wrap-content ones that replace its params
     * once set on the view.
     */
    @NonNull
    public static LinearLayout.LayoutParams getLinearLayoutParams(@NonNull View view) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) view.getLayoutParams();
        }
        return new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * The bubble is measured within the container size and laid out at 0,0 so getArrowPosition can
     * read the arrow's placement inside it.
     */
    public void layoutBubble(int containerWidth, int containerHeight) {
        if (bubbleView == null || dollButton == null) {
            return;
        }
        int maxBubbleWidth = containerWidth;
        int maxBubbleHeight = containerHeight;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxBubbleWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(maxBubbleHeight, View.MeasureSpec.AT_MOST);
        bubbleView.measure(widthSpec, heightSpec);
        int bubbleWidth = bubbleView.getMeasuredWidth();
        int bubbleHeight = bubbleView.getMeasuredHeight();
        bubbleView.layout(0, 0, bubbleWidth, bubbleHeight);

        float[] arrowPos = getArrowPosition();
        float arrowX = arrowPos[0];
        float arrowY = arrowPos[1];
        int buttonWidth = getViewWidthOrDefault(dollButton, 100);
        int buttonHeight = getViewHeightOrDefault(dollButton, 100);
        // The arrow tip aims 40% across the doll when facing right, 60% when facing left, and 20%
        // down, with a 6dp gap above.
        float arrowTargetX = dollButton.getX() + buttonWidth * (facingRight ? 0.4f : 0.6f);
        float arrowTargetY = dollButton.getY() + buttonHeight * 0.20f;
        float gap = SDDisplayHelper.dpToPx(6);
        float bubbleX = arrowTargetX - arrowX;
        float bubbleY = arrowTargetY - arrowY - gap;

        float sideMargin = SDDisplayHelper.dpToPx(2);
        // Example: doll at x 768, width 300, facing right gives target 888; an arrow tip at 400
        // gives x 488, and a 600px bubble with a 6px margin is clamped to 1080−600−6=474.
        bubbleX = clamp(bubbleX, sideMargin, Math.max(sideMargin, containerWidth - bubbleWidth - sideMargin));
        bubbleY = clamp(bubbleY, 0f, Math.max(0f, containerHeight - bubbleHeight));

        bubbleView.setX(bubbleX);
        bubbleView.setY(bubbleY);
    }

    /**
     * Returns the arrow tip in bubble coordinates; bubbleView must be non-null and measured first,
     * as layoutBubble ensures.
     */
    public float[] getArrowPosition() {
        int bubbleWidth = bubbleView.getMeasuredWidth();
        int bubbleHeight = bubbleView.getMeasuredHeight();
        if (arrowView == null) {
            return new float[]{bubbleWidth / 2f, bubbleHeight};
        }
        int arrowWidth = Math.max(arrowView.getWidth(), arrowView.getMeasuredWidth());
        // Inset is the larger of 2dp and 12% of the arrow width, taken from the right edge when
        // facing right, otherwise from the left.
        float arrowInset = Math.max(SDDisplayHelper.dpToPx(2), arrowWidth * 0.12f);
        float arrowX = facingRight
            ? arrowView.getRight() - arrowInset
            : arrowView.getLeft() + arrowInset;
        float arrowY = arrowView.getBottom() - SDDisplayHelper.dpToPx(1);
        return new float[]{arrowX, arrowY};
    }

    /**
     * Pins the close button to the doll's top-right corner, 4dp in from the right and 2dp down,
     * clamped to the container.
     */
    public void layoutCloseButton(int containerWidth, int containerHeight) {
        if (closeView == null || closeView.getVisibility() != View.VISIBLE || dollButton == null) {
            return;
        }
        int closeWidth = getViewWidthOrDefault(closeView, 24);
        int closeHeight = getViewHeightOrDefault(closeView, 24);
        int buttonWidth = getViewWidthOrDefault(dollButton, 100);
        float closeX = dollButton.getX() + buttonWidth - closeWidth - SDDisplayHelper.dpToPx(4);
        float closeY = dollButton.getY() + SDDisplayHelper.dpToPx(2);
        closeView.setX(clamp(closeX, 0f, Math.max(0f, containerWidth - closeWidth)));
        closeView.setY(clamp(closeY, 0f, Math.max(0f, containerHeight - closeHeight)));
    }

    /**
     * Records today as closed, so closable payloads stay hidden until the date key changes.
     */
    public void dismissDoll() {
        ToastUtils2.showShort(activity.getString(R.string.i8));
        saveClosedDate();
        cancelHideTimer();
        if (dollImageJob != null) {
            dollImageJob.cancel(null);
        }
        dollImageJob = null;
        if (dollButton != null) {
            FireWorkFactory.clear(dollButton);
        }
        if (bubbleView != null) {
            bubbleView.setVisibility(View.INVISIBLE);
        }
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
        }
        container.setVisibility(View.GONE);
    }

    public void updateCloseVisibility() {
        if (closeView == null) {
            return;
        }
        closeView.setVisibility(closable ? View.VISIBLE : View.GONE);
    }

    /**
     * Non-closable payloads never stay suppressed; closable ones are suppressed if the bubble was
     * already shown today.
     */
    public void updateSuppressed() {
        if (isClosable()) {
            suppressed = isBubbleShownToday();
        } else {
            suppressed = false;
        }
    }

    public boolean canShowBubble() {
        return !suppressed && (!isClosable() || !isBubbleShownToday());
    }

    /**
     * A missing key reads as null and never equals today's key, so nothing counts as closed.
     */
    public boolean isClosedToday() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        return TextUtils.equals(prefs.getString(KEY_CLOSED_DATE, null), getTodayDateKey());
    }

    /**
     * KEY_SHOWN_DATE_PREFIX is used as the full key, so one shown date covers every message.
     */
    public boolean isBubbleShownToday() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        return TextUtils.equals(prefs.getString(KEY_SHOWN_DATE_PREFIX, null), getTodayDateKey());
    }

    public void saveBubbleShownDate() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        prefs.edit().putString(KEY_SHOWN_DATE_PREFIX, getTodayDateKey()).apply();
    }

    public void saveClosedDate() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        prefs.edit().putString(KEY_CLOSED_DATE, getTodayDateKey()).apply();
    }

    /**
     * Cancelling the animation and resetting alpha stops a running fade-in from reappearing after
     * hiding.
     */
    public void hideBubbleImmediately() {
        if (bubbleView == null || rootView == null) {
            return;
        }
        bubbleView.animate().cancel();
        bubbleView.setAlpha(1f);
        bubbleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing without rootView, since the hide runnable is posted on it.
     */
    public void cancelHideTimer() {
        if (rootView == null) {
            return;
        }
        rootView.removeCallbacks(hideRunnable);
    }

    /**
     * Formatted in the default time zone, so the day changes at the device's local midnight;
     * Locale.US keeps the digits ASCII.
     */
    public static String getTodayDateKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public boolean isClosable() {
        return closable;
    }

    /**
     * If max is below min the result is min; callers pass Math.max bounds to avoid that case.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public long getHideDelay() {
        return isClosable() ? SHOW_DURATION_MS : SHOW_DURATION_NO_CLOSE_MS;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListener(@NonNull PassthroughFloatFrameLayout containerView) {
        if (dollButton == null) {
            return;
        }
        // Touches go only through onDollTouch, which triggers the click listener itself via
        // performClick.
        dollButton.setOnTouchListener((view, event) -> onDollTouch(containerView, view, event));
    }

    public boolean onDollTouch(
        @NonNull PassthroughFloatFrameLayout containerView,
        @NonNull View view,
        @NonNull MotionEvent event
    ) {
        // Returning false before the doll is placed lets the touch pass on to other views.
        if (!dollVisible) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = view.getX();
                startY = view.getY();
                dragging = false;
                // Consuming DOWN is needed to receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - downRawX;
                float deltaY = event.getRawY() - downRawY;
                // Once the slop is exceeded on either axis the gesture stays a drag until UP or
                // CANCEL.
                if (!dragging && (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    float nextX = startX + deltaX;
                    float nextY = startY + deltaY;
                    // Bounds keep the whole doll inside the container; a doll larger than it is
                    // pinned to 0.
                    float maxX = Math.max(0f, containerView.getWidth() - view.getWidth());
                    float maxY = Math.max(0f, containerView.getHeight() - view.getHeight());
                    view.setX(clamp(nextX, 0f, maxX));
                    view.setY(clamp(nextY, 0f, maxY));
                    relayoutDoll();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            case MotionEvent.ACTION_UP:
                boolean wasDragging = dragging;
                dragging = false;
                // 未拖动时视为点击
                if (!wasDragging) {
                    view.performClick();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The detail page opens only when the host is a FragmentActivity; otherwise the click does
     * nothing.
     */
    public void onDollClicked(View view) {
        if (activity instanceof FragmentActivity) {
            DollDetailLauncher.openCottonDollDetail((FragmentActivity) activity);
        }
    }

    public void onCloseButtonClicked(View view) {
        dismissDoll();
    }

}

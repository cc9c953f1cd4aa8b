/*
 * Shows a marketing splash image described by a JSON argument, then runs a countdown and reports
 * to the host activity through SplashCallback. onViewCreated claims the static splashShowing flag,
 * starts a Glide load and arms a 12-second watchdog. When the image is ready, the watchdog is
 * cancelled, the countdown starts, and onSplashReady fires on a frame after the image view is
 * posted. Skip, countdown end, load failure and watchdog expiry each clear the flag and stash,
 * then call onSplashDone. On a configuration change the remaining seconds are stashed in the
 * activity-scoped view model and resumed after recreation.
 */
package com.prinorex.fansjcc.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.bumptech.glide.request.RequestListener;
import com.prinorex.fansjcc.splash2.SplashImageLoader;
import com.prinorex.fansjcc.splash2.SplashLogger;
import com.prinorex.fansjcc.splash2.SplashResourceUtil;
import com.prinorex.fansjcc.splash2.SplashTrace;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MarketingSplashFragment extends Fragment {

    public interface SplashCallback {
        /** 图片就绪并完成首帧绘制后在主线程回调 */
        void onSplashReady();

        /** 启屏结束时回调（跳过、倒计时结束、加载失败或超时等） */
        void onSplashDone();

        /**
         * Returning true treats the click as handled: state is cleared but onSplashDone is not
         * called. Returning false restarts a full countdown.
         */
        boolean handleImageClick(@NonNull AppTodaySplashScreenResource resource);
    }

    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * Measured from the start of the image load; only matters if the countdown has not started by
     * then.
     */
    private static final int WATCHDOG_TIMEOUT_MS = 12_000;
    /**
     * Process-wide guard set only by the instance that wins the compareAndSet in onViewCreated, so
     * at most one marketing splash claims it at a time.
     */
    public static final AtomicBoolean splashShowing = new AtomicBoolean(false);

    public static AtomicBoolean getSplashShowing() {
        return splashShowing;
    }

    /**
     * The JSON travels as an argument so it survives fragment recreation; onCreate parses it back
     * into resource.
     */
    public static MarketingSplashFragment newInstance(@NonNull String resourceJson) {
        MarketingSplashFragment fragment = new MarketingSplashFragment();
        Bundle args = new Bundle();
        args.putString("arg_resource_json", resourceJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    public MarketingSplashViewModel viewModel;

    @Nullable
    public AppTodaySplashScreenResource resource;

    @Nullable
    public ImageView imageView;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public Runnable countdownTask;

    @Nullable
    public Runnable watchdogTask;

    /**
     * Makes startCountdown run once until reset; the watchdog also reads it to tell whether the
     * image became ready in time.
     */
    public final AtomicBoolean countdownStarted = new AtomicBoolean(false);
    /**
     * True only for the instance that claimed splashShowing, so a rejected duplicate's
     * onDestroyView leaves the winner's flag alone.
     */
    private boolean ownsSplashFlag;
    /**
     * Seconds shown on screen; decremented once per tick and stashed on a configuration change.
     */
    public int secondsLeft = COUNTDOWN_SECONDS;
    @Nullable
    public Integer resumeSeconds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing in onCreate makes resource available before onViewCreated checks it.
        parseResourceArgument();
    }

    public final void parseResourceArgument() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        String json = args.getString("arg_resource_json");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Malformed JSON leaves resource null, which makes onViewCreated end the splash at once.
        try {
            resource = new Gson().fromJson(json, AppTodaySplashScreenResource.class);
        } catch (Throwable t) {
            resource = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity so the stashed seconds outlive this fragment across a rotation.
        viewModel = new ViewModelProvider(requireActivity()).get(MarketingSplashViewModel.class);

        // Without an image URL there is nothing to show: removeSplashFragment releases the flag,
        // calls onSplashDone and removes this fragment.
        if (resource == null || TextUtils.isEmpty(resource.getImageUrl())) {
            removeSplashFragment();
            return;
        }

        // 同一时间只允许一个营销启屏显示
        if (!splashShowing.compareAndSet(false, true)) {
            // A losing instance removes itself quietly, without a callback and without touching
            // the flag it does not own.
            requireActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            return;
        }

        ownsSplashFlag = true;

        // Non-null only when the stash holds this same URL with more than zero seconds left.
        resumeSeconds = viewModel.peekResumeSecondsIfUrlMatches(resource.getImageUrl());

        imageView = view.findViewById(R.id.as);
        TextView countdownTextView = view.findViewById(R.id.bs);

        SplashTrace.logView("marketing.viewCreated", view);

        if (imageView != null) {
            imageView.getViewTreeObserver().addOnDrawListener(SplashTrace::logDrawCount);
        }

        boolean resumedAfterRotation = resumeSeconds != null;
        // For example, a rotation with 2 seconds left resumes at 2, otherwise the countdown shows
        // 3; resumeSeconds is then nulled so the value is consumed once.
        secondsLeft = resumedAfterRotation ? resumeSeconds : COUNTDOWN_SECONDS;
        resumeSeconds = null;

        updateCountdownText(countdownTextView);

        Runnable skipAction = this::onSkipClicked;
        // The countdown text doubles as the skip button.
        countdownTextView.setOnClickListener(v -> runSkipAction(skipAction, v));

        // One timestamp shared by the watchdog and every load-result log, so each logged duration
        // counts from the same start.
        final long loadStartElapsed = SystemClock.elapsedRealtime();
        setupImageClick(countdownTextView, skipAction, resource);
        loadImage(countdownTextView, skipAction, resource, resumedAfterRotation, loadStartElapsed);
        scheduleWatchdog(loadStartElapsed);
    }

    /**
     * Cancelling first keeps a queued tick from running onFinish again after the skip.
     */
    public final void runSkipAction(@NonNull Runnable skipAction, @NonNull View cell) {
        cancelCountdown();
        skipAction.run();
    }

    // 超时兜底：倒计时迟迟未开始时结束启屏
    public final void scheduleWatchdog(long loadStartElapsed) {
        // Cancelling first means rescheduling never leaves two watchdogs pending.
        cancelWatchdog();
        watchdogTask = () -> onWatchdogTimeout(loadStartElapsed);
        mainHandler.postDelayed(watchdogTask, WATCHDOG_TIMEOUT_MS);
    }

    public final void onWatchdogTimeout(long loadStartElapsed) {
        // The task has already run, so the field is cleared to stop cancelWatchdog removing a
        // stale reference.
        watchdogTask = null;
        if (!isAdded()) {
            return;
        }

        // A started countdown means the image became ready, so the watchdog has nothing to do.
        if (countdownStarted.get()) {
            return;
        }

        SplashLogger.logLoadResult(
                "marketing_cold",
                loadStartElapsed,
                false,
                resource != null ? resource.getImageUrl() : null,
                "reason=watchdog12s"
        );
        dismissSplash(true);
    }

    public final void cancelWatchdog() {
        if (watchdogTask != null) {
            mainHandler.removeCallbacks(watchdogTask);
            watchdogTask = null;
        }
    }

    public final void setupImageClick(
            @NonNull TextView countdownTextView,
            @NonNull Runnable onFinish,
            @NonNull AppTodaySplashScreenResource src
    ) {
        // Clickability follows route validity; the listener checks it again at click time.
        boolean canClick = SplashResourceUtil.isRouteValid(src);
        imageView.setClickable(canClick);
        imageView.setFocusable(canClick);

        imageView.setOnClickListener(v -> {
            if (!SplashResourceUtil.isRouteValid(src)) {
                return;
            }

            // The countdown pauses while the callback decides what the click does.
            cancelCountdown();

            SplashCallback cb = getCallback();
            if (cb == null) {
                return;
            }

            if (cb.handleImageClick(src)) {
                countdownStarted.set(false);
                viewModel.clearStash();
                splashShowing.set(false);
            } else {
                // countdownStarted is reset first, because otherwise startCountdown's
                // compareAndSet would return without restarting.
                countdownStarted.set(false);
                startCountdown(countdownTextView, onFinish, COUNTDOWN_SECONDS, false);
            }
        });
    }

    public final void loadImage(
            @NonNull TextView countdownTextView,
            @NonNull Runnable onFinish,
            @NonNull AppTodaySplashScreenResource resource,
            boolean resumedAfterRotation,
            long loadStartElapsed
    ) {
        // The listener only posts to the main handler, so failure and readiness handling both run
        // on the main thread.
        Glide.with(this)
                .load(resource.getImageUrl())
                .apply(SplashImageLoader.buildRequestOptions(requireContext()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            @NonNull Target<Drawable> target,
                            boolean isFirstResource
                    ) {
                        mainHandler.post(() -> finishOnLoadFailed(loadStartElapsed, resource));
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(
                            @NonNull Drawable resourceDrawable,
                            @NonNull Object model,
                            @NonNull Target<Drawable> target,
                            @NonNull DataSource dataSource,
                            boolean isFirstResource
                    ) {
                        mainHandler.post(
                                () -> onImageReady(countdownTextView, onFinish, resource, resumedAfterRotation, loadStartElapsed, dataSource));
                        // Returning false lets Glide put the drawable into imageView, so
                        // onImageReady, run from a later main-thread message, sees the image in
                        // place.
                        return false;
                    }
                })
                .into(imageView);
    }

    public final void finishOnLoadFailed(long loadStartElapsed, @NonNull AppTodaySplashScreenResource resource) {
        // Stops the watchdog from dismissing a second time.
        cancelWatchdog();
        SplashLogger.logLoadResult(
                "marketing_cold",
                loadStartElapsed,
                false,
                resource.getImageUrl(),
                "reason=onLoadFailed"
        );
        dismissSplash(true);
    }

    public final void onImageReady(
            @NonNull TextView countdownTextView,
            @NonNull Runnable onFinish,
            @NonNull AppTodaySplashScreenResource resource,
            boolean resumedAfterRotation,
            long loadStartElapsed,
            @NonNull DataSource dataSource
    ) {
        cancelWatchdog();

        SplashTrace.log("glide.ready", "dataSource=" + dataSource);
        SplashTrace.logImage("glide.ready.image", imageView);

        SplashLogger.logLoadResult(
                "marketing_cold",
                loadStartElapsed,
                true,
                resource.getImageUrl(),
                "dataSource=" + dataSource
        );

        // Detached by the time the image arrived: state is reset without notifying the activity.
        if (!isAdded() || getContext() == null) {
            dismissSplash(false);
            return;
        }

        // imageView is nulled by clearImage during onDestroyView; the splash is then ended with a
        // notification.
        if (imageView == null) {
            dismissSplash(true);
            return;
        }

        // A resumed countdown consumes the stash and continues from the restored secondsLeft.
        if (resumedAfterRotation) {
            viewModel.clearStash();
            startCountdown(countdownTextView, onFinish, secondsLeft, false);
        } else {
            startCountdown(countdownTextView, onFinish, COUNTDOWN_SECONDS, false);
        }

        // Readiness is reported only after the countdown has been started.
        scheduleDrawCallback(imageView);
    }

    public final void startCountdown(
            @NonNull TextView countdownTextView,
            @NonNull Runnable onFinish,
            int seconds,
            boolean fromSkipClick
    ) {
        // Only one countdown runs at a time; callers reset countdownStarted when they want a
        // restart.
        if (!countdownStarted.compareAndSet(false, true)) {
            return;
        }

        if (fromSkipClick) {
            SplashResourceUtil.markShownToday();
        }

        cancelCountdown();
        // With seconds=3 the text shows 3, the tick after 1s shows 2, after 2s shows 1, and after
        // 3s secondsLeft reaches 0 and onFinish runs without another text update.
        secondsLeft = seconds;
        updateCountdownText(countdownTextView);

        countdownTask = new Runnable() {
            @Override
            public void run() {
                // The view is gone or detached, so ticking stops and the flag is released without
                // calling onSplashDone.
                if (!isAdded() || imageView == null) {
                    cancelCountdown();
                    splashShowing.set(false);
                    return;
                }

                secondsLeft--;

                if (secondsLeft <= 0) {
                    onFinish.run();
                    return;
                }

                updateCountdownText(countdownTextView);
                mainHandler.postDelayed(this, 1000L);
            }
        };

        mainHandler.postDelayed(countdownTask, 1000L);
    }

    public final void updateCountdownText(@NonNull TextView textView) {
        // Formats secondsLeft into the r9 string resource.
        textView.setText(getString(R.string.r9, secondsLeft));
    }

    public final void cancelCountdown() {
        if (countdownTask != null) {
            mainHandler.removeCallbacks(countdownTask);
            countdownTask = null;
        }
    }

    public final void clearImage() {
        if (imageView == null) {
            return;
        }

        try {
            // Any exception from Glide here is ignored so teardown can continue and null the
            // field.
            Glide.with(this).clear(imageView);
        } catch (Exception ignored) {
        }

        // Nulling the field lets pending ticks and onImageReady detect that the view is gone.
        imageView = null;
    }

    public final void removeSplashFragment() {
        splashShowing.set(false);

        SplashCallback cb = getCallback();
        if (cb != null) {
            cb.onSplashDone();
        }

        if (isAdded()) {
            requireActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Resets the countdown, stash and flag but does not remove the fragment; only
     * notifyScheduler=true calls onSplashDone.
     */
    public final void dismissSplash(boolean notifyScheduler) {
        countdownStarted.set(false);
        if (viewModel != null) {
            viewModel.clearStash();
        }
        splashShowing.set(false);

        if (!notifyScheduler) {
            return;
        }

        SplashCallback cb = getCallback();
        if (cb != null) {
            cb.onSplashDone();
        }
    }

    public final void notifyReady() {
        SplashTrace.log("ready.notify", "drawCountLogged");
        SplashTrace.logImage("ready.notify.image", imageView);

        SplashCallback cb = getCallback();
        if (cb != null) {
            cb.onSplashReady();
        }
    }

    // 等图片绘制后的下一帧再通知就绪
    public final void scheduleDrawCallback(@NonNull ImageView target) {
        SplashTrace.logImage("ready.afterDrawn.schedule", target);
        // Posting to the view and then asking Choreographer for a frame callback delays
        // onSplashReady until a frame after the image was set.
        target.post(this::scheduleFrameCallback);
    }

    public final void scheduleFrameCallback() {
        SplashTrace.log("ready.afterDrawn.posted", null);
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> notifyReady());
    }

    /**
     * Serves both as the skip action and as the countdown's onFinish, so either path ends with
     * onSplashDone.
     */
    public final void onSkipClicked() {
        countdownStarted.set(false);
        viewModel.clearStash();
        splashShowing.set(false);

        SplashCallback cb = getCallback();
        if (cb != null) {
            cb.onSplashDone();
        }
    }

    @Nullable
    public final SplashCallback getCallback() {
        // The callback is the host activity when it implements SplashCallback; otherwise every
        // notification is dropped.
        if (getActivity() instanceof SplashCallback) {
            return (SplashCallback) getActivity();
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        // Pending watchdog and tick tasks are removed before the view goes away.
        cancelWatchdog();
        cancelCountdown();

        // 配置变更时保存剩余秒数，重建后继续倒计时
        if (viewModel != null
                && getActivity() != null
                && getActivity().isChangingConfigurations()
                && countdownStarted.get()
                && resource != null
                && !TextUtils.isEmpty(resource.getImageUrl())) {
            viewModel.stashForConfigurationChange(resource.getImageUrl(), secondsLeft);
        } else if (ownsSplashFlag
                && viewModel != null
                && getActivity() != null
                && !getActivity().isChangingConfigurations()) {
            viewModel.clearStash();
        }

        clearImage();
        countdownStarted.set(false);
        // Only the owner releases the global flag.
        if (ownsSplashFlag) {
            splashShowing.set(false);
        }
        ownsSplashFlag = false;

        super.onDestroyView();
    }
}

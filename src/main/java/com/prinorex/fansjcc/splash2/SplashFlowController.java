/*
 * Runs the splash activity's cold start by firing two requests and arming four main-thread
 * timeouts. One request fetches today's splash resource and the other a dynamic-resource flag, and
 * the timeouts can finish either step early. Request callbacks and timeout runnables share the
 * dynamicDone and splashDone flags. Each flag's compare-and-set lets only the first finisher run
 * onDynamicReady or onSplashReady. The feature gate decides whether the dynamic, version and
 * total-budget timeouts act, while the splash timeout acts regardless.
 */
package com.prinorex.fansjcc.splash2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashFlowController {

    public final SplashActivity activity;
    public final Runnable onPrepare;
    public final Runnable onDynamicReady;
    public final Runnable onSplashReady;

    /**
     * Makes start run only once until restart clears it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * All four timeout posts share this tag, so one removeCallbacksAndMessages call cancels them
     * together.
     */
    public final Object timeoutToken = new Object();

    /**
     * Per-run completion flags, reset in startLoading and set once by whichever of a reply or a
     * timeout gets there first.
     */
    public final AtomicBoolean dynamicDone = new AtomicBoolean(false);
    public final AtomicBoolean splashDone = new AtomicBoolean(false);

    public SplashFlowController(@NonNull SplashActivity activity,
                                @NonNull Runnable onPrepare,
                                @NonNull Runnable onDynamicReady,
                                @NonNull Runnable onSplashReady) {
        this.activity = activity;
        this.onPrepare = onPrepare;
        this.onDynamicReady = onDynamicReady;
        this.onSplashReady = onSplashReady;
    }

    public void start() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        startLoading();
    }

    /**
     * Clears started so start runs startLoading again; pending timeouts are removed first, and
     * scheduleTimeouts also clears them before arming new ones.
     */
    public void restart() {
        cancelPendingTimeouts();
        started.set(false);
        start();
    }

    public final void cancelPendingTimeouts() {
        mainHandler.removeCallbacksAndMessages(timeoutToken);
    }

    public final void startLoading() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // SplashLogger state and both completion flags are reset so a restarted run begins with
        // nothing marked done.
        SplashLogger.reset();
        dynamicDone.set(false);
        splashDone.set(false);

        AppTodaySplashScreenResource todayResource = SplashResourceUtil.getTodayResource();
        boolean hasCachedResource = SplashResourceUtil.hasImageUrl(todayResource);
        SplashTrace.log("bootstrap.start", "hasCached=" + hasCachedResource);

        SplashTrace.markHandoff();
        SplashLogger.beginBootstrap(activity);

        // The resource cached by an earlier run is preloaded at once so its image can be ready
        // before the network reply arrives.
        if (hasCachedResource) {
            SplashImageLoader.preloadImage(activity.getApplicationContext(), todayResource.getImageUrl());
            SplashTrace.log("prefetch", "fromCache=true");
        }

        // The activity's flags are reset and onPrepare runs before the timeouts are armed, so the
        // timers count from after preparation.
        activity.resetFlags();
        onPrepare.run();
        scheduleTimeouts();

        long splashStart = SystemClock.elapsedRealtime();
        // Both outcomes of the splash request mark the splash step ready while the activity is
        // alive; a failure only ends the wait and is not retried.
        ApiServices.getUserService().getTodaySplashScreenResource().enqueue(new BaseCallBack<AppTodaySplashScreenResource>() {
            @Override
            public void onFailed(int code, String msg) {
                SplashLogger.logRequest(activity, "getTodaySplashScreenResource",
                        splashStart, false, "code=" + code + " msg=" + msg);

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    markSplashReady();
                }
            }

            @Override
            public void onSuccess3(AppTodaySplashScreenResource result) {
                SplashLogger.logRequest(activity, "getTodaySplashScreenResource",
                        splashStart, true, null);

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The fresh resource is saved first so later reads of today's resource see it,
                    // then its image is preloaded.
                    UserSpManager.getInstance().saveSplashResource(result);
                    if (SplashResourceUtil.hasImageUrl(result)) {
                        SplashImageLoader.preloadImage(activity.getApplicationContext(), result.getImageUrl());
                    }
                    markSplashReady();
                }
            }
        });

        long dynamicStart = SystemClock.elapsedRealtime();
        // Sends a fixed version string and the device manufacturer; the reply is stored as a flag
        // via BooleanUtils.isTrue before the dynamic step is marked ready.
        ApiServices.getUserService().checkDynamicResource(
                "2.15.0",
                Build.MANUFACTURER).enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                SplashLogger.logRequest(activity, "checkDynamicResource",
                        dynamicStart, false, "code=" + code + " msg=" + msg);

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // With the gate on, a failure is treated like a timeout and still runs
                    // onDynamicReady; with it off, the flag is claimed and the activity's retry
                    // handler runs instead of onDynamicReady.
                    if (SplashMessages.isTrue(SplashFeatureGate.isEnabled())) {
                        forceDynamicTimeout(SplashMessages.formatHttpFailure(code, msg));
                    } else if (dynamicDone.compareAndSet(false, true)) {
                        activity.onSwitchRetry(code, msg);
                    }
                }
            }

            @Override
            public void onSuccess3(Boolean result) {
                SplashLogger.logRequest(activity, "checkDynamicResource",
                        dynamicStart, true, null);

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    UserSpManager.getInstance().setFlag(BooleanUtils.isTrue(result));
                    markDynamicReady();
                }
            }
        });
    }

    /**
     * The compare-and-set makes a late reply after a timeout, or a second call, do nothing.
     */
    public final void markDynamicReady() {
        if (!dynamicDone.compareAndSet(false, true)) {
            return;
        }
        onDynamicReady.run();
        maybeFinish();
    }

    public final void markSplashReady() {
        if (!splashDone.compareAndSet(false, true)) {
            return;
        }
        onSplashReady.run();
        maybeFinish();
    }

    public final void maybeFinish() {
        if (dynamicDone.get()) {
            splashDone.get();
        }
    }

    /**
     * Times use the uptimeMillis clock because Handler.postAtTime expects that base; from base
     * 5000, dynamic fires at 5800, splash at 6000, version at 6200 and the total budget at 6500.
     */
    public final void scheduleTimeouts() {
        cancelPendingTimeouts();
        long base = SystemClock.uptimeMillis();
        mainHandler.postAtTime(this::checkDynamicTimeout, timeoutToken, base + 800L);
        mainHandler.postAtTime(this::checkSplashTimeout, timeoutToken, base + 1000L);
        mainHandler.postAtTime(this::checkVersionTimeout, timeoutToken, base + 1200L);
        mainHandler.postAtTime(this::checkTotalBudgetTimeout, timeoutToken, base + 1500L);
    }

    /**
     * Forces the dynamic step only when the gate is on and nothing has set dynamicDone within 800
     * ms.
     */
    public final void checkDynamicTimeout() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!SplashFeatureGate.isEnabled()) {
            return;
        }

        if (TimeMath.negate(dynamicDone.get())) {
            forceDynamicTimeout("timeout_dynamic_800");
        }
    }

    /**
     * Unlike the other three timeouts, this one ignores the feature gate, so the splash step is
     * forced at 1000 ms whenever the activity is still alive.
     */
    public final void checkSplashTimeout() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!TimeMath.negate(splashDone.get())) {
            return;
        }

        SplashLogger.logTimeout("timeout_splash_1000");
        SplashLogger.reportRequest(activity, "getTodaySplashScreenResource",
                1000L, false, true, "timeout");
        markSplashReady();
    }

    /**
     * Hands the version timeout reason to the activity without consulting any completion flag
     * here.
     */
    public final void checkVersionTimeout() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!SplashFeatureGate.isEnabled()) {
            return;
        }

        activity.markVersionFailed("timeout_version_1200");
    }

    public final void checkTotalBudgetTimeout() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!SplashFeatureGate.isEnabled()) {
            return;
        }

        // Pending state is captured before anything below is forced, so the total-budget report
        // reflects what was still open at 1500 ms.
        boolean anyPending =
                TimeMath.anyNotTrue(dynamicDone.get(), splashDone.get(), activity.isVersionChecked());

        if (TimeMath.negate(dynamicDone.get())) {
            forceDynamicTimeout("timeout_total_dynamic_1500");
        }
        if (TimeMath.negate(splashDone.get())) {
            SplashLogger.logTimeout("timeout_total_splash_1500");
            markSplashReady();
        }

        activity.markVersionFailed("timeout_total_version_1500");

        if (anyPending) {
            SplashLogger.reportRequest(activity, "cold_bootstrap_total",
                    1500L, false, true, "total_budget");
        }
    }

    /**
     * Used by the gated timeouts and by gated request failures; the compare-and-set keeps
     * onDynamicReady to one run, and the report always carries an 800 ms duration, whatever the
     * reason.
     */
    public final void forceDynamicTimeout(@NonNull String reason) {
        if (!dynamicDone.compareAndSet(false, true)) {
            return;
        }

        SplashLogger.logTimeout(reason + " switch="
                + SplashMessages.isEnabledFlag(UserSpManager.getInstance().isSwitchFlagSet()));
        SplashLogger.reportRequest(activity, "checkDynamicResource",
                800L, false, true, reason);

        onDynamicReady.run();
        maybeFinish();
    }
}

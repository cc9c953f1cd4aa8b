/*
 * Runs the cold-start splash. The system SplashScreen is installed before super.onCreate and stays
 * on screen while keepVisible is true, and a static splash fragment fills the window underneath.
 * The SplashFlowController started from initView feeds three separate signals (version check, ad
 * preload and material), and each one sets an atomic flag. tryProceed waits for all three and uses
 * navigated so that checkAgreement, and then proceed, run only once. proceed either jumps to
 * MainActivity or attaches a marketing fragment after layout plus at least 360 ms. Any step that
 * shows a dialog or its own content calls releaseKeepVisible first.
 */
package com.prinorex.fansjcc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.app.AppState;
import com.prinorex.fansjcc.image.AppUpdater;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.message_center.MessageActivity;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import androidx.core.view.WindowCompat;
import com.prinorex.fansjcc.launch.UserBrowsingActivity;
import com.prinorex.fansjcc.toast.KeyboardUtils;
import com.prinorex.fansjcc.splash.MarketingSplashFragment;
import com.prinorex.fansjcc.splash.StaticSplashFragment;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.splash2.SplashFeatureGate;
import com.prinorex.fansjcc.splash2.SplashFlowController;
import com.prinorex.fansjcc.splash2.SplashLogger;
import com.prinorex.fansjcc.splash2.SplashResourceUtil;
import com.prinorex.fansjcc.splash2.SplashRouter;
import com.prinorex.fansjcc.splash2.SplashTrace;
import com.prinorex.fansjcc.splash2.SplashVersionPolicy;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The marketing fragment reports readiness, image clicks and completion back through the
 * SplashCallback methods.
 */
public class SplashActivity extends FragmentActivity implements MarketingSplashFragment.SplashCallback {

    /**
     * This is true only for a push intent with message_type_push 1 and extra_push_rebuild_stack
     * set; jumpToMain then rebuilds the task.
     */
    public boolean rebuildStack;
    /**
     * When true, proceed skips the marketing splash and goes straight to main.
     */
    public boolean skipMarketing;

    // ===================== 核心状态（原子防重复） =====================
    public final AtomicBoolean preloadDone = new AtomicBoolean(false);
    /**
     * preloadDone, versionChecked and materialReady are set by separate callbacks in any order,
     * and tryProceed does nothing until all three are true.
     */
    public final AtomicBoolean versionChecked = new AtomicBoolean(false);
    public final AtomicBoolean materialReady = new AtomicBoolean(false);
    /**
     * tryProceed switches this from false to true, so the agreement check runs once even if the
     * last two flags arrive almost together.
     */
    public final AtomicBoolean navigated = new AtomicBoolean(false);

    // 用于控制 SplashScreen 是否保持展示的标志
    public final AtomicBoolean keepVisible = new AtomicBoolean(true);

    /**
     * This is created on first use and then reused, and it stays null when onCreate aborts early.
     */
    @Nullable
    public SplashFlowController splashController;

    // ===================== 生命周期 =====================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 在 super.onCreate 之前安装 SplashScreen API.
        configureSplashScreen();
        // This must come before setContentView, which runs later in setupContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // 暖启动防重复
        if (shouldAbortWarmStart()) {
            // keepVisible is released before finishing so the system splash is not held by an
            // activity that is going away.
            releaseKeepVisible("abortWarm");
            finish();
            return;
        }

        hideSystemBars();
        setupContent(savedInstanceState);
        // The flags are read before the controller starts, because every path to navigation reads
        // skipMarketing or rebuildStack.
        readIntentFlags();
        initView();
    }

    private void configureSplashScreen() {
        final int sdk = Build.VERSION.SDK_INT;
        SplashTrace.onActivityCreate(this);

        // When the policy skips installation, keepVisible is cleared at once so no later step
        // waits on it.
        if (!SplashVersionPolicy.shouldInstallSplashScreen(sdk)) {
            keepVisible.set(false);
            SplashTrace.log("keep.skipInstall", "sdk=" + sdk);
            return;
        }

        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        if (SplashVersionPolicy.shouldKeepOnScreen(sdk)) {
            // The system splash stays up for as long as keepVisible is true; the first
            // releaseKeepVisible call ends that.
            splashScreen.setKeepOnScreenCondition(keepVisible::get);
        }

        if (SplashVersionPolicy.shouldHandleExitAnimation(sdk)) {
            splashScreen.setOnExitAnimationListener(provider -> handleSplashExit(sdk, provider));
        }
    }

    /**
     * Aborts when the app has already cold-launched or this activity is not the root of its task;
     * onCreate and onNewIntent both use this check.
     */
    public final boolean shouldAbortWarmStart() {
        return AppState.coldLaunched
                || !isTaskRoot();
    }

    public final void setupContent(@Nullable Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        setContentView(getLayoutResId());

        View root = findViewById(R.id.pF);
        if (root != null && SplashVersionPolicy.shouldSetWhiteBackground(sdk)) {
            root.setBackgroundColor(Color.WHITE);
        }

        // The fragment is added only on a fresh create, because after recreation the fragment
        // manager restores the one already in rF.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.rF, new StaticSplashFragment()).commit();
        }
    }

    public final void readIntentFlags() {
        Intent intent = getIntent();
        // For example, message_type_push 1 with extra_push_rebuild_stack true gives rebuildStack
        // true and therefore skipMarketing true; a null intent makes both false.
        rebuildStack = intent != null
                && intent.getIntExtra("message_type_push", 0) == 1
                && intent.getBooleanExtra("extra_push_rebuild_stack", false);
        boolean skipFlag = intent != null
                && intent.getBooleanExtra("extra_skip_cold_marketing_splash_for_app_link", false);
        skipMarketing = rebuildStack || skipFlag;
    }

    public int getLayoutResId() {
        return R.layout.m1;
    }

    public void initView() {
        View root = findViewById(R.id.pF);
        if (root == null) {
            SplashTrace.log("onCreate.end", "root=null");
        } else {
            SplashTrace.log("onCreate.end", "attached=" + root.isAttachedToWindow());
        }
        // The marketing-splash upgrade step runs just before the controller is started.
        PreferenceStore.runMarketingSplashUpgradeOnce();
        initSplashController();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that readIntentFlags, which calls getIntent, sees the new
        // extras.
        setIntent(intent);
        if (shouldAbortWarmStart()) {
            finish();
            return;
        }
        readIntentFlags();
    }

    /**
     * Calls restart on the existing controller and does nothing if none was created; onSwitchRetry
     * runs it after the user confirms.
     */
    public final void stopSplashController() {
        if (splashController != null) {
            splashController.restart();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SplashTrace.log("window.focus", "hasFocus=" + hasFocus + " keep=" + keepVisible.get());
        // The bars are hidden again each time focus returns, because the swipe behaviour can bring
        // them back briefly.
        if (hasFocus) {
            hideSystemBars();
        }
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    public final void initSplashController() {
        if (splashController == null) {
            // checkVersion starts the version check, and onAdReady and onMaterialReady report the
            // two preload results; each of the three leads to one readiness flag.
            splashController = new SplashFlowController(
                    this,
                    this::checkVersion,
                    this::onAdReady,
                    this::onMaterialReady
            );
        }
        // start is called on every initSplashController call, including when the controller is
        // reused.
        splashController.start();
    }

    public void onAdReady() {
        preloadDone.set(true);
        tryProceed();
    }

    public void onMaterialReady() {
        materialReady.set(true);
        tryProceed();
    }

    public void markVersionFailed(@NonNull String path) {
        // Calls after finish are ignored, and so is this call when versionChecked is already true;
        // a failure then neither logs nor triggers tryProceed.
        if (isFinishing() || isDestroyed()) return;
        if (!versionChecked.compareAndSet(false, true)) return;
        SplashLogger.logVersionFail(path);
        tryProceed();
    }

    public void dismissStaticSplash() {
        StaticSplashFragment staticSplash = getStaticSplashFragment();
        if (staticSplash != null) {
            staticSplash.noop();
        }
    }

    @Override
    public void onSplashReady() {
        releaseKeepVisible("marketingContentReady");
    }

    @Override
    public boolean handleImageClick(@NonNull AppTodaySplashScreenResource resource) {
        // When the resource has no valid route, it returns false and leaves the click unhandled,
        // without navigating.
        if (!SplashResourceUtil.isRouteValid(resource)) {
            return false;
        }

        dismissStaticSplash();
        // Main is started first, then the resource is routed, then the splash finishes.
        jumpToMain();
        SplashRouter.tryRoute(this, resource);
        finish();
        return true;
    }

    @Override
    public void onSplashDone() {
        jumpMain();
    }

    @Nullable
    public final StaticSplashFragment getStaticSplashFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rF);
        // Returns null when rF is empty or holds some other fragment class.
        return fragment instanceof StaticSplashFragment ? (StaticSplashFragment) fragment : null;
    }

    public final void attachMarketingFragment(@NonNull AppTodaySplashScreenResource resource) {
        // If the marketing container already holds a fragment, nothing is added, but keepVisible
        // is still released.
        if (getSupportFragmentManager().findFragmentById(R.id.qF) != null) {
            releaseKeepVisible("marketingLayerBusy");
            return;
        }

        View marketingLayer = findViewById(R.id.qF);
        if (marketingLayer != null) {
            marketingLayer.setVisibility(View.VISIBLE);
        }

        // The resource is handed to the fragment as a JSON string.
        String resourceJson = new Gson().toJson(resource);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.qF, MarketingSplashFragment.newInstance(resourceJson), "MarketingSplashCold");
        // A plain commit after state is saved throws IllegalStateException, so in that case the
        // transaction is committed allowing state loss.
        if (getSupportFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }

        // Only the URL length is logged, and it is 0 when the URL is null.
        SplashTrace.log("marketing.attach", "urlLen=" + (resource.getImageUrl() != null ? resource.getImageUrl().length() : 0));
        SplashTrace.markFirstDraw();
    }

    public final void showMarketingOnRoot(@NonNull AppTodaySplashScreenResource resource) {
        View container = findViewById(R.id.pF);
        // Without the root container there is nothing to wait on, so the fragment is attached at
        // once.
        if (container == null) {
            attachMarketingFragment(resource);
            return;
        }

        attachLayoutListener(container, resource);
    }

    public final void attachLayoutListener(@NonNull View container, @NonNull AppTodaySplashScreenResource resource) {
        // marketingAttached is shared by all the callbacks below. The one-element array lets the
        // layout listener be removed from inside itself.
        AtomicBoolean marketingAttached = new AtomicBoolean(false);
        ViewTreeObserver.OnGlobalLayoutListener[] layoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener[1];

        Runnable attachMarketingOnce = () -> onMarketingLayoutReady(
                marketingAttached,
                container,
                layoutWatcher,
                resource
        );

        // When the root is already laid out, the frame wait starts now, and the listener is still
        // added below; the compareAndSet in onMarketingLayoutReady keeps the attach to a single
        // run.
        if (SplashVersionPolicy.isLaidOut(container.getWidth(), container.getHeight(), false, 0, 0)) {
            SplashTrace.log("pipeline.alreadyLaidOut", "root=" + container.getWidth() + "x" + container.getHeight());
            postFrameCheck(container, marketingAttached, attachMarketingOnce);
        }

        layoutWatcher[0] = () -> onLayoutPass(
                marketingAttached,
                container,
                layoutWatcher,
                attachMarketingOnce
        );
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutWatcher[0]);
    }

    public final void onMarketingLayoutReady(
            @NonNull AtomicBoolean marketingAttached,
            @NonNull View container,
            @NonNull ViewTreeObserver.OnGlobalLayoutListener[] layoutWatcher,
            @NonNull AppTodaySplashScreenResource resource
    ) {
        if (isFinishing() || isDestroyed()) return;
        // Only the first caller gets past this check and attaches.
        if (!marketingAttached.compareAndSet(false, true)) return;

        removeLayoutListener(container, layoutWatcher);
        attachMarketingFragment(resource);
    }

    public final void onLayoutPass(
            @NonNull AtomicBoolean marketingAttached,
            @NonNull View container,
            @NonNull ViewTreeObserver.OnGlobalLayoutListener[] layoutWatcher,
            @NonNull Runnable attachMarketingOnce
    ) {
        if (marketingAttached.get() || isFinishing() || isDestroyed()) return;

        // Passes with a zero width or height are skipped, and the listener stays registered for
        // the next pass.
        if (container.getWidth() <= 0 || container.getHeight() <= 0) {
            SplashTrace.log(
                    "pipeline.layoutSkip",
                    "root=" + container.getWidth() + "x" + container.getHeight()
            );
            return;
        }

        // The listener is removed after the first pass with a real size, so the frame wait is
        // posted only once from here.
        removeLayoutListener(container, layoutWatcher);
        postFrameCheck(container, marketingAttached, attachMarketingOnce);
    }

    public final void postFrameCheck(
            @NonNull View container,
            @NonNull AtomicBoolean marketingAttached,
            @NonNull Runnable attachMarketingOnce
    ) {
        // The time is taken when the frame callback is posted, so the 360 ms minimum is measured
        // from this point.
        final long waitStartMs = SystemClock.elapsedRealtime();
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> onFrameCallback(
                marketingAttached,
                waitStartMs,
                container,
                attachMarketingOnce,
                frameTimeNanos
        ));
    }

    public final void onFrameCallback(
            @NonNull AtomicBoolean marketingAttached,
            long waitStartMs,
            @NonNull View container,
            @NonNull Runnable attachMarketingOnce,
            long frameTimeNanos
    ) {
        if (marketingAttached.get() || isFinishing() || isDestroyed()) return;

        long elapsedMs = SystemClock.elapsedRealtime() - waitStartMs;
        // For example, a frame that arrives 40 ms after posting gives remain 320, and the attach
        // runs 320 ms later; a frame after 400 ms gives remain -40, and the attach is posted at
        // once.
        long remain = 360 - elapsedMs;
        if (remain > 0) {
            container.postDelayed(attachMarketingOnce, remain);
        } else {
            container.post(attachMarketingOnce);
        }
    }

    public static void removeLayoutListener(
            @NonNull View container,
            @NonNull ViewTreeObserver.OnGlobalLayoutListener[] layoutWatcher
    ) {
        // A null slot means the listener was already removed, so calling this again does nothing.
        if (layoutWatcher[0] == null) return;

        ViewTreeObserver observer = container.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws, hence the check.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutWatcher[0]);
        }
        // The slot is cleared so later calls skip the removal.
        layoutWatcher[0] = null;
    }

    public final void jumpMain() {
        dismissStaticSplash();
        // keepVisible is released before Main starts and this activity finishes with no
        // transition.
        releaseKeepVisible("jumpMain");
        jumpToMain();
        finish();
        overridePendingTransition(0, 0);
    }

    public final void jumpToMain() {
        SplashLogger.reportLaunchFinished(this);
        SplashLogger.reportJumpMain(this);
        // On the normal path, Main is started on top of the current task with no animation.
        if (!rebuildStack) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            return;
        }

        Intent mainIntent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task. MessageActivity is then
        // started above Main with the push extras.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent messageIntent = new Intent(this, MessageActivity.class);
        messageIntent.putExtra("message_type_push", 1);
        messageIntent.putExtra("extra_push_cold_start", false);
        startActivities(new Intent[]{mainIntent, messageIntent});
        finish();
    }

    // ===================== warm-start / reset =====================
    public void resetFlags() {
        // All four gates are cleared, including navigated, so a later pass can reach
        // checkAgreement again.
        preloadDone.set(false);
        versionChecked.set(false);
        materialReady.set(false);
        navigated.set(false);
    }

    public boolean isVersionChecked() {
        return versionChecked.get();
    }

    // ===================== show/hide系统 =====================
    public final void hideSystemBars() {
        Window window = getWindow();
        if (window == null) return;

        // Full-screen mode and edge-to-edge layout are set together with hiding the bars below;
        // with the swipe behaviour, the bars show only for a moment.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decor = window.getDecorView();
        WindowInsetsControllerCompat c = WindowCompat.getInsetsController(window, decor);
        c.hide(WindowInsetsCompat.Type.systemBars());
        c.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public final void releaseKeepVisible(String reason) {
        // getAndSet makes repeated calls harmless, and the log shows whether this call was the one
        // that released the splash.
        SplashTrace.log("keep.release", "reason=" + reason + " was=" + keepVisible.getAndSet(false));
    }

    // ===================== 跳转 =====================

    public final void checkAgreement() {
        // keepVisible is released before the agreement dialog is shown so the dialog is not
        // covered by the system splash.
        if (!UserSpManager.getInstance().isFlagSetQ()) {
            releaseKeepVisible("agreement");
            DialogHelper.showAgreementDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // After confirmation, clearFlagA runs and the app modules are set up before
                    // proceed.
                    UserSpManager.getInstance().clearFlagA();
                    RApplication.initModules(getApplication());
                    proceed();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    // Cancelling leaves the splash flow and opens UserBrowsingActivity instead.
                    jumpToUserBrowsing();
                }
            });
        } else {
            proceed();
        }
    }

    public final void jumpToUserBrowsing() {
        dismissStaticSplash();
        releaseKeepVisible("jumpUserBrowsing");
        startActivity(new Intent(this, UserBrowsingActivity.class));
        finish();
    }

    public final void checkVersion() {
        AppUpdater.checkAppVersion(this, null, new AppUpdater.UpdateCallback() {
            @Override
            public void onProceed() {
                versionChecked.set(true);
                tryProceed();
            }

            @Override
            public void onUpdateDialogShow() {
                // The splash is released so the update dialog can be seen; versionChecked is set
                // only when onProceed is called.
                releaseKeepVisible("updateDialog");
            }

            @Override
            public void onCheckFailed(int code, String msg) {
                // With the gate on, a failed check counts as done and the flow goes on. With the
                // gate off, a retry dialog is shown; confirming runs checkVersion again, and
                // cancelling only dismisses it and leaves versionChecked false.
                if (SplashFeatureGate.isEnabled()) {
                    markVersionFailed("version_http_fail code=" + code + " msg=" + msg);
                    return;
                }

                releaseKeepVisible("versionCheckFail");
                confirmThen(() -> checkVersion());
            }
        });
    }

    public void onSwitchRetry(int code, String msg) {
        releaseKeepVisible("switchRetry");
        // Releases the splash and offers a confirm dialog; confirming restarts the controller.
        confirmThen(() -> stopSplashController());
    }

    public final void confirmThen(@NonNull Runnable action) {
        DialogHelper2.showSimpleConfirmDialog(this, new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // The action runs only on confirm, after the dialog has been dismissed.
                action.run();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    // ===================== 主流程 =====================
    public final void proceed() {
        // The checks run in this order: skip flag, then whether the cold ad has been enabled
        // (clearing the shown flag if it has not), then whether today's splash can be shown, then
        // whether a marketing fragment is already attached. Only when all four pass is today's
        // resource shown.
        boolean coldAd = PreferenceStore.getMarketingSplashFirstMainDone();
        boolean offer = SplashResourceUtil.canShowTodaySplash();
        boolean cached = SplashResourceUtil.hasImageUrl(SplashResourceUtil.getTodayResource());
        SplashTrace.log("proceed", "skip=" + skipMarketing + " coldAd=" + coldAd + " offer=" + offer + " cached=" + cached);
        SplashLogger.logProceed(skipMarketing, offer, cached);

        if (skipMarketing) {
            jumpMain();
            return;
        }
        if (!coldAd) {
            SplashResourceUtil.clearShownFlagIfNeeded();
            jumpMain();
            return;
        }
        if (!offer) {
            jumpMain();
            return;
        }
        // When the fragment is already in place, only keepVisible is released, because that
        // fragment finishes the flow itself.
        if (getSupportFragmentManager().findFragmentById(R.id.qF) instanceof MarketingSplashFragment) {
            releaseKeepVisible("marketingAlreadyAttached");
            return;
        }
        showMarketingOnRoot(SplashResourceUtil.getTodayResource());
    }

    public final void tryProceed() {
        if (isFinishing() || isDestroyed()) return;
        // All three readiness flags must be set, and navigated lets only the first complete caller
        // go on to checkAgreement.
        if (!preloadDone.get() || !versionChecked.get() || !materialReady.get()) return;
        if (!navigated.compareAndSet(false, true)) return;
        checkAgreement();
    }

    // ===================== SplashScreen 退出动画 =====================
    public final void handleSplashExit(int sdk, SplashScreenViewProvider provider) {
        animateExit(sdk, provider);
    }

    public final void animateExit(int sdk, @NonNull SplashScreenViewProvider provider) {
        View splashView = provider.getView();
        SplashTrace.log("exit.begin",
                "unocclude=" + SplashVersionPolicy.shouldUnocclude(sdk)
                        + " w=" + splashView.getWidth() + " h=" + splashView.getHeight()
                        + " alpha=" + splashView.getAlpha());
        SplashTrace.logView("exit.content", findViewById(android.R.id.content));

        // Depending on the sdk, the system splash either fades out and is then removed, is removed
        // on the next posted frame, or is removed at once.
        if (SplashVersionPolicy.shouldUnocclude(sdk)) {
            int duration = SplashVersionPolicy.fadeDurationMs(sdk);
            SplashTrace.log("exit.fade", "ms=" + duration);
            // Any running animation on the splash view is cancelled before the fade starts.
            splashView.animate().cancel();
            splashView.animate().alpha(0f)
                    .setDuration(duration)
                    .withEndAction(() -> removeSplashAfterFade(provider))
                    .start();
            return;
        }

        if (SplashVersionPolicy.shouldDeferRemove(sdk)) {
            SplashTrace.log("exit.remove", "deferredPost");
            provider.getView().post(() -> provider.remove());
            return;
        }

        SplashTrace.log("exit.remove", "immediate");
        provider.remove();
    }

    public static void removeSplashAfterFade(SplashScreenViewProvider provider) {
        SplashTrace.log("exit.remove", "afterFade");
        provider.remove();
    }
}

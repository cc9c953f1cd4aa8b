/*
 * Asks the server whether this app version needs an update, shows an update dialog, and sends the
 * user to a vendor app store, the Tencent store or a website. checkAppVersion is the startup path:
 * it reports dialog states through DialogCallback and tells UpdateCallback whether startup may go
 * on. checkAppVersionSoftPrompt fetches the same result and passes it to checkAndShowUpdateDialog,
 * which prompts even when the server asks for no update. Confirming the dialog in any path reaches
 * jumpToStore, which tries launchAppMarket or launchTencentStore and falls back to openWebsite.
 * Each network result is logged to SplashLogger together with the request's start time.
 */
package com.prinorex.fansjcc.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.AppCheckBean;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.dialogtask.DialogCallback;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.splash2.SplashLogger;
import com.prinorex.fansjcc.toast.AppInfo;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * 检查版本、跳转应用商店。
 */
public class AppUpdater {

    /**
     * Tells the startup caller what happened: onProceed when no dialog blocks startup or the user
     * cancels it, onUpdateDialogShow just before the dialog is built, and onCheckFailed with the
     * server's code and message.
     */
    public interface UpdateCallback {
        void onProceed();

        void onUpdateDialogShow();

        void onCheckFailed(int code, String msg);
    }

    /**
     * Delegates to jumpToStore; the dialog confirm handlers in this class call this name.
     */
    public static void openStoreForUpdate(Context activity, AppCheckBean result) {
        jumpToStore(activity, result);
    }

    /**
     * The login flag is passed on as requiredSoftPrompt, so true shows the dialog even when
     * isNewDay reports the same day.
     */
    public static void showUpdateDialog(Activity activity, AppCheckBean result, boolean login) {
        checkAndShowUpdateDialog(activity, result, login);
    }


    /**
     * On every path where no dialog appears, callback gets NO_SHOW; when a dialog appears, it gets
     * SHOW and DISMISS from the dialog's listeners instead.
     */
    public static void checkAppVersion(final Activity activity, final DialogCallback callback, final UpdateCallback updateCallback) {
        // Elapsed-realtime start mark, so SplashLogger can time the request.
        final long appNetStartUpCheckStart = android.os.SystemClock.elapsedRealtime();
        ApiServices.getApi().checkAppVersion(AppInfo.getVersionName(activity), Build.MANUFACTURER).enqueue(
                new BaseCallBack<AppCheckBean>() {

                    @Override
                    public void onFailed(int code, String message) {
                        SplashLogger.log(activity, "checkAppVersion", appNetStartUpCheckStart, false, "code=" + code + " msg=" + message);
                        // 版本检查失败，已跳过更新流程
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showShort(message);
                        } else {
                            ToastUtils2.showShort("请检查网络");
                        }
                        // On failure onProceed is not called; the caller decides what to do from
                        // onCheckFailed.
                        if (updateCallback != null) updateCallback.onCheckFailed(code, message);
                        if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                    }


                    @Override
                    public void onSuccess3(AppCheckBean result) {
                        SplashLogger.log(activity, "checkAppVersion", appNetStartUpCheckStart, true, null);
                        // The response can arrive after the activity has closed, so no dialog is
                        // shown and only NO_SHOW is reported.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                            return;
                        }

                        if (result.getForcedUpdate() || result.getRequiredUpdate()) {
                            // The dialog shows when required is not TRUE or when isNewDay reports
                            // a new day; e.g. forced=true, required=true, isNewDay=false skips the
                            // dialog and calls onProceed below.
                            if (!Boolean.TRUE.equals(result.getRequiredUpdate()) || UserSpManager.getInstance().isNewDay()) {
                                if (updateCallback != null) updateCallback.onUpdateDialogShow();
                                Dialog dialog = DialogHelper.showAppUpdateDialog(activity, result, new com.prinorex.fansjcc.callback.DialogCallback() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        // Confirm only opens the store; this handler neither
                                        // dismisses the dialog nor calls onProceed.
                                        openStoreForUpdate(activity, result);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                        // 用户关闭更新提示，已跳过强制/建议更新
                                        if (updateCallback != null) updateCallback.onProceed();
                                    }
                                });
                                // showAppUpdateDialog may already have shown the dialog before the
                                // listener is attached, so isShowing is checked next to still
                                // report SHOW once.
                                dialog.setOnShowListener(d -> onDialogShow(callback, d));
                                if (dialog.isShowing()) onDialogShow(callback, dialog);
                                // Also fires after the cancel handler's dismiss, so DISMISS
                                // follows onProceed in that case.
                                dialog.setOnDismissListener(d -> onDialogDismiss(callback, d));
                                return;
                            }
                            // Update flagged but not due today: continue startup as if no update
                            // were needed.
                            if (updateCallback != null) updateCallback.onProceed();
                            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                            return;
                        }
                        if (updateCallback != null) updateCallback.onProceed();
                        if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                    }

                    // Maps dialog events to show codes; a null callback is ignored.
                    private static void onDialogShow(DialogCallback callback, DialogInterface dialog) {
                        if (callback != null)
                            callback.onResult(MainDialogShowCode.SHOW);
                    }

                    public static void onDialogDismiss(DialogCallback callback, DialogInterface dialog) {
                        if (callback != null) callback.onResult(MainDialogShowCode.DISMISS);
                    }
                }
        );
    }


    /**
     * 根据商店开关，跳转应用商店或官网。
     */
    public static void jumpToStore(Context context, AppCheckBean data) {
        // Example: appStoreJumpAllowed null counts as false, so the Tencent flag decides; with
        // that flag also not TRUE the official website opens.
        boolean storeJumpAllowed = Boolean.TRUE.equals(data.getAppStoreJumpAllowed()); // 是否走各厂商应用商店
        if (storeJumpAllowed) {
            // No installed vendor store could be launched, so fall back to the official site.
            if (!launchAppMarket(context)) {
                openWebsite(data.getOfficialWebsite(), context);
            }
        } else {
            if (Boolean.TRUE.equals(data.getTencentAppStore())) {
                boolean openedTencentStore = launchTencentStore(context);
                if (!openedTencentStore) {
                    openWebsite(data.getTencentAppStoreSite(), context);
                }
            } else {
                openWebsite(data.getOfficialWebsite(), context);
            }

        }
    }

    public static boolean isPackageInstalled(String pkg, Context context) {
        try {
            // A NameNotFoundException is read as not installed; the flag only affects what the
            // returned info holds.
            context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 尝试唤起各厂商应用商店，使用 market:// 跳转（小米使用 mimarket://）。
     */
    public static boolean launchAppMarket(Context context) {
        String packageName = context.getPackageName();
        // Lowercased so a value like "HUAWEI" still matches; contains also matches longer brand
        // strings.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Stays null for unlisted manufacturers, which makes this method return false.
        String[] storePackages = null;
        // 根据厂商选择候选商店包名（按优先级）
        if (manufacturer.contains("huawei")) {
            storePackages = new String[]{"com.huawei.appmarket"};
        } else if (manufacturer.contains("honor")) {
            // Candidates are tried in array order, and the first installed one that starts wins.
            storePackages = new String[]{"com.hihonor.appmarket", "com.huawei.appmarket"};
        } else if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            storePackages = new String[]{"com.xiaomi.market"};
        } else if (manufacturer.contains("oppo")) {
            storePackages = new String[]{"com.oppo.market", "com.heytap.market"};
        } else if (manufacturer.contains("realme")) {
            storePackages = new String[]{"com.heytap.market", "com.oppo.market"};
        } else if (manufacturer.contains("vivo")) {
            storePackages = new String[]{"com.vivo.appstore", "com.bbk.appstore"};
        } else if (manufacturer.contains("iqoo")) {
            storePackages = new String[]{"com.bbk.appstore", "com.vivo.appstore"};
        } else if (manufacturer.contains("oneplus")) {
            storePackages = new String[]{"com.heytap.market"};
        }

        if (storePackages != null) {
            for (String pkg : storePackages) {
                // If startActivity throws, the exception is printed and the loop tries the next
                // candidate.
                if (isPackageInstalled(pkg, context)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if ("com.xiaomi.market".equals(pkg)) {
                            intent.setData(Uri.parse("mimarket://details?id=" + packageName));
                        } else {
                            intent.setData(Uri.parse("market://details?id=" + packageName));
                        }
                        // Pins the intent to that store so no other app that handles market links
                        // receives it.
                        intent.setPackage(pkg);
                        // NEW_TASK is needed because the context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 唤起腾讯应用商店（com.tencent.android.qqdownloader）。
     */
    public static boolean launchTencentStore(Context context) {
        String packageName = context.getPackageName();
        String tencentPkg = "com.tencent.android.qqdownloader";
        // Same intent shape as launchAppMarket but with a single fixed store package; false means
        // the caller falls back to the Tencent site URL.
        if (isPackageInstalled(tencentPkg, context)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage(tencentPkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // 用浏览器打开网址
    public static void openWebsite(String url, Context context) {
        // Any failure to start, such as no app handling the URL, is printed and swallowed, so the
        // user gets no feedback.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取版本信息后展示更新对话框。
     *
     * @param showDialogWhenFailed 接口失败时是否仍弹更新对话框；同时作为 requiredSoftPrompt 传给对话框展示
     */
    public static void checkAppVersionSoftPrompt(@NonNull final Activity activity, final boolean showDialogWhenFailed) {
        // Nothing is requested for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        final long appNetStartUpCheckStart = SystemClock.elapsedRealtime();

        ApiServices.getApi().checkAppVersion(AppInfo.getVersionName(activity), Build.MANUFACTURER).enqueue(new BaseCallBack<AppCheckBean>() {
            @Override
            public void onFailed(int code, String message) {
                SplashLogger.log(activity, "checkAppVersion", appNetStartUpCheckStart, false, "gate=softPrompt code=" + code + " msg=" + message);
                // When the flag is set, a failed request still prompts, using a null bean that
                // checkAndShowUpdateDialog rebuilds.
                if (showDialogWhenFailed) {
                    AppUpdater.showUpdateDialog(activity, null, true);
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils2.showShort(message);
                    } else {
                        ToastUtils2.showShort("请检查网络");
                    }
                }
            }

            @Override
            public void onSuccess3(AppCheckBean result) {
                SplashLogger.log(activity, "checkAppVersion", appNetStartUpCheckStart, true, "gate=softPrompt");
                // The same flag is used as requiredSoftPrompt, so true always shows the dialog.
                AppUpdater.showUpdateDialog(activity, result, showDialogWhenFailed);
            }
        });
    }

    /**
     * 展示更新对话框。
     * 非强更且 requiredSoftPrompt 为 false 时，仅当天首次弹框，否则只提示升级。
     */
    public static void checkAndShowUpdateDialog(@NonNull final Activity activity, @Nullable final AppCheckBean result, boolean requiredSoftPrompt) {
        // The dialog always appears unless the activity is finishing or the daily-limit toast path
        // below returns.
        if (activity.isFinishing()) {
            return;
        }
        AppCheckBean currentBean = result;
        final boolean forced =
                currentBean != null && Boolean.TRUE.equals(currentBean.getForcedUpdate());
        boolean required =
                currentBean != null && Boolean.TRUE.equals(currentBean.getRequiredUpdate());

        // With no update flag, or a null result, the bean is rebuilt with the two boolean
        // constructor arguments set to false and true, keeping the store and site fields; with a
        // null result every copied field is null.
        if (!forced && !required) {
            currentBean = new AppCheckBean(
                    currentBean != null ? currentBean.getAppStoreJumpAllowed() : null,
                    false,
                    true,
                    currentBean != null ? currentBean.getVersion() : null,
                    currentBean != null ? currentBean.getOfficialWebsite() : null,
                    currentBean != null ? currentBean.getTencentAppStore() : null,
                    currentBean != null ? currentBean.getTencentAppStoreSite() : null
            );
            required = true;
        }

        // Effectively final copy so the anonymous confirm handler can capture the possibly rebuilt
        // bean.
        AppCheckBean bean = currentBean;

        if (!forced && required) {
            // Example: forced=false, requiredSoftPrompt=false, isNewDay=false shows only the toast
            // and returns without a dialog.
            if (!requiredSoftPrompt && !UserSpManager.getInstance().isNewDay()) {
                ToastUtils2.showShort("请升级到最新版本后使用");
                return;
            }
        }

        // Here cancel only dismisses; there is no UpdateCallback to continue anything.
        DialogHelper.showAppUpdateDialog(activity, currentBean, new com.prinorex.fansjcc.callback.DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                openStoreForUpdate(activity, bean);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

}

/*
 * Runs the account settings screen: version text, an account-status hint, the avatar and the disk
 * cache size, plus one handler per row that opens a screen, a dialog or an action. User info
 * starts from the "params" intent extra. On each refresh it is replaced by the UserInfoHolder copy
 * when one exists. Cache work runs on the cached thread pool and posts results to the main thread,
 * where each receiver first checks that the activity is still alive. Clearing the cache and
 * deleting the account each need a confirmation dialog and show a loading indicator.
 */
package com.prinorex.fansjcc.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.google.gson.Gson;
import com.prinorex.fansjcc.AppSetup.SupportLauncher;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.VersionActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMineBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.image.CacheManager;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ThreadPoolManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.toast.AppInfo;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class MineActivity extends BaseActivity<ActivityMineBinding> {
    /**
     * Last size shown; it stays 0 until the first background read posts a value. confirmClearCache
     * reads it to decide whether a clear is offered at all.
     */
    public long cacheSize;
    /**
     * One-shot flag set by onCacheClearFinished; the next refreshUserInfo consumes it and skips
     * exactly one avatar load.
     */
    public boolean skipAvatarReload;
    /**
     * May be null: it is set from the intent in initLoading and overwritten by a non-null session
     * copy in refreshUserInfo.
     */
    public UserInfo userInfo;

    /**
     * Starts the clear flow; the loading indicator shown here stays up until onCacheCleared
     * dismisses it at the end of the chain.
     */
    public final void clearCache() {
        showLoading();
        ThreadPoolManager.getInstance().executeOnCachedPool(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.clearCacheAndReload();
            }
        });
    }

    /**
     * Phone is checked before nickname, so a user missing both sees only the s4 hint. w4 shows
     * only when a phone exists but getWechatNickname is empty. No user, or both present, gives
     * empty text.
     */
    public final void updateAccountStatus() {
        UserInfo userInfo = this.userInfo;
        if (userInfo == null) {
            ((ActivityMineBinding) this.binding).sdTextViewSecond.setText("");
        } else if (TextUtils.isEmpty(userInfo.getPhoneNumber())) {
            ((ActivityMineBinding) this.binding).sdTextViewSecond.setText(getString(R.string.s4));
        } else if (TextUtils.isEmpty(this.userInfo.getWechatNickname())) {
            ((ActivityMineBinding) this.binding).sdTextViewSecond.setText(getString(R.string.w4));
        } else {
            ((ActivityMineBinding) this.binding).sdTextViewSecond.setText("");
        }
    }

    /**
     * Main-thread end of loadCacheSize; results that arrive while the activity is finishing or
     * destroyed are dropped.
     */
    public final void showCacheSize(long size, String sizeText) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.cacheSize = size;
        ((ActivityMineBinding) this.binding).sdTextViewFourth.setText(sizeText);
    }

    /**
     * An empty cache only toasts; otherwise confirming dismisses the dialog, then starts
     * clearCache.
     */
    public final void confirmClearCache() {
        if (CacheManager.isEmptySize(this.cacheSize)) {
            ToastUtils2.showShort(getString(R.string.D9));
        } else {
            DialogHelper.showCommonDialog(this, null, getString(R.string.C9), true, new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    MineActivity.this.clearCache();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // The extra holds UserInfo as JSON; if it is missing or empty, userInfo stays null until a
        // session copy is found.
        String string = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(string)) {
            this.userInfo = new Gson().fromJson(string, UserInfo.class);
        }
    }

    public final void onPrivacyExplainClick(View view) {
        Navigator.openPrivacyExplain(this);
    }

    public final void onClearCacheClick(View view) {
        confirmClearCache();
    }

    public final void refreshCacheSize() {
        ThreadPoolManager.getInstance().executeOnCachedPool(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.loadCacheSize();
            }
        });
    }

    /**
     * Runs on a pool thread. Sizes CacheManager treats as empty become 0, so the stored number and
     * the formatted text agree. Both are posted to the main thread together.
     */
    public final void loadCacheSize() {
        long size = CacheManager.getCacheSize(getApplicationContext());
        if (CacheManager.isEmptySize(size)) {
            size = 0;
        }
        final long shownSize = size;
        final String sizeText = CacheManager.formatSize(shownSize);
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.showCacheSize(shownSize, sizeText);
            }
        });
    }

    /**
     * Runs from both initView and onResume. A null session copy keeps the intent's data, and the
     * status hint is recomputed even when the avatar load is skipped.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo != null) {
            this.userInfo = userInfo;
        }
        if (this.skipAvatarReload) {
            this.skipAvatarReload = false;
        } else {
            loadAvatar();
        }
        updateAccountStatus();
    }

    public final void showVersionText() {
        ((ActivityMineBinding) this.binding).textView.setText(getString(R.string.T9, AppInfo.getVersionName(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both user info and cache size are re-read each time the screen resumes.
        refreshUserInfo();
        refreshCacheSize();
    }

    public final void onDeleteAccountClick(View view) {
        confirmDeleteAccount();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Sets the version text and does a first user-info pass, then gives each row a listener
        // that only forwards to a handler below.
        showVersionText();
        refreshUserInfo();
        ((ActivityMineBinding) this.binding).linearLayoutFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onInfoClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).linearLayoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onNicknameClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).linearLayoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onAddressClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).linearLayoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onClearCacheClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onWechatClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewTenth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onPasswordClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.onLogoutClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewEleventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onPrivacyExplainClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewEighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onPrivacyClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).linearLayoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onVersionClick(view);
            }
        });
        ((ActivityMineBinding) this.binding).sdTextViewSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineActivity.this.onDeleteAccountClick(view);
            }
        });
    }

    private void onInfoClick(View view) {
        Navigator.openMyAccount(this);
    }

    public final void onPrivacyClick(View view) {
        WebLinks.openPrivacyPolicyPage(this);
    }

    private void onNicknameClick(View view) {
        Navigator.openEditInfo(this, this.userInfo);
    }

    public final void onVersionClick(View view) {
        VersionActivity.start(this);
    }

    private void onAddressClick(View view) {
        Navigator.openPrivacySettings(this);
    }

    private void onWechatClick(View view) {
        Navigator.openBrowsingHistory(this);
    }

    /**
     * Static because it needs no activity state; it only calls open on the shared SupportLauncher
     * instance.
     */
    private static void onLogoutClick(View view) {
        SupportLauncher.INSTANCE.open();
    }

    private void onPasswordClick(View view) {
        Navigator.openMyOrders(this);
    }

    /**
     * Confirming dismisses the dialog before deleteAccount shows its own loading and sends the
     * request.
     */
    public final void confirmDeleteAccount() {
        DialogHelper.showCommonDialog(this, null, getString(R.string.S9), true, new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                MineActivity.this.deleteAccount();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Prefers the field and falls back to the session copy; it can still return null.
     */
    public final UserInfo currentUserInfo() {
        UserInfo userInfo = this.userInfo;
        return userInfo != null ? userInfo : UserInfoHolder.getInstance().getUserInfo();
    }

    /**
     * Loads the avatar URL at 28 by 28. With no user info nothing is loaded, and the previous
     * image stays.
     */
    public final void loadAvatar() {
        UserInfo info = currentUserInfo();
        if (info != null) {
            ImageLoader.load(((ActivityMineBinding) this.binding).imageView, info.getAvatar(), 28, 28);
        }
    }

    /**
     * Runs 500 ms after onCacheClearFinished, then stops if the activity is going away. Otherwise
     * it clears the disk cache again and re-reads the size on a pool thread.
     */
    public final void reloadCacheSize() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ThreadPoolManager.getInstance().executeOnCachedPool(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.clearAndLoadCacheSize();
            }
        });
    }

    /**
     * Like loadCacheSize, but it clears first and hands the result to onCacheCleared, which also
     * ends loading and shows the success toast.
     */
    public final void clearAndLoadCacheSize() {
        CacheManager.clearCache(getApplicationContext());
        long size = CacheManager.getCacheSize(getApplicationContext());
        if (CacheManager.isEmptySize(size)) {
            size = 0;
        }
        final long shownSize = size;
        final String sizeText = CacheManager.formatSize(shownSize);
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.onCacheCleared(shownSize, sizeText);
            }
        });
    }

    public final void clearCacheAndReload() {
        CacheManager.clearCache(getApplicationContext());
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.onCacheClearFinished();
            }
        });
    }

    /**
     * Full chain: clearCache (main) → clearCacheAndReload (pool, disk clear) → here (main, memory
     * clear) → 500 ms later reloadCacheSize (main) → clearAndLoadCacheSize (pool, clear and size
     * read) → onCacheCleared (main, UI update, dismiss loading, toast).
     */
    public final void onCacheClearFinished() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.skipAvatarReload = true;
        CacheManager.clearMemoryCache(this);
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                MineActivity.this.reloadCacheSize();
            }
        }, 500L);
    }

    /**
     * An early return here also skips dismissLoading and the toast.
     */
    public final void onCacheCleared(long size, String sizeText) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.cacheSize = size;
        ((ActivityMineBinding) this.binding).sdTextViewFourth.setText(sizeText);
        dismissLoading();
        ToastUtils2.showShort(getString(R.string.E9));
    }

    /**
     * Calls the user service's logout. Success and failure end the same way: the local session is
     * cleared through LoginManager and the screen finishes, even when the request fails.
     */
    public final void deleteAccount() {
        showLoading();
        ApiServices.getUserService().logout().enqueue(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object data) {
                MineActivity.this.dismissLoading();
                LoginManager.getInstance().logoutAndReturnHome();
                MineActivity.this.finish();
            }

            @Override
            public void onFailed(int code, String message) {
                MineActivity.this.dismissLoading();
                LoginManager.getInstance().logoutAndReturnHome();
                MineActivity.this.finish();
            }
        });
    }
}

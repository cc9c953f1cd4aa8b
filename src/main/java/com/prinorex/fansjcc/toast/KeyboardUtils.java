/*
 * Wraps InputMethodManager so callers can hide or show the soft keyboard from an Activity, a
 * Context or a View. hideKeyboard picks the view whose window is used and then delegates to
 * hideSoftInput. Every method returns quietly on null input or when the service is unavailable.
 */
package com.prinorex.fansjcc.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * 软键盘操作封装。
 * <ul>
 *   <li>{@link #hideKeyboard(Activity)}：取消当前焦点并收起软键盘。</li>
 *   <li>{@link #hideSoftInput(Context, View)}：针对指定视图收起键盘。</li>
 *   <li>{@link #showSoftInput(Context, View)}：主动唤起键盘。</li>
 * </ul>
 */
public class KeyboardUtils {

    /**
     * 隐藏当前 Activity 的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        // A finishing Activity is skipped, so no keyboard call is made while it is being torn
        // down.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = activity.getCurrentFocus();
        if (view != null) {
            // Clearing focus first means no field is left focused once the keyboard is gone.
            view.clearFocus();
            hideSoftInput(activity, view);
        } else {
            // 没有焦点视图时，借助窗口的 DecorView 收起键盘
            if (activity.getWindow() != null) {
                hideSoftInput(activity, activity.getWindow().getDecorView());
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(@Nullable Context context, @Nullable View view) {
        if (context == null || view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes through the window token, so any view attached to the keyboard's window
            // will do. Flags 0 hides the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(@Nullable Context context, @Nullable View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as implicit rather than forced by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

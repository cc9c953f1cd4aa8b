/*
 * Walks a view's or context's wrapper chain to reach the Activity behind it, and checks that the
 * activity is neither finishing nor destroyed; isActivityAlive chains the two so a caller can test
 * a context before touching its UI.
 */
package com.dataeye.design.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity behind a view or context, and tells whether it can still be used.
 */
public class SDActivityUtils {

    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static Activity getActivity(Context context) {
        // Unwraps one ContextWrapper layer per pass, and an Activity is caught before it is
        // unwrapped; the application context, or a chain that ends in a non-wrapper, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Context context) {
        return isActivityValid(getActivity(context));
    }
}

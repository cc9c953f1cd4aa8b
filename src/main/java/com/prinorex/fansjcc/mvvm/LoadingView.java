package com.prinorex.fansjcc.mvvm;

import com.prinorex.fansjcc.callback.LoadingCallback;

/**
 * A screen that shows and dismisses a loading dialog.
 */
public interface LoadingView {
    void showLoading();

    void dismissLoading();

    void dismissLoading(LoadingCallback callback);
}

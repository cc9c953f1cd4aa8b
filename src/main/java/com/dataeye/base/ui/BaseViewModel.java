/*
 * ViewModel that forwards show and dismiss loading requests to the LoadingView attached through
 * setView. Each request is ignored while no view is attached.
 */
package com.dataeye.base.ui;

import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.mvvm.LoadingView;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel implements LoadingView {

    private LoadingView view;

    @Override
    public void showLoading() {
        if(view!=null){
            view.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if(view!=null){
            view.dismissLoading();
        }
    }

    public LoadingView getView() {
        return view;
    }

    public void setView(LoadingView view) {
        this.view = view;
    }

    @Override
    public void dismissLoading(LoadingCallback callback) {
        if(view!=null){
            view.dismissLoading(callback);
        }
    }
}

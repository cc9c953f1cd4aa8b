/*
 * A FrameLayout that acts as a small screen inside a host FragmentActivity. The constructor finds
 * the activity, registers lifecycle callbacks with the Application and creates a LoadingHelper. It
 * then inflates the binding by reflection, adds it as a child, and runs initView, initData and
 * initListener. showView and hideView toggle visibility. initFirstShow runs once, on the first
 * show, and setVisibility notifies an optional ShowHideListener. The host's lifecycle events are
 * forwarded to the onHost hooks, and the callbacks unregister themselves when the host is
 * destroyed.
 */
package com.dataeye.base.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.mvvm.LoadingView;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivityFrameLayout<VB extends ViewBinding> extends FrameLayout implements LoadingView {

    public VB binding;
    /**
     * Cast from the activity that holds this view, so the host must be a FragmentActivity or the
     * cast throws ClassCastException.
     */
    public FragmentActivity activity;
    public LoadingHelper loadingHelper;
    /**
     * Cleared by the first showView, so initFirstShow runs at most once per instance.
     */
    public boolean firstShow=true;

    public ShowHideListener showHideListener;

    public interface ShowHideListener{
        void show();
        void hide();
    }


    public BaseActivityFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    /**
     * All setup runs inside this constructor. By Java ordering, a subclass's own field
     * initializers have not run yet when initView, initData and initListener are called. This
     * class's lifecycleCallbacks field is already set, because its initializer runs right after
     * super().
     */
    public BaseActivityFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" preInit");
        // Must come before initComponents so that activity, loadingHelper and binding exist for
        // the hooks.
        attachToActivity();
        initComponents();
    }

    public void attachToActivity() {
        Activity activity= SDActivityUtils.getActivity(this);
        this.activity=(FragmentActivity) activity;
        // Registered on the Application, so it receives callbacks for every activity; each
        // callback compares against the host before acting.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        loadingHelper=new LoadingHelper(this.activity);
        inflateBinding();
    }

    public void inflateBinding() {
        // Uses the same reflection as BaseActivity: the first type argument of the direct generic
        // superclass is taken as the binding class.
        Class<VB> vClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = vClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // Uses the host's inflater, so activity must already be assigned, which
            // attachToActivity does before calling this method.
            binding= (VB) method.invoke(null,activity.getLayoutInflater());
            addView(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initComponents(){
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" initView");
        // Passes null because a view has no saved-instance bundle to hand over.
        initView(null);
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" initData");
        initData();
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" initListener");
        initListener();
    }

    public abstract void initView(@Nullable Bundle bundle);

    public void initData() {

    }

    public void initListener(){

    }

    public void prepare() {

    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        loadingHelper.dismissLoading();
    }

    public boolean isShowing(){
        // Only VISIBLE counts as showing; INVISIBLE and GONE both count as hidden.
        return getVisibility()==VISIBLE;
    }

    public void showView(){
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" show");
        setVisibility(VISIBLE);
        if(firstShow){
            // The flag is cleared before initFirstShow runs, so a showView call made from inside
            // that hook does not run it again.
            firstShow=false;
            initFirstShow();
        }
    }

    public void hideView(){
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" hide");
        setVisibility(GONE);
    }

    public void initFirstShow() {
        LogUtils2.error("BaseActivityFrameLayout","view:"+getClass().getName()+" initFirstShow");
    }

    public void setShowHideListener(ShowHideListener showHideListener) {
        this.showHideListener = showHideListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The listener fires on every call, even when the visibility does not change. Any value
        // other than VISIBLE, for example INVISIBLE or GONE, reports hide.
        if (showHideListener!=null){
            if(visibility==VISIBLE){
                showHideListener.show();
            }else{
                showHideListener.hide();
            }
        }
    }

    @Override
    public void dismissLoading(LoadingCallback callback) {
        loadingHelper.dismissLoading(callback);
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Both the started and the resumed callbacks call onHostResumed. A normal return to
            // the foreground therefore calls that hook twice, once for start and once for resume.
            if (BaseActivityFrameLayout.this.activity == activity) {
                BaseActivityFrameLayout.this.onHostResumed();
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (BaseActivityFrameLayout.this.activity == activity) {
                BaseActivityFrameLayout.this.onHostResumed();
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (BaseActivityFrameLayout.this.activity == activity) {
                BaseActivityFrameLayout.this.onHostPaused();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (BaseActivityFrameLayout.this.activity == activity) {
                BaseActivityFrameLayout.this.onHostStopped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (BaseActivityFrameLayout.this.activity == activity) {
                BaseActivityFrameLayout.this.onHostDestroyed();
                // Unregistering after the hook means no further callbacks reach this view once its
                // host is destroyed.
                activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    };

    public void onHostPaused() {

    }

    public void onHostResumed() {

    }

    public void onHostStopped() {

    }

    public void onHostDestroyed() {
        loadingHelper.reset();
    }
}

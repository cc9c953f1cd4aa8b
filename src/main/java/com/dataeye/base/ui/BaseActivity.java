/*
 * Base activity that inflates its ViewBinding by reflection from its generic type argument.
 * onCreate runs a fixed order: preCreate, super.onCreate, status-bar styling, creation of the
 * loading helper, inflation of the binding, then initView, initData and initListener. Subclasses
 * override these hooks. The LoadingView methods delegate to loadingHelper, which is created during
 * onCreate and reset in onDestroy.
 */
package com.dataeye.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.mvvm.LoadingView;
import com.prinorex.fansjcc.livedata.LoadingHelper;
import com.prinorex.fansjcc.toast.BundleUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * @Description: Activity 基类
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements LoadingView,View.OnClickListener {

    /**
     * Stays null until initBinding runs, and stays null if the reflective inflate fails.
     */
    public VB binding;
    public LoadingHelper loadingHelper;
    @Override
    public void onClick(View v) {

    }

    /**
     * create之前操作
     */
    public void preCreate(){

    }

    /**
     * Create完成后的初始化loading的view
     */
    public void initLoading(){
        loadingHelper=new LoadingHelper(this);
    }

    public void initBinding(){
        // Reads the first type argument of the direct generic superclass. For a class extending
        // BaseActivity<ActivityWebviewBinding>, this gives ActivityWebviewBinding. It also works
        // through BaseVMActivity, because VB is the first argument there too. A class whose
        // superclass is not parameterized makes this cast throw.
        Class<VB> vClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Expects the static inflate(LayoutInflater) that generated bindings have; invoke
            // receives a null target because the method is static.
            Method method = vClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding= (VB) method.invoke(null,getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Failures are only printed, so binding stays null for every later hook.
            e.printStackTrace();
        }
    }

    public abstract void initView(@Nullable Bundle bundle);

    public void initData() {

    }

    public void initListener(){

    }

    public boolean isTranslucentStatusBar() {
        return true;
    }

    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the binding or loading helper exist.
        preCreate();
        super.onCreate(savedInstanceState);

        if (isTranslucentStatusBar()) {
            SDStatusBarHelper.translucent(this);
        }
        if (isLightStatusBar()) {
            SDStatusBarHelper.setStatusBarLightMode(this);
        } else {
            SDStatusBarHelper.setStatusBarDarkMode(this);
        }
        // Created before the binding and the init hooks, so showLoading already works inside
        // initView and initData.
        initLoading();
        initBinding();

        initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingHelper.reset();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super has written outState, so the trimming sees the full saved state.
        BundleUtils.trimLargeState(outState);

    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        loadingHelper.dismissLoading();
    }

    @Override
    public void dismissLoading(LoadingCallback callback) {
        loadingHelper.dismissLoading(callback);
    }
}

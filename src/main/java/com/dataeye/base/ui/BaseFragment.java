/*
 * Base fragment that inflates its ViewBinding by reflection in onCreateView. onViewCreated then
 * registers the fragment with BusUtils when that is enabled, and runs initView, initData and
 * initListener. runIfAttached runs a task at once if the fragment is added and its state is not
 * saved. While state is saved, it retries on the view's message queue. It drops the task if the
 * fragment is not added or has no view.
 */
package com.dataeye.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BusUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * @Description: fragment基类
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {
    public VB binding;
    @Override
    public void onClick(View v) {

    }

    /**
     * Override to return true to have the fragment registered with BusUtils before initView runs.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public void registerEventBus() {
        if (isEventBusEnabled()) {
            BusUtils.register(this);
        }
    }

    public final void runDeferred(Runnable runnable) {
        runIfAttached(runnable);
    }

    public void runIfAttached(@NonNull Runnable runnable) {
        if (!isAdded()) {
            return;
        }
        if (isStateSaved()) {
            View view = getView();
            if (view != null) {
                // Each retry goes back through runDeferred, so the added and state-saved checks
                // are repeated. The task keeps being reposted until it can run or the fragment is
                // no longer added.
                view.post(() -> runDeferred(runnable));
            }
            return;
        }
        runnable.run();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs();
    }

    public void initArgs() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<VB> vClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = vClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // Uses the fragment's own getLayoutInflater rather than the inflater and container
            // passed in.
            binding= (VB) method.invoke(null,getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the reflective inflate failed, binding is null and this line throws
        // NullPointerException.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isEventBusEnabled();
        registerEventBus();
        initView(view);
        initData();
        initListener();
    }

    public abstract void initView(View view);

    public void initData() {

    }

    public void initListener() {

    }

}

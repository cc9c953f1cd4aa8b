/*
 * Adds a ViewModel to BaseActivityFrameLayout, taken from a ViewModelProvider scoped to the host
 * activity. Frame layouts on one activity that use the same ViewModel class therefore get the same
 * instance.
 */
package com.dataeye.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMActivityFrameLayout<VB extends ViewBinding,VM extends BaseViewModel>
        extends BaseActivityFrameLayout<VB> {
    public VM viewModel;

    public BaseVMActivityFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BaseVMActivityFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViewModel() {
        Class<VM> vClass = (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel= new ViewModelProvider(activity).get(vClass);
    }

    @Override
    public void attachToActivity() {
        super.attachToActivity();
        initViewModel();
    }
}

/*
 * Adds a ViewModel to BaseActivity. Its class is taken from the second type argument of the direct
 * generic superclass, and the instance comes from a ViewModelProvider scoped to this activity.
 */
package com.dataeye.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * @Description: 使用ViewModel的Activity基类
 */
public abstract class BaseVMActivity<VB extends ViewBinding,VM extends BaseViewModel> extends BaseActivity<VB> {
    public VM viewModel;
    public final void initViewModel() {
        Class<VM> vClass = (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel= new ViewModelProvider(this).get(vClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so viewModel is ready when initView and initData are called
        // inside it.
        initViewModel();
        super.onCreate(savedInstanceState);

    }
}

/*
 * Adds a ViewModel to BaseFragment, resolved from the second generic type argument. It is scoped
 * to the fragment, or to the host activity when isSharedViewModel returns true, which lets
 * fragments on one activity share it.
 */
package com.dataeye.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * @Description: 使用ViewModel的fragment基类
 */
public abstract class BaseVMFragment<VB extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<VB> {

    public VM viewModel;

    private void initViewModel() {
        Class<VM> vClass = (Class<VM>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        if (isSharedViewModel()) {
            viewModel= new ViewModelProvider(requireActivity()).get(vClass);
        } else {
            viewModel = new ViewModelProvider(this).get(vClass);
        }
    }

    public boolean isSharedViewModel() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which already called initArgs, so initArgs cannot use
        // viewModel. onCreate comes before onCreateView, so viewModel is ready for initView.
        initViewModel();
    }
}

/*
 * Single-method contract that fills a row binding from one data item, with a view model for the
 * row's actions.
 */
package com.prinorex.fansjcc.unlock;

/**
 * 解锁配置器接口
 */
public interface UnlockBinder<ViewModel, Binding, Data> {
    void bind(ViewModel viewModel, Binding binding, Data data);
}

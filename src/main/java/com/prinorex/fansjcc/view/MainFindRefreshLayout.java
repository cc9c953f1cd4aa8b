/*
 * A SmartRefreshLayout subclass with no behavior of its own: both constructors pass their
 * arguments straight to the library's constructors.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 发现页各选项卡列表的下拉刷新 / 上拉加载容器。
 */
public class MainFindRefreshLayout extends SmartRefreshLayout {
    public MainFindRefreshLayout(Context context) {
        super(context);
    }

    public MainFindRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

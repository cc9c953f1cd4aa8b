package com.prinorex.fansjcc.display;

import android.content.Context;
import android.view.View;

/**
 * 视图创建接口
 */
public interface ViewFactory {

    /**
     * 创建主要内容 View
     *
     * @param context 上下文
     * @return 主内容 View
     */
    View createMainView(Context context);


    /**
     * 创建底部 View
     *
     * @param context 上下文
     * @return 底部 View
     */
    View createFooterView(Context context);


}

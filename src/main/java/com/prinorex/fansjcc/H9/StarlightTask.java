package com.prinorex.fansjcc.H9;

import android.content.Context;

import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;

/** 星光任务接口，定义任务的基本行为 */
public interface StarlightTask {

    /** 获取任务 ID */
    int getId();
    
    /**
     * 执行任务操作
     *
     * @param context  上下文，供弹窗或跳转使用
     * @param task     当前任务信息
     * @param listener 回调用于在任务完成时通知
     */
    void execute(Context context,
                 GetUserStarlightTaskData.Task task,
                 TaskActionListener listener);

    /** 获取任务图标资源 ID */
    int getIconRes();
    
    
    
}

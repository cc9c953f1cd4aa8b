package com.prinorex.fansjcc.callback;

import com.prinorex.fansjcc.data.response.SpringFestivalTaskResponse;

/**
 * 春节活动任务列表：点击任务的操作按钮
 */
public interface TaskClickListener {
    void onTaskClick(SpringFestivalTaskResponse task);
}

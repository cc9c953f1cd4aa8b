package com.prinorex.fansjcc.I9;

import com.prinorex.fansjcc.H9.StarlightTask;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;

/**
 * Callbacks of the star-light task rows (TaskAdapter): a task finished by a request, or a tap on a
 * task that another screen handles.
 */
public interface TaskActionListener {

    void onTaskCompleted(CompleteTaskResponse response);

    void onTaskClick(StarlightTask task);
}

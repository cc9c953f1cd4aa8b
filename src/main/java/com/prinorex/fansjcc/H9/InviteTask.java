/*
 * Starlight task bound to id 5, which StarlightTaskFactory.create(5) maps to a fresh instance,
 * shown with the R.drawable.k3 icon.
 */
package com.prinorex.fansjcc.H9;

import android.content.Context;

import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;

public class InviteTask implements StarlightTask {
    @Override
    public int getId() {
        return 5;
    }

    @Override
    public void execute(Context context, GetUserStarlightTaskData.Task task, TaskActionListener listener) {
        
    }

    @Override
    public int getIconRes() {
        return R.drawable.k3;
    }
}

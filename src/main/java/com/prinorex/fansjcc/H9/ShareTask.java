/*
 * Starlight task with id 3 that opens the share dialog. It needs an AppCompatActivity as its
 * context, because the dialog is shown through that activity's support fragment manager.
 */
package com.prinorex.fansjcc.H9;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.listener.TaskCompleteCallback;
import com.prinorex.fansjcc.session.ShareUtils;

public class ShareTask implements StarlightTask {
    @Override
    public int getId() {
        return 3;
    }

    @Override
    public void execute(Context context, GetUserStarlightTaskData.Task task, TaskActionListener listener) {
        // Any other Context, such as an application context, makes execute return without showing
        // anything.
        if (context instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            // The dialog content comes from ShareUtils.buildDefaultShareContent for this context,
            // not from the task argument.
            ShareDialog.showShareDialog((activity).getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(context)).setCallback(new TaskCompleteCallback() {
            });
        }
        
    }

    @Override
    public int getIconRes() {
        return R.drawable.m3;
    }
}

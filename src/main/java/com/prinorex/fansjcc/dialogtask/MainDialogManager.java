/*
 * Queues dialog tasks and shows them one at a time on the UI thread, smallest priority value
 * first. enqueueTask and each task result call scheduleTasks, which posts processTasks.
 * processTasks merges new tasks into the sorted pending list, skipping any name already held, and
 * starts the head task when nothing is loading or showing. onTaskResult updates the loading and
 * showing flags, frees the task's name and schedules the next task, counting each dismissal as one
 * round.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainDialogManager {

    /**
     * Round cap: processTasks starts nothing once the passed round count reaches it, for example
     * after two DISMISS results in one chain.
     */
    public final int maxRounds = 2;
    public volatile int showCount = 0;
    public volatile boolean loading = false;
    public volatile boolean showing = false;
    /**
     * Names of tasks that are pending or awaiting a result; onTaskResult frees a name on NO_SHOW,
     * CONSUMED or DISMISS, but not on SHOW.
     */
    public final HashMap<String, Boolean> registeredTaskNames = new HashMap<>();
    public List<DialogTask> pendingTasks = new ArrayList<>();

    public static class SingletonHolder {
        public static final MainDialogManager INSTANCE = new MainDialogManager();
        public static MainDialogManager getInstance() {
            return INSTANCE;
        }
    }

    public static MainDialogManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public MainDialogManager() {}

    /**
     * Each call starts a fresh chain at round 0, and a null task still triggers a try of the
     * already pending tasks.
     */
    public void enqueueTask(Activity activity, DialogTask dialogTask) {
        List<DialogTask> dialogTasks = new ArrayList<>();
        if (dialogTask != null) {
            dialogTasks.add(dialogTask);
        }
        scheduleTasks(activity, 0, dialogTasks);
    }


    public void scheduleTasks(Activity activity, int newShowCount, List<DialogTask> dialogs) {
        if (activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // Posting keeps all queue and flag changes on the UI thread, whichever thread enqueues.
        activity.runOnUiThread(() -> processTasks(dialogs, newShowCount, activity));
    }

    public final void onTaskResult(DialogTask dialogTask, Activity activity, int newShowCount, MainDialogShowCode showCode) {
        LogUtils2.error("MainDialogManager","taskName:"+dialogTask.getName()+" code:"+showCode.name());
        loading = false;
        if (showCode == MainDialogShowCode.SHOW) {
            showing = true;
        }
        else if (showCode == MainDialogShowCode.NO_SHOW || showCode == MainDialogShowCode.CONSUMED) {
            showing = false;
            registeredTaskNames.remove(dialogTask.getName());
            // A null list makes processTasks only try the next pending task, in the same round.
            scheduleTasks(activity, newShowCount, null);
        }
        else if (showCode == MainDialogShowCode.DISMISS) {
            showing = false;
            registeredTaskNames.remove(dialogTask.getName());
            // A dismissed dialog counts as one round; with maxRounds 2, the second dismissal ends
            // the chain.
            scheduleTasks(activity, newShowCount + 1, null);
        }
    }


    public final void processTasks(List<DialogTask> newTasks, int newShowCount, Activity activity) {
        if (newTasks != null) {
            boolean tag = false;
            for (int i=0; i< newTasks.size(); i++){
                String name = newTasks.get(i).getName();
                if (name == null || registeredTaskNames.containsKey(name)){
                    LogUtils2.error("MainDialogManager","重复任务："+name);
                    continue;
                }
                registeredTaskNames.put(name, true);
                pendingTasks.add(newTasks.get(i));
                tag = true;
            }
            if (tag){
                // The sort is ascending by priority, so index 0 is the next task shown.
                Collections.sort(pendingTasks, new PriorityComparator(this));
            }
        }
        // Tasks that arrive while blocked stay queued and are picked up when the running task's
        // result schedules again.
        if (loading) {
            LogUtils2.error("MainDialogManager",  "loading: dialogTasks.size" + pendingTasks.size());
            return;
        }
        if (showing) {
            LogUtils2.error("MainDialogManager","showing");
            return;
        }
        LogUtils2.error("MainDialogManager","showCount：" + showCount);
        if (newShowCount >= maxRounds) {
            loading = false;
            return;
        }
        if (pendingTasks.isEmpty()){
            return;
        }
        loading = true;
        DialogTask task = pendingTasks.remove(0);
        // The callback captures this task and its round, so its result continues the same chain.
        task.show(activity, showCode -> onTaskResult(task, activity, newShowCount, showCode));
    }
}

/*
 * Orders dialog tasks by ascending getPriority, so MainDialogManager, which takes index 0, shows
 * the smallest value first.
 */
package com.prinorex.fansjcc.dialogtask;

import java.util.Comparator;

public class PriorityComparator implements Comparator<DialogTask> {
    public final MainDialogManager manager;

    public PriorityComparator(final MainDialogManager manager) {
        this.manager = manager;
    }
    @Override
    public int compare(DialogTask o1, DialogTask o2) {
        return Integer.compare(o1.getPriority(), o2.getPriority());
    }
}

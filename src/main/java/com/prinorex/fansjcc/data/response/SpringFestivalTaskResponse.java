/*
 * Describes one task entry: its id, type code, description, reward count, completion count and
 * whether it is done today.
 */
package com.prinorex.fansjcc.data.response;

public class SpringFestivalTaskResponse {

    /**
     * The boxed counts here may be null, but todayDone is a primitive boolean that reads false
     * when unset.
     */
    private Integer doneCount;

    private Integer rewardFireworks;

    private String taskDesc;

    /**
     * The task id is text while taskType is a boxed Integer, and unboxing an unset type throws
     * NullPointerException.
     */
    private String taskId;

    private Integer taskType;

    private boolean todayDone;

    public Integer getDoneCount() {
        return this.doneCount;
    }

    public Integer getRewardFireworks() {
        return this.rewardFireworks;
    }

    public String getTaskDesc() {
        return this.taskDesc;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public Integer getTaskType() {
        return this.taskType;
    }

    public boolean isTodayDone() {
        return this.todayDone;
    }

    public void setDoneCount(Integer doneCount) {
        this.doneCount = doneCount;
    }

    public void setRewardFireworks(Integer rewardFireworks) {
        this.rewardFireworks = rewardFireworks;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTodayDone(boolean todayDone) {
        this.todayDone = todayDone;
    }
}

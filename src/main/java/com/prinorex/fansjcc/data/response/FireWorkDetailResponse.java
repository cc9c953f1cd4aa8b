/*
 * Holds one completed firework-task record. It declares only a six-argument constructor, so there
 * is no no-argument constructor, and every instance must be built with all fields passed in order;
 * the setters can change them afterwards.
 */
package com.prinorex.fansjcc.data.response;

public class FireWorkDetailResponse {

    private Long id;
    private String taskId;
    private String taskType;
    /**
     * 烟花任务名称
     */
    private String name;
    /**
     * 获得的烟花数量
     */
    private Integer rewardFireworks;
    /**
     * 完成时间
     */
    private String completedTime;

    /**
     * The arguments map one-to-one onto the fields in declaration order, and nulls are stored as
     * given. Swapping the String arguments taskId, taskType, name or completedTime still compiles,
     * so keep their positions.
     */
    public FireWorkDetailResponse(Long id, String taskId, String taskType, String name, Integer rewardFireworks, String completedTime) {
        this.id = id;
        this.taskId = taskId;
        this.taskType = taskType;
        this.name = name;
        this.rewardFireworks = rewardFireworks;
        this.completedTime = completedTime;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRewardFireworks() {
        return rewardFireworks;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRewardFireworks(Integer rewardFireworks) {
        this.rewardFireworks = rewardFireworks;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}

/*
 * Holds one activity's settings from a response: its code, name, description, a config payload of
 * no fixed type, start and end times as strings, an id and an in-activity flag. It only stores and
 * returns values. No method parses the times or checks the flag against them.
 */
package com.prinorex.fansjcc.data.response;

public class ActivityConfigInfoResp {

    /**
     * 活动编码
     */
    private String activityCode;
    /**
     * 活动描述
     */
    private String activityDesc;
    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动配置(json格式)
     */
    private Object configJson;

    /**
     * Kept as the raw string. Nothing here parses it or compares it with startTime, so the
     * in-activity flag is the only ready-made answer to "is it running".
     */
    private String endTime;

    private Long id;
    /**
     * 是否在活动中(true：是,false:否)
     */
    private Boolean inActivity;
    private String startTime;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Typed Object, so the field can hold whatever structure was put into it. Check the runtime
     * type before casting it.
     */
    public Object getConfigJson() {
        return configJson;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the wrapper as stored, so it is null when unset. Unboxing it directly in an if
     * condition then throws NullPointerException.
     */
    public Boolean isInActivity() {
        return inActivity;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setConfigJson(Object configJson) {
        this.configJson = configJson;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInActivity(Boolean inActivity) {
        this.inActivity = inActivity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

/*
 * Pairs a task code String with a long timestamp for one request.
 */
package com.prinorex.fansjcc.data.request;

public class GetUserStarlightTaskRequest {

    private String taskCode;

    /**
     * The constructor takes this value explicitly, and the class fixes no unit for it.
     */
    private long timestamp;

    public GetUserStarlightTaskRequest(String taskCode, long timestamp) {
        this.taskCode = taskCode;
        this.timestamp = timestamp;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

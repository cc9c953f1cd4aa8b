/*
 * Holds the result fields of joining a group as plain properties with getters and setters, all
 * null until set.
 */
package com.prinorex.fansjcc.data.response;

public class JoinImGroupResponse {

    /**
     * Nothing here reads errorCode or relateStatus. Both are stored as given and are null when
     * absent, so unbox them only after a null check.
     */
    private Integer errorCode;
    /**
     * groupId and imGroupId are independent Strings, and neither is derived from the other.
     */
    private String groupId;
    private String imGroupId;
    private String imGroupName;
    private Integer relateStatus;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getImGroupName() {
        return imGroupName;
    }

    public Integer getRelateStatus() {
        return relateStatus;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setImGroupName(String imGroupName) {
        this.imGroupName = imGroupName;
    }

    public void setRelateStatus(Integer relateStatus) {
        this.relateStatus = relateStatus;
    }
}

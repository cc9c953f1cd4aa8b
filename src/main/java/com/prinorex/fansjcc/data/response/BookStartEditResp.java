/*
 * Reports the result of starting formal editing: an edit role type, an editable flag and a lock
 * lifetime. getEditable returns the raw Boolean, while isEditable collapses null to false.
 */
package com.prinorex.fansjcc.data.response;

/**
 * 相册正式编辑发起响应。
 */
public class BookStartEditResp {
    private Integer editRoleType;
    private Boolean editable;
    /**
     * Only stored here; this class starts no timer and never checks expiry.
     */
    private Integer lockTtlSeconds;

    public Integer getEditRoleType() {
        return editRoleType;
    }

    public Boolean getEditable() {
        return editable;
    }

    public Integer getLockTtlSeconds() {
        return lockTtlSeconds;
    }

    /**
     * Null and false both give false, so use getEditable when the two cases must be told apart.
     */
    public boolean isEditable() {
        return editable != null && editable;
    }

    public void setEditRoleType(Integer editRoleType) {
        this.editRoleType = editRoleType;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setLockTtlSeconds(Integer lockTtlSeconds) {
        this.lockTtlSeconds = lockTtlSeconds;
    }
}

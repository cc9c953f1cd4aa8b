/*
 * Identifies a box detail lookup by box, box rule, celebrity, snapshot, type and user. All fields
 * are boxed types that start null and are set only through setters.
 */
package com.prinorex.fansjcc.data.request;

public class StarLightBabyBoxDetailReq {
    private Long boxId;
    private Long boxRuleId;
    /**
     * Unlike the other identifiers, the celebrity id is a String rather than a Long.
     */
    private String celebrityId;
    private Long snapshotId;
    /**
     * Because this is a boxed Integer, an unset type stays null instead of defaulting to 0.
     */
    private Integer type;
    private Long userId;

    public Long getBoxId() {
        return boxId;
    }

    public Long getBoxRuleId() {
        return boxRuleId;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Long getSnapshotId() {
        return snapshotId;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setBoxRuleId(Long boxRuleId) {
        this.boxRuleId = boxRuleId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setSnapshotId(Long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

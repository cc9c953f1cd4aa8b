/*
 * Carries one group entry with its numeric id, logo and name as settable fields that stay null
 * until assigned.
 */
package com.prinorex.fansjcc.data.response;

public class ScrapbookMyGroupItem {

    /**
     * Boxed Long, so unboxing an unset id into a long throws NullPointerException.
     */
    private Long groupId;

    private String groupLogo;

    private String groupName;

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupLogo() {
        return this.groupLogo;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

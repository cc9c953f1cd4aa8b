/*
 * Holds a group id and theme type for starting a scrapbook. The empty constructor leaves both null
 * for setter use, and the two-argument constructor fills both at once.
 */
package com.prinorex.fansjcc.data.request;

public class ScrapbookStartReq {
    private Long groupId;
    private Integer themeType;
    public ScrapbookStartReq() {
    }

    public ScrapbookStartReq(Long groupId, Integer themeType) {
        this.groupId = groupId;
        this.themeType = themeType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }
}

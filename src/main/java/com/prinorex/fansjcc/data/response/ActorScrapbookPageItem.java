/*
 * Holds one entry of an actor scrapbook page: a book, the group it belongs to with that group's
 * logo and name, an inner page count, a publish time and a theme. Each value is stored and
 * returned through a plain getter and setter pair, with no checks and no derived values.
 */
package com.prinorex.fansjcc.data.response;

public class ActorScrapbookPageItem {

    /**
     * Every field is a boxed type, so a value that was never set reads back as null rather than
     * zero.
     */
    private Long bookId;
    private Long groupId;
    private String groupLogo;
    private String groupName;
    private Integer innerPageCount;
    private String publishTime;
    /**
     * themeType and themeTypeName are stored separately, and nothing here keeps the code and its
     * name consistent.
     */
    private Integer themeType;
    private String themeTypeName;

    public Long getBookId() {
        return bookId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getInnerPageCount() {
        return innerPageCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public String getThemeTypeName() {
        return themeTypeName;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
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

    public void setInnerPageCount(Integer innerPageCount) {
        this.innerPageCount = innerPageCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public void setThemeTypeName(String themeTypeName) {
        this.themeTypeName = themeTypeName;
    }
}

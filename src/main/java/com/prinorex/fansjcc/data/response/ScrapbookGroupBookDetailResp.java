/*
 * Describes a group's scrapbook book: its id, the editor and published counts, the theme, the
 * home-page sync setting and the inner pages. innerPageCount is stored separately from innerPages,
 * and nothing here keeps it equal to the size of that list.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookGroupBookDetailResp {
    /**
     * 已发布数量
     */
    private Integer alreadyPublishCount;

    private Long bookId;

    /**
     * editorCount is a single stored number. It is not derived from the ScrapbookEditorPageStatus
     * codes of individual pages.
     */
    private Integer editorCount;

    /**
     * 内页数量
     */
    private Integer innerPageCount;

    /**
     * Inner pages are held exactly as set, so their number can differ from innerPageCount.
     */
    private List<ScrapbookInnerPageItem> innerPages;

    /**
     * 手帐首页是否与应援团同步
     */
    private Integer syncActorHome;

    /**
     * 主题 ID
     */
    private Integer themeType;

    /**
     * 主题描述
     */
    private String themeTypeDesc;

    public Integer getAlreadyPublishCount() {
        return alreadyPublishCount;
    }

    public Long getBookId() {
        return bookId;
    }

    public Integer getEditorCount() {
        return editorCount;
    }

    public Integer getInnerPageCount() {
        return innerPageCount;
    }

    /**
     * Returns the stored list directly, or null if it was never set.
     */
    public List<ScrapbookInnerPageItem> getInnerPages() {
        return innerPages;
    }

    /**
     * syncActorHome is an Integer rather than a Boolean, and the codes it uses are not defined in
     * this class.
     */
    public Integer getSyncActorHome() {
        return syncActorHome;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public String getThemeTypeDesc() {
        return themeTypeDesc;
    }

    public void setAlreadyPublishCount(Integer alreadyPublishCount) {
        this.alreadyPublishCount = alreadyPublishCount;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setEditorCount(Integer editorCount) {
        this.editorCount = editorCount;
    }

    public void setInnerPageCount(Integer innerPageCount) {
        this.innerPageCount = innerPageCount;
    }

    public void setInnerPages(List<ScrapbookInnerPageItem> innerPages) {
        this.innerPages = innerPages;
    }

    public void setSyncActorHome(Integer syncActorHome) {
        this.syncActorHome = syncActorHome;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public void setThemeTypeDesc(String themeTypeDesc) {
        this.themeTypeDesc = themeTypeDesc;
    }
}

/*
 * Carries a book's detail view: ids and display fields for the book, its celebrity, its group and
 * its leader user, a theme code with its description, and the list of published pages. Each
 * published page is a PublishedPageNosDTO pairing a page number with a page type. There is no
 * logic, and every getter hands back the stored reference directly. A list read through
 * getPublishedPageNos is therefore the same object this instance holds, and changes to it show up
 * here.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class BookDetailResp {
    private Long bookId;
    private String celebrityAvatar;
    /**
     * celebrityId is a String while groupId and leaderUserId are Long, so comparing ids across
     * these kinds needs a conversion first.
     */
    private String celebrityId;
    private String celebrityName;
    private Long groupId;
    private String groupLogo;
    private String groupName;
    private String leaderUserAvatar;
    private Long leaderUserId;
    private String leaderUserName;
    /**
     * Null until set. The setter stores the caller's list without copying it.
     */
    private List<PublishedPageNosDTO> publishedPageNos;
    /**
     * themeType is a raw integer code, and themeTypeDesc is stored separately. This class never
     * derives one from the other, so they can disagree if only one is set.
     */
    private Integer themeType;
    private String themeTypeDesc;

    public Long getBookId() {
        return bookId;
    }

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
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

    public String getLeaderUserAvatar() {
        return leaderUserAvatar;
    }

    public Long getLeaderUserId() {
        return leaderUserId;
    }

    public String getLeaderUserName() {
        return leaderUserName;
    }

    public List<PublishedPageNosDTO> getPublishedPageNos() {
        return publishedPageNos;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public String getThemeTypeDesc() {
        return themeTypeDesc;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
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

    public void setLeaderUserAvatar(String leaderUserAvatar) {
        this.leaderUserAvatar = leaderUserAvatar;
    }

    public void setLeaderUserId(Long leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public void setLeaderUserName(String leaderUserName) {
        this.leaderUserName = leaderUserName;
    }

    public void setPublishedPageNos(List<PublishedPageNosDTO> publishedPageNos) {
        this.publishedPageNos = publishedPageNos;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public void setThemeTypeDesc(String themeTypeDesc) {
        this.themeTypeDesc = themeTypeDesc;
    }

    /**
     * Static nested type, so it can be created without an outer BookDetailResp. It has the same
     * two Integer fields as BookPageNos but is a separate class, and one cannot be passed where
     * the other is expected.
     */
    public static class PublishedPageNosDTO {
        private Integer pageNo;
        private Integer pageType;

        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageType() {
            return pageType;
        }

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageType(Integer pageType) {
            this.pageType = pageType;
        }
    }
}

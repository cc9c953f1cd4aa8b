/*
 * Holds one entry of a scrapbook inner page: the book and page numbers, the user's identity and
 * membership fields, and two decoration lists. Every field stays null until set.
 * getUsingDecorationList joins the two lists by preferring usingDecorationList and otherwise
 * handing back decorations.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScrapbookInnerPageItem {

    private String avatar;

    private Long bookId;

    /**
     * Fallback source for getUsingDecorationList, read only when usingDecorationList is null or
     * empty.
     */
    private List<UserDecorItem> decorations;

    private Integer fansClubLevel;

    private Integer membershipType;

    private Integer pageNo;

    private Integer role;

    private Long userId;

    private String userName;

    /**
     * Gson writes this field under the camelCase key and, when reading, also accepts the
     * snake_case key, so either spelling in the JSON lands here.
     */
    @SerializedName(value = "usingDecorationList", alternate = {"using_decoration_list"})
    private List<UserDecorItem> usingDecorationList;

    private Integer vipType;

    public String getAvatar() {
        return this.avatar;
    }

    public Long getBookId() {
        return this.bookId;
    }

    public List<UserDecorItem> getDecorations() {
        return this.decorations;
    }

    public Integer getFansClubLevel() {
        return this.fansClubLevel;
    }

    public Integer getMembershipType() {
        return this.membershipType;
    }

    public Integer getPageNo() {
        return this.pageNo;
    }

    public Integer getRole() {
        return this.role;
    }

    public Long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    /** 优先 {@code usingDecorationList}，为空时退回 {@code decorations} */
    public List<UserDecorItem> getUsingDecorationList() {
        // Null and empty are treated alike. Example: usingDecorationList is [] and decorations
        // holds two items, so the two decorations are returned. If decorations is also null, null
        // is returned, so callers must check.
        if (usingDecorationList != null && !usingDecorationList.isEmpty()) {
            return usingDecorationList;
        }
        return decorations;
    }

    public Integer getVipType() {
        return this.vipType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setDecorations(List<UserDecorItem> decorations) {
        this.decorations = decorations;
    }

    public void setFansClubLevel(Integer fansClubLevel) {
        this.fansClubLevel = fansClubLevel;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stores the raw list, but reading back through getUsingDecorationList may yield decorations
     * instead, so a get-then-set round trip can copy decorations into this field.
     */
    public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }
}

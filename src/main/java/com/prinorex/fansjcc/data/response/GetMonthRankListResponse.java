/*
 * Holds one entry of a monthly ranking as a mutable bean, with celebrity details, the current
 * user's vote details and ranking figures. Most counts and ranks are kept as Strings, so numeric
 * comparison needs parsing first. gender and status are primitive ints and read 0 when unset.
 */
package com.prinorex.fansjcc.data.response;

public class GetMonthRankListResponse {


    private String celebrityAvatar;
    private String celebrityId;
    private String celebrityNickname;
    /**
     * 当前用户头像
     */
    private String currentUserAvatar;
    /**
     * currentUserVoteRank and currentUserVoteStarlights are text: "10".compareTo("9") is negative,
     * so sorting them as Strings puts 10 before 9.
     */
    private String currentUserVoteRank;
    private String currentUserVoteStarlights;
    private String daysSinceLastVote;
    private int gender;
    /**
     * 上月排名
     */
    private String lastRanking;
    /**
     * listMonths and month are separate String fields; nothing here relates one to the other.
     */
    private String listMonths;

    /**
     * Explicitly initialised to false, which is already the default for a boolean field, so an
     * object whose setter is never called reports false.
     */
    private boolean isCurrentMonth = false;
    private String month;
    private String rankNum;
    private int status;
    /**
     * totalStarlights is a String, so it has no overflow limit but also no check that it holds a
     * number.
     */
    private String totalStarlights;

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityNickname() {
        return celebrityNickname;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public String getCurrentUserVoteRank() {
        return currentUserVoteRank;
    }

    public String getCurrentUserVoteStarlights() {
        return currentUserVoteStarlights;
    }

    public String getDaysSinceLastVote() {
        return daysSinceLastVote;
    }

    public int getGender() {
        return gender;
    }

    public String getLastRanking() {
        return lastRanking;
    }

    public String getListMonths() {
        return listMonths;
    }

    public String getMonth() {
        return month;
    }

    public String getRankNum() {
        return rankNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalStarlights() {
        return totalStarlights;
    }

    /**
     * The getter isIsCurrentMonth and the setter setIsCurrentMonth both yield the JavaBeans
     * property name isCurrentMonth; renaming only one of them breaks the pairing for code that
     * maps properties by accessor names.
     */
    public boolean isIsCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityNickname(String celebrityNickname) {
        this.celebrityNickname = celebrityNickname;
    }

    public void setCurrentUserAvatar(String currentUserAvatar) {
        this.currentUserAvatar = currentUserAvatar;
    }

    public void setCurrentUserVoteRank(String currentUserVoteRank) {
        this.currentUserVoteRank = currentUserVoteRank;
    }

    public void setCurrentUserVoteStarlights(String currentUserVoteStarlights) {
        this.currentUserVoteStarlights = currentUserVoteStarlights;
    }

    public void setDaysSinceLastVote(String daysSinceLastVote) {
        this.daysSinceLastVote = daysSinceLastVote;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsCurrentMonth(boolean isCurrentMonth) {
        this.isCurrentMonth = isCurrentMonth;
    }

    public void setLastRanking(String lastRanking) {
        this.lastRanking = lastRanking;
    }

    public void setListMonths(String listMonths) {
        this.listMonths = listMonths;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalStarlights(String totalStarlights) {
        this.totalStarlights = totalStarlights;
    }
}

/*
 * Pairs the caller's own ranking entry with the list of ranked users, both of the nested
 * FireWorkUser type, so the single entry carries the same fields as each list row. Neither class
 * adds logic: fields start null, and the setters store the references as given.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class FireWorkPersonalRankResponse {

    /**
     * Kept apart from userList; nothing here checks whether the same user also appears in the
     * list.
     */
    private FireWorkUser myRank;
    private List<FireWorkUser> userList;

    public FireWorkUser getMyRank() {
        return myRank;
    }

    public List<FireWorkUser> getUserList() {
        return userList;
    }

    public void setMyRank(FireWorkUser myRank) {
        this.myRank = myRank;
    }

    public void setUserList(List<FireWorkUser> userList) {
        this.userList = userList;
    }

    /**
     * One ranked user. rank and score are boxed Integers that may be null, so unboxing them needs
     * a null check.
     */
    public static class FireWorkUser{

        private String avatar;
        private Integer memberStatus;
        private Integer membershipType;
        private Integer rank;
        private Integer score;
        /**
         * userId is a Long here, while FansInteractionResponse.Fans and
         * GatheringContributionRankResponse keep user ids as Strings, so comparing across them
         * needs a conversion.
         */
        private Long userId;
        private String username;
        /**
         * Decorations listed as UserDecorItem entries; null until set and returned by reference.
         */
        private List<UserDecorItem> usingDecorationList;

        public String getAvatar() {
            return avatar;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public Integer getMembershipType() {
            return membershipType;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getScore() {
            return score;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public List<UserDecorItem> getUsingDecorationList() {
            return usingDecorationList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMembershipType(Integer membershipType) {
            this.membershipType = membershipType;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
            this.usingDecorationList = usingDecorationList;
        }

    }
}

/*
 * Holds the starlight task page data: user profile fields, balances, gift box values, flags and a
 * list of Task entries, each reached through a getter and setter. Two accessors do more than pass
 * a value through. starlightGiftBoxLimit is stored boxed but read as an int, with null turned into
 * 0, and it has setters for both int and Integer. Boolean fields named with an is prefix are read
 * and written through accessors without it, such as getFirstDraw and setFirstDraw for isFirstDraw.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetUserStarlightTaskData {

    private String avatar;

    private Boolean canVipOneClickClaim;

    private String currentStarLightBonus;

    /**
     * isFirstDraw, isShowStarlightGiftBox and isVip are boxed Booleans that stay null until set,
     * and their getters drop the is prefix.
     */
    private Boolean isFirstDraw;

    /**
     * An Integer rather than a Boolean, read through getIsOverLimit and written through
     * setIsOverLimit.
     */
    private Integer isOverLimit;

    private Integer membershipType;

    private String nickname;

    private Boolean isShowStarlightGiftBox;

    /**
     * starlightBalance and starlightBalanceStr are both text and are set separately; nothing here
     * keeps them in step.
     */
    private String starlightBalance;

    private String starlightBalanceStr;

    /**
     * Primitive, so it starts at 0 and can never be null, unlike starlightGiftBoxLimit.
     */
    private int starlightGiftBoxBalance;

    /**
     * Boxed so it can hold null, which getStarlightGiftBoxLimit reads as 0.
     */
    private Integer starlightGiftBoxLimit;

    private List<Task> taskList;

    private Boolean isVip;

    public String getAvatar() {
        return avatar;
    }

    public Boolean getCanVipOneClickClaim() {
        return canVipOneClickClaim;
    }

    public String getCurrentStarLightBonus() {
        return currentStarLightBonus;
    }

    public Boolean getFirstDraw() {
        return isFirstDraw;
    }

    public Integer getIsOverLimit() {
        return isOverLimit;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getNickname() {
        return nickname;
    }

    public Boolean getShowStarlightGiftBox() {
        return isShowStarlightGiftBox;
    }

    public String getStarlightBalance() {
        return starlightBalance;
    }

    public String getStarlightBalanceStr() {
        return starlightBalanceStr;
    }

    public int getStarlightGiftBoxBalance() {
        return starlightGiftBoxBalance;
    }


    /**
     * Unboxes with a null check: a stored 5 returns 5 and a stored null returns 0, so callers
     * never get a NullPointerException from this getter.
     */
    public int getStarlightGiftBoxLimit() {
        return starlightGiftBoxLimit == null ? 0 : starlightGiftBoxLimit;
    }

    public List<Task> getTaskList() {
        return taskList;
    }

    public Boolean getVip() {
        return isVip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCanVipOneClickClaim(Boolean canVipOneClickClaim) {
        this.canVipOneClickClaim = canVipOneClickClaim;
    }

    public void setCurrentStarLightBonus(String currentStarLightBonus) {
        this.currentStarLightBonus = currentStarLightBonus;
    }

    public void setFirstDraw(Boolean firstDraw) {
        isFirstDraw = firstDraw;
    }

    public void setIsOverLimit(Integer overLimit) {
        isOverLimit = overLimit;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShowStarlightGiftBox(Boolean showStarlightGiftBox) {
        isShowStarlightGiftBox = showStarlightGiftBox;
    }

    public void setStarlightBalance(String starlightBalance) {
        this.starlightBalance = starlightBalance;
    }

    public void setStarlightBalanceStr(String starlightBalanceStr) {
        this.starlightBalanceStr = starlightBalanceStr;
    }

    public void setStarlightGiftBoxBalance(int starlightGiftBoxBalance) {
        this.starlightGiftBoxBalance = starlightGiftBoxBalance;
    }

    /**
     * Overload for a primitive value, which is autoboxed. A literal null argument picks the
     * Integer overload below instead, since an int cannot take null.
     */
    public void setStarlightGiftBoxLimit(int starlightGiftBoxLimit) {
        this.starlightGiftBoxLimit = starlightGiftBoxLimit;
    }


    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    /**
     * Accepts null, which the getter then reports as 0.
     */
    public void setStarlightGiftBoxLimit(Integer starlightGiftBoxLimit) {
        this.starlightGiftBoxLimit = starlightGiftBoxLimit;
    }

    /**
     * One task in taskList. id is a primitive int that starts at 0, while completed, isGetBonus
     * and isGetVIPBonus are boxed Booleans that stay null until set. dailyLimit, dailyCount and
     * the reward values are text, so counting against a limit needs both values parsed.
     */
    public static class Task {

        private String code;
        private String name;
        private String description;
        private String starlightReward;
        private String originalStarlightReward;
        private Boolean completed;
        private String dailyLimit;
        private String dailyCount;
        private int id;
        private Integer completeType;
        private Boolean isGetBonus;
        private String taskUrl;
        private Boolean isGetVIPBonus;

        public String getCode() {
            return code;
        }

        public Integer getCompleteType() {
            return completeType;
        }

        public Boolean getCompleted() {
            return completed;
        }

        public String getDailyCount() {
            return dailyCount;
        }

        public String getDailyLimit() {
            return dailyLimit;
        }

        public String getDescription() {
            return description;
        }

        /**
         * getGetBonus and setGetBonus access isGetBonus, with the is prefix dropped from the
         * accessor names; the VIP pair follows the same pattern.
         */
        public Boolean getGetBonus() {
            return isGetBonus;
        }

        public Boolean getGetVIPBonus() {
            return isGetVIPBonus;
        }

        /**
         * Returns 0 for a task whose id was never set.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginalStarlightReward() {
            return originalStarlightReward;
        }

        public String getStarlightReward() {
            return starlightReward;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompleteType(Integer completeType) {
            this.completeType = completeType;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public void setDailyCount(String dailyCount) {
            this.dailyCount = dailyCount;
        }

        public void setDailyLimit(String dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGetBonus(Boolean getBonus) {
            isGetBonus = getBonus;
        }

        public void setGetVIPBonus(Boolean getVIPBonus) {
            isGetVIPBonus = getVIPBonus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalStarlightReward(String originalStarlightReward) {
            this.originalStarlightReward = originalStarlightReward;
        }

        public void setStarlightReward(String starlightReward) {
            this.starlightReward = starlightReward;
        }

        public void setTaskUrl(String taskUrl) {
            this.taskUrl = taskUrl;
        }
    }
}

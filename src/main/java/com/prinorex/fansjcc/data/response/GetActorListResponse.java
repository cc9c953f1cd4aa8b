/*
 * Describes one ranked entry with profile text, scores, counters and a nested list of linked
 * items, as a plain holder with paired getters and setters. Every field is a reference type, so
 * anything not set stays null, and the getters return stored values without conversion or
 * defaults. The nested static type holds the details of each item. The outer list is stored by
 * reference, so edits to a list obtained from the getter show up in this object.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetActorListResponse {
    private String agencyCompany;
    /**
     * Integer rather than boolean, so a caller gets null when the value was never set and must
     * compare against a number instead of testing truth; unboxing null to int throws.
     */
    private Integer alreadyFollowFlag;
    private String avatar;
    private String birth;
    private String birthplace;
    /**
     * Typed as Object, so whatever was set comes back unchanged. A caller must check its runtime
     * type before casting, or a wrong cast throws ClassCastException.
     */
    private Object brandList;
    /**
     * The index scores here and below are Strings, so numeric comparison needs parsing; a plain
     * string compare would order "9.5" after "10.2".
     */
    private String businessIndexScore;
    /**
     * String identifier, held apart from the Long id and Long userId fields; nothing here links or
     * checks them against each other.
     */
    private String celebrityId;
    /**
     * Typed as Object like brandList, unlike createTime and updateTime, which are Strings, so the
     * time fields cannot be handled the same way without a type check.
     */
    private Object claimTime;
    private String createTime;
    /**
     * Boxed Integer, null when unset; the class attaches no meaning to particular values.
     */
    private Integer gender;
    private String graduateSchool;
    /**
     * Stored as text, so any unit or format is whatever the setter received.
     */
    private String height;
    /**
     * The highlighter fields are separate from birth, birthplace, height, intro and nickname.
     * Setting one of a pair never updates the other, so a caller that shows the highlighted form
     * must fall back to the plain field itself when it is null.
     */
    private String highlighterBirth;
    private String highlighterBirthplace;
    private String highlighterHeight;
    private String highlighterIntro;
    private String highlighterNickname;
    private String hotIndexScore;
    /**
     * A single String, not a list, while playletInfoVoList holds the structured entries; this
     * class does not keep the two in step.
     */
    private String hotPlaylets;
    /**
     * Compare with equals, since == on Long compares references and only happens to work for small
     * cached values.
     */
    private Long id;
    private String intro;
    /**
     * Integer flag rather than Boolean; null when unset.
     */
    private Integer isNew;
    /**
     * Boxed Integer, so arithmetic on an unset count throws NullPointerException during unboxing.
     */
    private Integer likeNum;
    private String mouthIndexScore;
    private String nickname;
    /**
     * Holds the nested items and may be null as well as empty. No getter here substitutes an empty
     * list, so iterate only after a null check.
     */
    private List<PlayletInfoVoListDTO> playletInfoVoList;
    /**
     * A separate count that is not derived from playletInfoVoList, so it can differ from that
     * list's size.
     */
    private Integer playletTotal;
    /**
     * Integer position kept apart from the String score; this class neither computes nor checks
     * one from the other.
     */
    private Integer rankNum;
    /**
     * A date kept as text; no format is enforced.
     */
    private String recordDate;
    private String score;
    private String updateTime;
    private Long userId;

    public String getAgencyCompany() {
        return agencyCompany;
    }

    public Integer getAlreadyFollowFlag() {
        return alreadyFollowFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public Object getBrandList() {
        return brandList;
    }

    public String getBusinessIndexScore() {
        return businessIndexScore;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Object getClaimTime() {
        return claimTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getHeight() {
        return height;
    }

    public String getHighlighterBirth() {
        return highlighterBirth;
    }

    public String getHighlighterBirthplace() {
        return highlighterBirthplace;
    }

    public String getHighlighterHeight() {
        return highlighterHeight;
    }

    public String getHighlighterIntro() {
        return highlighterIntro;
    }

    public String getHighlighterNickname() {
        return highlighterNickname;
    }

    public String getHotIndexScore() {
        return hotIndexScore;
    }

    public String getHotPlaylets() {
        return hotPlaylets;
    }

    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public String getMouthIndexScore() {
        return mouthIndexScore;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object's contents.
     */
    public List<PlayletInfoVoListDTO> getPlayletInfoVoList() {
        return playletInfoVoList;
    }

    public Integer getPlayletTotal() {
        return playletTotal;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getScore() {
        return score;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAgencyCompany(String agencyCompany) {
        this.agencyCompany = agencyCompany;
    }

    public void setAlreadyFollowFlag(Integer alreadyFollowFlag) {
        this.alreadyFollowFlag = alreadyFollowFlag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setBrandList(Object brandList) {
        this.brandList = brandList;
    }

    public void setBusinessIndexScore(String businessIndexScore) {
        this.businessIndexScore = businessIndexScore;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setClaimTime(Object claimTime) {
        this.claimTime = claimTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHighlighterBirth(String highlighterBirth) {
        this.highlighterBirth = highlighterBirth;
    }

    public void setHighlighterBirthplace(String highlighterBirthplace) {
        this.highlighterBirthplace = highlighterBirthplace;
    }

    public void setHighlighterHeight(String highlighterHeight) {
        this.highlighterHeight = highlighterHeight;
    }

    public void setHighlighterIntro(String highlighterIntro) {
        this.highlighterIntro = highlighterIntro;
    }

    public void setHighlighterNickname(String highlighterNickname) {
        this.highlighterNickname = highlighterNickname;
    }

    public void setHotIndexScore(String hotIndexScore) {
        this.hotIndexScore = hotIndexScore;
    }

    public void setHotPlaylets(String hotPlaylets) {
        this.hotPlaylets = hotPlaylets;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setMouthIndexScore(String mouthIndexScore) {
        this.mouthIndexScore = mouthIndexScore;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later edits the caller makes to
     * that list are visible here.
     */
    public void setPlayletInfoVoList(List<PlayletInfoVoListDTO> playletInfoVoList) {
        this.playletInfoVoList = playletInfoVoList;
    }

    public void setPlayletTotal(Integer playletTotal) {
        this.playletTotal = playletTotal;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Static nested type for one linked item. Only playletId, playletName and coverOss are
     * concretely typed; every other field is Object, so the caller decides how to read each one
     * and must check its type before casting.
     */
    public static class PlayletInfoVoListDTO {
        /**
         * Typed as Object, so a caller cannot assume Integer or Long; a direct cast to the wrong
         * one throws ClassCastException.
         */
        private Object consumeNum;
        private Object copyrightIds;
        private Object copyrightLiaison;
        private String coverOss;
        private Object creativeCount;
        private Object description;
        /**
         * This play count and kuaishouPlayCnt are independent Objects; nothing sums them into
         * totalConsumeNum or any other field.
         */
        private Object douyinPlayCnt;
        private Object findDate;
        private Object hongguoFollowed;
        private Object hongguoHot;
        private Object isSea;
        private Object kuaishouPlayCnt;
        private Object materialCount;
        private Object materialList;
        /**
         * Integer here while the outer id is Long, so ids from the two levels need conversion
         * before comparing; Integer.equals with a Long is always false.
         */
        private Integer playletId;
        private String playletName;
        private Object playletTags;
        private Object playletType;
        private Object productCount;
        /**
         * releaseDay, releaseStartDate and releaseEndDate are stored separately as Objects; this
         * class neither checks nor derives any range between them.
         */
        private Object releaseDay;
        private Object releaseEndDate;
        private Object releaseStartDate;
        private Object source;
        private Object topRank;
        private Object totalConsumeNum;

        public Object getConsumeNum() {
            return consumeNum;
        }

        public Object getCopyrightIds() {
            return copyrightIds;
        }

        public Object getCopyrightLiaison() {
            return copyrightLiaison;
        }

        public String getCoverOss() {
            return coverOss;
        }

        public Object getCreativeCount() {
            return creativeCount;
        }

        public Object getDescription() {
            return description;
        }

        public Object getDouyinPlayCnt() {
            return douyinPlayCnt;
        }

        public Object getFindDate() {
            return findDate;
        }

        public Object getHongguoFollowed() {
            return hongguoFollowed;
        }

        public Object getHongguoHot() {
            return hongguoHot;
        }

        public Object getIsSea() {
            return isSea;
        }

        public Object getKuaishouPlayCnt() {
            return kuaishouPlayCnt;
        }

        public Object getMaterialCount() {
            return materialCount;
        }

        public Object getMaterialList() {
            return materialList;
        }

        /**
         * Returns null when unset; unboxing into int throws NullPointerException.
         */
        public Integer getPlayletId() {
            return playletId;
        }

        public String getPlayletName() {
            return playletName;
        }

        public Object getPlayletTags() {
            return playletTags;
        }

        public Object getPlayletType() {
            return playletType;
        }

        public Object getProductCount() {
            return productCount;
        }

        public Object getReleaseDay() {
            return releaseDay;
        }

        public Object getReleaseEndDate() {
            return releaseEndDate;
        }

        public Object getReleaseStartDate() {
            return releaseStartDate;
        }

        public Object getSource() {
            return source;
        }

        public Object getTopRank() {
            return topRank;
        }

        public Object getTotalConsumeNum() {
            return totalConsumeNum;
        }

        public void setConsumeNum(Object consumeNum) {
            this.consumeNum = consumeNum;
        }

        public void setCopyrightIds(Object copyrightIds) {
            this.copyrightIds = copyrightIds;
        }

        public void setCopyrightLiaison(Object copyrightLiaison) {
            this.copyrightLiaison = copyrightLiaison;
        }

        public void setCoverOss(String coverOss) {
            this.coverOss = coverOss;
        }

        public void setCreativeCount(Object creativeCount) {
            this.creativeCount = creativeCount;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setDouyinPlayCnt(Object douyinPlayCnt) {
            this.douyinPlayCnt = douyinPlayCnt;
        }

        public void setFindDate(Object findDate) {
            this.findDate = findDate;
        }

        public void setHongguoFollowed(Object hongguoFollowed) {
            this.hongguoFollowed = hongguoFollowed;
        }

        public void setHongguoHot(Object hongguoHot) {
            this.hongguoHot = hongguoHot;
        }

        public void setIsSea(Object isSea) {
            this.isSea = isSea;
        }

        public void setKuaishouPlayCnt(Object kuaishouPlayCnt) {
            this.kuaishouPlayCnt = kuaishouPlayCnt;
        }

        public void setMaterialCount(Object materialCount) {
            this.materialCount = materialCount;
        }

        public void setMaterialList(Object materialList) {
            this.materialList = materialList;
        }

        public void setPlayletId(Integer playletId) {
            this.playletId = playletId;
        }

        public void setPlayletName(String playletName) {
            this.playletName = playletName;
        }

        public void setPlayletTags(Object playletTags) {
            this.playletTags = playletTags;
        }

        public void setPlayletType(Object playletType) {
            this.playletType = playletType;
        }

        public void setProductCount(Object productCount) {
            this.productCount = productCount;
        }

        public void setReleaseDay(Object releaseDay) {
            this.releaseDay = releaseDay;
        }

        public void setReleaseEndDate(Object releaseEndDate) {
            this.releaseEndDate = releaseEndDate;
        }

        public void setReleaseStartDate(Object releaseStartDate) {
            this.releaseStartDate = releaseStartDate;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public void setTopRank(Object topRank) {
            this.topRank = topRank;
        }

        public void setTotalConsumeNum(Object totalConsumeNum) {
            this.totalConsumeNum = totalConsumeNum;
        }
    }
}

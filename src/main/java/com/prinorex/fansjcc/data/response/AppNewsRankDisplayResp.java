/*
 * Groups four top-three rankings: groups, female celebrities, male celebrities and playlets. Each
 * list holds a small nested item type, and the two celebrity lists share StarlightTop3DTO. Nothing
 * here caps a list at three entries or sorts it, so order and length are whatever was set.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class AppNewsRankDisplayResp {

    /**
     * Any of the four lists is null if never set. The getters return the stored reference as is,
     * so a caller that changes the returned list changes this object's list too.
     */
    private List<AssemblyTop3DTO> assemblyTop3;

    private List<StarlightTop3DTO> femaleStarlightTop3;

    private List<StarlightTop3DTO> maleStarlightTop3;

    private List<PlayletTop3DTO> playletTop3;

    public List<AssemblyTop3DTO> getAssemblyTop3() {
        return assemblyTop3;
    }

    public List<StarlightTop3DTO> getFemaleStarlightTop3() {
        return femaleStarlightTop3;
    }

    public List<StarlightTop3DTO> getMaleStarlightTop3() {
        return maleStarlightTop3;
    }

    public List<PlayletTop3DTO> getPlayletTop3() {
        return playletTop3;
    }

    public void setAssemblyTop3(List<AssemblyTop3DTO> assemblyTop3) {
        this.assemblyTop3 = assemblyTop3;
    }

    public void setFemaleStarlightTop3(List<StarlightTop3DTO> femaleStarlightTop3) {
        this.femaleStarlightTop3 = femaleStarlightTop3;
    }

    public void setMaleStarlightTop3(List<StarlightTop3DTO> maleStarlightTop3) {
        this.maleStarlightTop3 = maleStarlightTop3;
    }

    public void setPlayletTop3(List<PlayletTop3DTO> playletTop3) {
        this.playletTop3 = playletTop3;
    }

    public static class AssemblyTop3DTO {

        /**
         * groupId is an Integer here, while ActorScrapbookPageItem keeps its groupId as a Long.
         */
        private Integer groupId;

        private String groupLogo;

        private String groupName;

        public Integer getGroupId() {
            return groupId;
        }

        public String getGroupLogo() {
            return groupLogo;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setGroupLogo(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    public static class PlayletTop3DTO {

        private String coverOss;

        /**
         * playletId is an Integer here, whereas ActorShortDramasResponse stores its playlet id as
         * a String.
         */
        private Integer playletId;

        private String playletName;

        public String getCoverOss() {
            return coverOss;
        }

        public Integer getPlayletId() {
            return playletId;
        }

        public String getPlayletName() {
            return playletName;
        }

        public void setCoverOss(String coverOss) {
            this.coverOss = coverOss;
        }

        public void setPlayletId(Integer playletId) {
            this.playletId = playletId;
        }

        public void setPlayletName(String playletName) {
            this.playletName = playletName;
        }
    }

    public static class StarlightTop3DTO {

        private String celebrityAvatar;

        private String celebrityId;

        private String celebrityName;

        /**
         * realData starts as true on construction, so an item counts as real unless
         * setRealData(false) is called. As a primitive boolean it can never be null, and a reader
         * that skips the constructor would leave it false instead.
         */
        private boolean realData = true;

        public String getCelebrityAvatar() {
            return celebrityAvatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCelebrityName() {
            return celebrityName;
        }

        public boolean isRealData() {
            return realData;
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

        public void setRealData(boolean realData) {
            this.realData = realData;
        }
    }

}

/*
 * Splits an actor's medals into two lists, wall medals and other medals, each with its own nested
 * element type. The outer class only stores and returns the two lists. The two nested types have
 * identical fields and accessors. Because they are separate classes, moving a medal between the
 * lists means copying it field by field into the other type.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ActorMedalWallResponse {
    /**
     * Either list can be null when unset, and the getters return the stored list itself rather
     * than a copy.
     */
    private List<OtherMedalVOsDTO> otherMedalVOs;
    private List<WallMedalVOsDTO> wallMedalVOs;

    public List<OtherMedalVOsDTO> getOtherMedalVOs() {
        return otherMedalVOs;
    }

    public List<WallMedalVOsDTO> getWallMedalVOs() {
        return wallMedalVOs;
    }

    public void setOtherMedalVOs(List<OtherMedalVOsDTO> otherMedalVOs) {
        this.otherMedalVOs = otherMedalVOs;
    }

    public void setWallMedalVOs(List<WallMedalVOsDTO> wallMedalVOs) {
        this.wallMedalVOs = wallMedalVOs;
    }

    /**
     * Medals kept apart from the wall list. It has the same shape as WallMedalVOsDTO but is not
     * assignable to it.
     */
    public static class OtherMedalVOsDTO {
        private String createTime;
        private String description;
        /**
         * honorType and medalType are free Strings. Nothing here restricts them to known values.
         */
        private String honorType;
        /**
         * Boxed Integer id, so it is null when unset. Compare ids with equals, since == on Integer
         * objects compares identity outside the small cached range.
         */
        private Integer id;
        private String medalImageUrl;
        private String medalName;
        private String medalType;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getHonorType() {
            return honorType;
        }

        public Integer getId() {
            return id;
        }

        public String getMedalImageUrl() {
            return medalImageUrl;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMedalType() {
            return medalType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHonorType(String honorType) {
            this.honorType = honorType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setMedalType(String medalType) {
            this.medalType = medalType;
        }
    }

    /**
     * Medals shown on the wall. Its fields mirror OtherMedalVOsDTO exactly, so a change to one
     * type's fields usually has to be repeated in the other.
     */
    public static class WallMedalVOsDTO {
        private String createTime;
        private String description;
        private String honorType;
        private Integer id;
        private String medalImageUrl;
        private String medalName;
        private String medalType;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getHonorType() {
            return honorType;
        }

        public Integer getId() {
            return id;
        }

        public String getMedalImageUrl() {
            return medalImageUrl;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMedalType() {
            return medalType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHonorType(String honorType) {
            this.honorType = honorType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMedalImageUrl(String medalImageUrl) {
            this.medalImageUrl = medalImageUrl;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setMedalType(String medalType) {
            this.medalType = medalType;
        }
    }
}

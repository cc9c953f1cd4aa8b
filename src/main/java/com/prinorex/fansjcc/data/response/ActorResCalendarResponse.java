/*
 * Holds one month of an actor's resource calendar: the celebrity's name and avatar, the month
 * label, a list of days with cover images, per-type resource counts, a total, and flags saying
 * whether earlier or later months can be shown. The outer class and both nested day and type-count
 * classes are plain holders. None of them computes or checks anything.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ActorResCalendarResponse {
    private String celebrityAvatar;
    private String celebrityId;
    private String celebrityName;
    private String currentMonth;
    /**
     * Holds whatever days the response carried. Nothing here pads the list to a full month or
     * sorts it by date.
     */
    private List<DaysDTO> days;
    /**
     * Boolean wrappers. isShowNext and isShowPrev return null when unset, and unboxing that null
     * throws NullPointerException.
     */
    private Boolean showNext;
    private Boolean showPrev;
    /**
     * Stored independently of typeCounts. Nothing here checks that it equals the sum of the
     * per-type counts.
     */
    private Integer totalCount;
    private List<TypeCountsDTO> typeCounts;

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public List<DaysDTO> getDays() {
        return days;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<TypeCountsDTO> getTypeCounts() {
        return typeCounts;
    }

    public Boolean isShowNext() {
        return showNext;
    }

    public Boolean isShowPrev() {
        return showPrev;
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

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setDays(List<DaysDTO> days) {
        this.days = days;
    }

    public void setShowNext(Boolean showNext) {
        this.showNext = showNext;
    }

    public void setShowPrev(Boolean showPrev) {
        this.showPrev = showPrev;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTypeCounts(List<TypeCountsDTO> typeCounts) {
        this.typeCounts = typeCounts;
    }

    /**
     * One calendar cell. date and day are both Strings and are never parsed here, and
     * coverMaterialUrl may be null for a day without material.
     */
    public static class DaysDTO {
        private String coverMaterialUrl;
        private String date;
        private String day;
        private Boolean today;

        public String getCoverMaterialUrl() {
            return coverMaterialUrl;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        /**
         * Returns the wrapper, so a day with no today value gives null rather than false.
         */
        public Boolean isToday() {
            return today;
        }

        public void setCoverMaterialUrl(String coverMaterialUrl) {
            this.coverMaterialUrl = coverMaterialUrl;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setToday(Boolean today) {
            this.today = today;
        }
    }

    /**
     * One resource category with its count. resourceType is a numeric code, and resourceTypeName
     * is its label as sent.
     */
    public static class TypeCountsDTO {
        /**
         * The count is a String, so it must be parsed before use as a number.
         */
        private String resourceCount;
        private Integer resourceType;
        private String resourceTypeName;

        public String getResourceCount() {
            return resourceCount;
        }

        public Integer getResourceType() {
            return resourceType;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }

        public void setResourceCount(String resourceCount) {
            this.resourceCount = resourceCount;
        }

        public void setResourceType(Integer resourceType) {
            this.resourceType = resourceType;
        }

        public void setResourceTypeName(String resourceTypeName) {
            this.resourceTypeName = resourceTypeName;
        }
    }
}

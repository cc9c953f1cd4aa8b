/*
 * Pairs a poster template string with a list of ranked entries. The nested entry type holds each
 * entry's identity and counts, and the outer type only stores and returns the list it is given.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GenerateMonthRankPosterResp {
    private String posterTemplate;
    /**
     * Starts null, and its order is whatever the setter received, since nothing here sorts it.
     */
    private List<TopActorsDTO> topActors;

    public String getPosterTemplate() {
        return posterTemplate;
    }

    public List<TopActorsDTO> getTopActors() {
        return topActors;
    }

    public void setPosterTemplate(String posterTemplate) {
        this.posterTemplate = posterTemplate;
    }

    public void setTopActors(List<TopActorsDTO> topActors) {
        this.topActors = topActors;
    }

    /**
     * Static nested, so entries can be built without an outer instance. Every field is a String,
     * including the counts, so sorting or summing them needs parsing first; a plain string compare
     * would put "10" before "9".
     */
    public static class TopActorsDTO {
        private String celebrityId;
        private String celebrityNickname;
        private String celebrityAvatar;
        private String monthCount;
        private String totalStarlights;
        private String monthMedalCount;

        public String getCelebrityAvatar() {
            return celebrityAvatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCelebrityNickname() {
            return celebrityNickname;
        }

        public String getMonthCount() {
            return monthCount;
        }

        public String getMonthMedalCount() {
            return monthMedalCount;
        }

        public String getTotalStarlights() {
            return totalStarlights;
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

        public void setMonthCount(String monthCount) {
            this.monthCount = monthCount;
        }

        public void setMonthMedalCount(String monthMedalCount) {
            this.monthMedalCount = monthMedalCount;
        }

        public void setTotalStarlights(String totalStarlights) {
            this.totalStarlights = totalStarlights;
        }
    }
}

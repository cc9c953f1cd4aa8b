/*
 * Carries the result of one room poll as plain holders: the outer object pairs a Long offset with
 * four parts, each typed by a nested class. No method here assigns the fields of the outer class,
 * ActorHealthDTO, RankDTO or MessageDTO, so they are filled from outside these methods, and any
 * field that is never filled reads as null. Only StarLightMessage and RankListDTO expose setters,
 * so entries of those two types can be changed by callers after they arrive.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

/**
 * One poll of a star-rally (gathering) room: the actor's health, the delivery rank, the star-light log and the
 * system messages since offset.
 */
public class StarRallyPollResponse {

    /**
     * Boxed Long, so when absent it is null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long offset;
    private ActorHealthDTO actorHealth;
    private RankDTO rank;
    /**
     * Null rather than an empty list when the poll carried no log, so callers must null-check
     * before iterating.
     */
    private List<StarLightMessage> logs;
    private List<MessageDTO> messages;

    public Long getOffset() {
        return offset;
    }

    public ActorHealthDTO getActorHealth() {
        return actorHealth;
    }

    public RankDTO getRank() {
        return rank;
    }

    public List<StarLightMessage> getLogs() {
        return logs;
    }

    public List<MessageDTO> getMessages() {
        return messages;
    }

    /**
     * Most counts and gaps arrive as Strings for display; only starGap and healthSnapshot are
     * Longs that can be compared or used in arithmetic directly.
     */
    public static class ActorHealthDTO {

        private String actorName;
        private String avatar;
        private String opponentName;
        private String monthCount;
        private String starCount;
        private Long starGap;
        private Long healthSnapshot;
        private String starHealthSnapshot;
        private String starlightRankGap;
        private String starlightRankNumStr;

        public String getActorName() {
            return actorName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOpponentName() {
            return opponentName;
        }

        public String getMonthCount() {
            return monthCount;
        }

        public String getStarCount() {
            return starCount;
        }

        public Long getStarGap() {
            return starGap;
        }

        public Long getHealthSnapshot() {
            return healthSnapshot;
        }

        public String getStarHealthSnapshot() {
            return starHealthSnapshot;
        }

        public String getStarlightRankGap() {
            return starlightRankGap;
        }

        public String getStarlightRankNumStr() {
            return starlightRankNumStr;
        }
    }

    public static class RankDTO {

        /**
         * Has a getter but no setter, so this list can be read but not replaced through this
         * class.
         */
        private List<RankListDTO> rankList;

        public List<RankListDTO> getRankList() {
            return rankList;
        }

        /**
         * Only avatar has a getter; userId and nickName can be set but cannot be read back through
         * this class.
         */
        public static class RankListDTO {

            private String userId;
            private String nickName;
            private String avatar;

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /** A star-light gift shown floating in the room; the enter/exit durations are set on the client. */
    public static class StarLightMessage {

        private String messageId;
        private String nickName;
        private String avatar;
        /**
         * Boxed Integer code whose values are not defined here; null when absent.
         */
        private Integer role;
        private Integer starCount;
        /**
         * Both durations stay null until their setters run, so any code that unboxes them must run
         * after the client has set them.
         */
        private Integer animEnterDuration;
        private Integer animExitDuration;

        public String getMessageId() {
            return messageId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getRole() {
            return role;
        }

        public Integer getStarCount() {
            return starCount;
        }

        public Integer getAnimEnterDuration() {
            return animEnterDuration;
        }

        public void setAnimEnterDuration(Integer animEnterDuration) {
            this.animEnterDuration = animEnterDuration;
        }

        public Integer getAnimExitDuration() {
            return animExitDuration;
        }

        public void setAnimExitDuration(Integer animExitDuration) {
            this.animExitDuration = animExitDuration;
        }
    }

    /**
     * sourceType is an Integer code that this class leaves undefined, so each caller decides how
     * to treat each value, including null.
     */
    public static class MessageDTO {

        private String content;
        private Integer sourceType;

        public String getContent() {
            return content;
        }

        public Integer getSourceType() {
            return sourceType;
        }
    }
}

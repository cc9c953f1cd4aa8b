/*
 * Carries a group id, star count, role, timestamp and group activity id for sending star light.
 * Every field is held as a String, including the count and the timestamp, so nothing here parses
 * or range-checks them.
 */
package com.prinorex.fansjcc.data.request;

/**
 * Only the implicit no-argument constructor exists, so all fields stay null until their setters
 * run.
 */
public class SendStarLightRequest {
        private String groupId;
        private String starCount;
        private String role;
        private String timestamp;
        private String groupActivityId;

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getRole() {
            return role;
        }

        public String getStarCount() {
            return starCount;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setGroupActivityId(String groupActivityId) {
            this.groupActivityId = groupActivityId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

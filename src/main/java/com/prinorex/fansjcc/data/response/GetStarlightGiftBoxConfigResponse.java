/*
 * Holds the starlight gift box configuration as a list of continuous rules plus one default rule.
 * Each rule carries the same four settings: maxStarlight, minDays, recoverSpeed and startingDays.
 * The two rule types differ in typing: ContinuousRuleDTO keeps all four as Integer, while
 * DefaultRuleDTO keeps minDays and startingDays as Object.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetStarlightGiftBoxConfigResponse {

    /**
     * May be null or empty; the list keeps whatever order was set and is never sorted by minDays
     * or startingDays.
     */
    private List<ContinuousRuleDTO> continuousRule;
    private DefaultRuleDTO defaultRule;

    public List<ContinuousRuleDTO> getContinuousRule() {
        return continuousRule;
    }
    public DefaultRuleDTO getDefaultRule() {
        return defaultRule;
    }
    public void setContinuousRule(List<ContinuousRuleDTO> continuousRule) {
        this.continuousRule = continuousRule;
    }
    public void setDefaultRule(DefaultRuleDTO defaultRule) {
        this.defaultRule = defaultRule;
    }

    /**
     * minDays and startingDays are Object here, so a caller must check their runtime type before
     * treating them as numbers, unlike the Integer fields of ContinuousRuleDTO.
     */
    public static class DefaultRuleDTO {
        private Integer maxStarlight;
        private Object minDays;
        private Integer recoverSpeed;
        private Object startingDays;

        public Integer getMaxStarlight() {
            return maxStarlight;
        }
        public Object getMinDays() {
            return minDays;
        }
        public Integer getRecoverSpeed() {
            return recoverSpeed;
        }
        public Object getStartingDays() {
            return startingDays;
        }
        public void setMaxStarlight(Integer maxStarlight) {
            this.maxStarlight = maxStarlight;
        }
        public void setMinDays(Object minDays) {
            this.minDays = minDays;
        }
        public void setRecoverSpeed(Integer recoverSpeed) {
            this.recoverSpeed = recoverSpeed;
        }
        public void setStartingDays(Object startingDays) {
            this.startingDays = startingDays;
        }
    }

    /**
     * All four settings are Integer and each may be null, so unboxing one into an int throws
     * NullPointerException when it was never set.
     */
    public static class ContinuousRuleDTO {
        private Integer maxStarlight;
        private Integer minDays;
        private Integer recoverSpeed;
        private Integer startingDays;
        public Integer getMaxStarlight() {
            return maxStarlight;
        }
        public Integer getMinDays() {
            return minDays;
        }
        public Integer getRecoverSpeed() {
            return recoverSpeed;
        }
        public Integer getStartingDays() {
            return startingDays;
        }
        public void setMaxStarlight(Integer maxStarlight) {
            this.maxStarlight = maxStarlight;
        }
        public void setMinDays(Integer minDays) {
            this.minDays = minDays;
        }
        public void setRecoverSpeed(Integer recoverSpeed) {
            this.recoverSpeed = recoverSpeed;
        }
        public void setStartingDays(Integer startingDays) {
            this.startingDays = startingDays;
        }
    }
}

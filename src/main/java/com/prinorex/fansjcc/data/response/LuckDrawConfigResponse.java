/*
 * Holds a draw configuration: a list of named entries, each pointing to a ProbabilityDTO with one
 * string per card kind, plus a list of rule text lines. Nothing is parsed or checked. Probability
 * strings must be converted by the caller, and either list may be null or empty.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class LuckDrawConfigResponse {
    private List<ProbabilitiesDTO> probabilities;
    private List<String> rule;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<ProbabilitiesDTO> getProbabilities() {
        return this.probabilities;
    }

    public List<String> getRule() {
        return this.rule;
    }

    public void setProbabilities(List<ProbabilitiesDTO> probabilities) {
        this.probabilities = probabilities;
    }

    public void setRule(List<String> rule) {
        this.rule = rule;
    }

    /**
     * Static nested, so instances can be created on their own without an enclosing
     * LuckDrawConfigResponse.
     */
    public static class ProbabilitiesDTO {
        private String name;
        private ProbabilityDTO probability;

        /**
         * The three values are Strings, so "0.5" and "50%" are both accepted. Comparing or summing
         * them needs parsing, and nothing checks that entries add up to any total.
         */
        public static class ProbabilityDTO {
            private String monthCard;
            private String seasonCard;
            private String yearCard;

            public String getMonthCard() {
                return this.monthCard;
            }

            public String getSeasonCard() {
                return this.seasonCard;
            }

            public String getYearCard() {
                return this.yearCard;
            }

            public void setMonthCard(String monthCard) {
                this.monthCard = monthCard;
            }

            public void setSeasonCard(String seasonCard) {
                this.seasonCard = seasonCard;
            }

            public void setYearCard(String yearCard) {
                this.yearCard = yearCard;
            }
        }

        public String getName() {
            return this.name;
        }

        public ProbabilityDTO getProbability() {
            return this.probability;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProbability(ProbabilityDTO probability) {
            this.probability = probability;
        }
    }
}

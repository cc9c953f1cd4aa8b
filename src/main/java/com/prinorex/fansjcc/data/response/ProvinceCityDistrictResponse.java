package com.prinorex.fansjcc.data.response;

import java.util.List;

/** A province with its cities and their districts. */
public class ProvinceCityDistrictResponse {

    private String name;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public List<Children> getChildren() {
        return children;
    }

    /** A city, or a district of a city. */
    public static class Children {

        private String name;
        private List<Children> children;

        public String getName() {
            return name;
        }

        public List<Children> getChildren() {
            return children;
        }
    }
}

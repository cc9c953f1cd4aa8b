/*
 * A recursive node: each level holds children of the same type, so one object can hold a whole
 * province, city and venue tree.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

/** A level of the exchange address tree (province, city, venue). */
public class ExchangeResourceAddressResponse {

    private Long id;
    private String name;
    private String levelName;
    /**
     * No default value, so it stays null unless set or filled from JSON; check before descending.
     */
    private List<ExchangeResourceAddressResponse> children;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<ExchangeResourceAddressResponse> getChildren() {
        return children;
    }

    public void setChildren(List<ExchangeResourceAddressResponse> children) {
        this.children = children;
    }
}

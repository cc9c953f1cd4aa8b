/*
 * Serializable, mutable arguments for a home page: user and celebrity ids, with an optional
 * product id or tab index chosen by which constructor is used.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class HomePageParams implements Serializable {
    private String userId;
    private String celebrityId;
    /**
     * ProductId and tab are boxed and start null, and each constructor fills at most one of them.
     */
    private Long productId;
    private Integer tab;

    public HomePageParams(String userId, String celebrityId) {
        this.userId = userId;
        this.celebrityId = celebrityId;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Long getProductId() {
        return productId;
    }

    public Integer getTab() {
        return tab;
    }

    public String getUserId() {
        return userId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Takes a primitive int, so once a tab is set it cannot be cleared back to null through this
     * setter.
     */
    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public HomePageParams(String userId, String celebrityId, Long productId) {
        this.userId = userId;
        this.celebrityId = celebrityId;
        this.productId = productId;
    }

    /**
     * Java picks between this and the Long overload by argument type: an int or Integer fills tab,
     * while a Long or a null literal fills productId.
     */
    public HomePageParams(String userId, String celebrityId, int tab) {
        this.userId = userId;
        this.celebrityId = celebrityId;
        this.tab = tab;
    }
}

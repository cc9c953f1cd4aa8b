/*
 * Holds an account's overview counts and the details of its shop as a plain mutable bean with no
 * logic.
 */
package com.prinorex.fansjcc.data.response;

public class OwnerOverViewResponse {

    /**
     * followerCount : 粉丝数量
     * paidOrderCount24h : 前24小时支付成功订单数量
     */

    private String followerCount;
    /**
     * hasShop is a Boolean wrapper, so isHasShop returns null when the value was never set.
     * Unboxing that null to a boolean throws a NullPointerException.
     */
    private Boolean hasShop;
    /**
     * Like followerCount, this count is stored as a string, so it must be parsed before any
     * arithmetic.
     */
    private String paidOrderCount24h;
    /**
     * shopId is a nullable Integer, unlike the counts above, which are strings.
     */
    private Integer shopId;
    private String shopLogo;
    private String shopName;

    public String getFollowerCount() {
        return followerCount;
    }

    public String getPaidOrderCount24h() {
        return paidOrderCount24h;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public Boolean isHasShop() {
        return hasShop;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public void setHasShop(Boolean hasShop) {
        this.hasShop = hasShop;
    }

    public void setPaidOrderCount24h(String paidOrderCount24h) {
        this.paidOrderCount24h = paidOrderCount24h;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

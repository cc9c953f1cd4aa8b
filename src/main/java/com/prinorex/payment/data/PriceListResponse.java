/*
 * Serializable data object for one membership plan offer, with a plain getter and setter for each
 * field and no conversion or validation. All numeric fields are boxed, so any value never set
 * stays null, and callers must check it before unboxing. The only derived value is
 * isShowAutoPayAgreement, which looks at whether the first-time price and validity months are
 * present.
 */
package com.prinorex.payment.data;

import java.io.Serializable;

/**
 * 会员套餐信息
 */
public class PriceListResponse implements Serializable {

    //创建时间
    private String createTime;
    //会员详情说明
    private String description;
    //更新时间
    private String updateTime;

    // ID
    private Integer id;
    // 会员类型
    private Integer membershipType;
    // 套餐名称
    private String title;
    // 套餐价格
    private Integer price;

    // 首次会员价
    private Integer firstPrice;
    // 有效期
    private Integer validityMonths;
    // 自动续费标记
    private Integer isAutoRenew;

    // 星光值加价
    private Double starlightMarkUp;
    //赠送的星光值
    private Integer giveStarlight;

    // 折扣价
    private Integer discountPrice;
    // 原价
    private Integer originalPrice;
    // 折扣率
    private Double discountRate;

    // 首次订阅的 plan_id
    private String planId;

    /**
     * Times are kept as the strings supplied; nothing here parses them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Unboxing a null rate or price, for example by assigning it to a double or int, throws
     * NullPointerException.
     */
    public Double getDiscountRate() {
        return discountRate;
    }

    public Integer getFirstPrice() {
        return firstPrice;
    }

    public Integer getGiveStarlight() {
        return giveStarlight;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Auto-renew is stored as an Integer flag, not a boolean, and this class gives no meaning to
     * its values.
     */
    public Integer getIsAutoRenew() {
        return isAutoRenew;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public String getPlanId() {
        return planId;
    }

    public Integer getPrice() {
        return price;
    }

    public Double getStarlightMarkUp() {
        return starlightMarkUp;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getValidityMonths() {
        return validityMonths;
    }

    /**
     * True only when both firstPrice and validityMonths are non-null. Their values are not
     * checked, so firstPrice 0 with validityMonths 0 still gives true, while firstPrice 1800 with
     * validityMonths null gives false.
     */
    public boolean isShowAutoPayAgreement(){
        return getFirstPrice()!=null&& getValidityMonths()!=null;
    }

    /**
     * Setters assign the given value as is, including null, which clears the field.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public void setFirstPrice(Integer firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setGiveStarlight(Integer giveStarlight) {
        this.giveStarlight = giveStarlight;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAutoRenew(Integer isAutoRenew) {
        this.isAutoRenew = isAutoRenew;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * Starlight mark-up and discount rate are Double while prices are Integer; nothing in this
     * class combines them.
     */
    public void setStarlightMarkUp(Double starlightMarkUp) {
        this.starlightMarkUp = starlightMarkUp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidityMonths(Integer validityMonths) {
        this.validityMonths = validityMonths;
    }
}

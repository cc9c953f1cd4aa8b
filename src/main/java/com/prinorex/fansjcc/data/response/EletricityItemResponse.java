/*
 * Describes one catalog item: text and images, two prices, sale and status codes, stock and
 * several Long time values, including serverTime. No method links these fields, so callers must
 * work out from them whether a price reduction is still running or the item is offline.
 */
package com.prinorex.fansjcc.data.response;

public class EletricityItemResponse {

    /**
     * createPowerGenerationCampaignOfflineTime and powerGenerationCampaignOfflineTime are separate
     * Long fields, and setting one never changes the other.
     */
    private Long createPowerGenerationCampaignOfflineTime;
    private Integer fansLevel;    // 需要达到的粉丝等级
    private Long id;    // 商品id
    /**
     * isOnSale is an Integer code, not a Boolean. Its setter takes a parameter named onSale and
     * assigns the field directly.
     */
    private Integer isOnSale;    // 是否在售
    private String offlineMsg;    // 下架文案
    /**
     * originalPriceDkp and priceDkp are both stored as given. No discount is computed here, and
     * neither value is checked to be the larger.
     */
    private Long originalPriceDkp;    // 原商品兑换星点
    private Long powerGenerationCampaignOfflineTime;
    private Long priceDkp;    // 需要的荣耀值
    /**
     * priceReductionEndTime and serverTime are both Long, so a caller can compare them directly
     * when both use the same unit; either may be null.
     */
    private Long priceReductionEndTime;    // 打折截止时间
    private String productDesc;    // 商品描述
    private String productImage;    // 商品主图
    /**
     * Typed as Object, unlike the String productImage, so its shape is not fixed here and readers
     * must check its runtime type before casting.
     */
    private Object productImages;    // 商品详情图列表
    private String productName;    // 商品名称
    private Integer productStatus;    // 商品状态
    private String productThumbnail;    // 商品缩略图
    private Long serverTime;    // 系统当前时间
    /**
     * stock is a String, so a numeric test such as "stock is greater than zero" needs parsing
     * first.
     */
    private String stock;    // 剩余资源
    private Long supportPowerOfflineTime;    // 支持电量下架时间

    public Long getCreatePowerGenerationCampaignOfflineTime() {
        return createPowerGenerationCampaignOfflineTime;
    }

    public Integer getFansLevel() {
        return fansLevel;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsOnSale() {
        return isOnSale;
    }

    public String getOfflineMsg() {
        return offlineMsg;
    }

    public Long getOriginalPriceDkp() {
        return originalPriceDkp;
    }

    public Long getPowerGenerationCampaignOfflineTime() {
        return powerGenerationCampaignOfflineTime;
    }

    public Long getPriceDkp() {
        return priceDkp;
    }

    public Long getPriceReductionEndTime() {
        return priceReductionEndTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductImage() {
        return productImage;
    }

    public Object getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductStatus() {
        return productStatus;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public String getStock() {
        return stock;
    }

    public Long getSupportPowerOfflineTime() {
        return supportPowerOfflineTime;
    }

    public void setCreatePowerGenerationCampaignOfflineTime(Long createPowerGenerationCampaignOfflineTime) {
        this.createPowerGenerationCampaignOfflineTime = createPowerGenerationCampaignOfflineTime;
    }

    public void setFansLevel(Integer fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOnSale(Integer onSale) {
        isOnSale = onSale;
    }

    public void setOfflineMsg(String offlineMsg) {
        this.offlineMsg = offlineMsg;
    }

    public void setOriginalPriceDkp(Long originalPriceDkp) {
        this.originalPriceDkp = originalPriceDkp;
    }

    public void setPowerGenerationCampaignOfflineTime(Long powerGenerationCampaignOfflineTime) {
        this.powerGenerationCampaignOfflineTime = powerGenerationCampaignOfflineTime;
    }

    public void setPriceDkp(Long priceDkp) {
        this.priceDkp = priceDkp;
    }

    public void setPriceReductionEndTime(Long priceReductionEndTime) {
        this.priceReductionEndTime = priceReductionEndTime;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductImages(Object productImages) {
        this.productImages = productImages;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductStatus(Integer productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSupportPowerOfflineTime(Long supportPowerOfflineTime) {
        this.supportPowerOfflineTime = supportPowerOfflineTime;
    }
}

/*
 * Holds the details of one product as a plain data object: names, images, description, prices,
 * stock, sale flag, fan level and exchange window, plus three lists of campaigns. Each campaign is
 * a nested CampaignsDTO, which in turn holds a list of PlayletCastListDTO entries for its cast. No
 * method computes anything: each getter returns the stored value or reference, and each setter
 * replaces it, so a field never set stays null.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

/**
 * Unlike PostItemResponse, this class does not implement Serializable, so passing an instance to
 * Java object serialization throws NotSerializableException. CampaignsDTO and PlayletCastListDTO
 * would also need the interface for a serialized product to include its campaigns.
 */
public class ProductDetailResponse {

    /**
     * The three campaign lists share the CampaignsDTO type. Nothing here links or deduplicates
     * them, so the same campaign data can sit in more than one list.
     */
    private List<CampaignsDTO> allAchievementCampaigns;
    private List<CampaignsDTO> allUnderwayCampaigns;

    private String categoryKey;

    // 发货时间
    private String deliveryTime;

    // 兑换的结束时间
    private String exchangeEndTime;

    // 兑换的开始时间
    private String exchangeStartTime;

    // 粉丝等级
    private Integer fansLevel;

    /**
     * Long wrapper: null until set, and unboxing a null into a long throws NullPointerException.
     */
    private Long id;
    /**
     * An Integer flag, not a Boolean, so callers compare it with a number, and it is null when
     * absent.
     */
    private Integer isOnSale;

    /**
     * Both prices are Long, so they carry no fractional part. A difference such as 500 against 400
     * is a plain subtraction giving 100, once both are checked for null.
     */
    private Long originalPriceDkp;
    private Long priceDkp;
    private String productDesc;
    private String productImage;
    /**
     * Declared Object, unlike the String productImage, so callers must test the runtime type
     * before casting.
     */
    private Object productImages;
    private String productName;
    private String productThumbnail;
    private List<CampaignsDTO> recommendCampaigns;
    /**
     * Stock is text, not a number, so arithmetic needs parsing first, and parsing null or
     * non-numeric text throws NumberFormatException.
     */
    private String stock;

    /**
     * Returns the stored list itself, not a copy; it may be null, and changes made to it show in
     * this response.
     */
    public List<CampaignsDTO> getAllAchievementCampaigns() {
        return allAchievementCampaigns;
    }

    public List<CampaignsDTO> getAllUnderwayCampaigns() {
        return allUnderwayCampaigns;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getExchangeEndTime() {
        return exchangeEndTime;
    }

    public String getExchangeStartTime() {
        return exchangeStartTime;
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

    public Long getOriginalPriceDkp() {
        return originalPriceDkp;
    }

    public Long getPriceDkp() {
        return priceDkp;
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

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public List<CampaignsDTO> getRecommendCampaigns() {
        return recommendCampaigns;
    }

    public String getStock() {
        return stock;
    }

    public void setAllAchievementCampaigns(List<CampaignsDTO> allAchievementCampaigns) {
        this.allAchievementCampaigns = allAchievementCampaigns;
    }

    public void setAllUnderwayCampaigns(List<CampaignsDTO> allUnderwayCampaigns) {
        this.allUnderwayCampaigns = allUnderwayCampaigns;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setExchangeEndTime(String exchangeEndTime) {
        this.exchangeEndTime = exchangeEndTime;
    }

    public void setExchangeStartTime(String exchangeStartTime) {
        this.exchangeStartTime = exchangeStartTime;
    }

    public void setFansLevel(Integer fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOnSale(Integer isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setOriginalPriceDkp(Long originalPriceDkp) {
        this.originalPriceDkp = originalPriceDkp;
    }

    public void setPriceDkp(Long priceDkp) {
        this.priceDkp = priceDkp;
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

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setRecommendCampaigns(List<CampaignsDTO> recommendCampaigns) {
        this.recommendCampaigns = recommendCampaigns;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * One campaign attached to the product. Its time fields are Long, while the product's own
     * exchange and delivery times are String, so comparing them needs a conversion.
     */
    public static class CampaignsDTO {

        private Long achievementTime;
        /**
         * Kept apart from currentDkp and targetDkp. Nothing here derives one value from the
         * others, so they can disagree when set independently.
         */
        private Integer assistanceProgress;
        private String campaignName;
        private String celebrityName;
        private String coverOss;
        private Long createTime;
        private Long currentDkp;
        private String fansGroupImage;
        private String fansGroupLeaderAvatarUrl;
        private String fansGroupLeaderUserId;
        private String fansGroupLeaderUserName;
        private Long generationVoucherId;
        private String groupName;
        private Long id;
        private Long lastSupportTime;
        private Long onlineTime;
        /**
         * Null until setPlayletCastList is called; nothing in this class creates an empty list.
         */
        private List<PlayletCastListDTO> playletCastList;
        private Long playletId;
        private String playletName;
        private Integer rating;
        private String resourceName;
        /**
         * Long, while status and rating are Integer, so code that switches on these values must
         * match each wrapper type.
         */
        private Long resourceType;
        private Integer status;
        private Long targetDkp;

        public Long getAchievementTime() {
            return achievementTime;
        }

        public Integer getAssistanceProgress() {
            return assistanceProgress;
        }

        public String getCampaignName() {
            return campaignName;
        }

        public String getCelebrityName() {
            return celebrityName;
        }

        public String getCoverOss() {
            return coverOss;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getCurrentDkp() {
            return currentDkp;
        }

        public String getFansGroupImage() {
            return fansGroupImage;
        }

        public String getFansGroupLeaderAvatarUrl() {
            return fansGroupLeaderAvatarUrl;
        }

        public String getFansGroupLeaderUserId() {
            return fansGroupLeaderUserId;
        }

        public String getFansGroupLeaderUserName() {
            return fansGroupLeaderUserName;
        }

        public Long getGenerationVoucherId() {
            return generationVoucherId;
        }

        public String getGroupName() {
            return groupName;
        }

        public Long getId() {
            return id;
        }

        public Long getLastSupportTime() {
            return lastSupportTime;
        }

        public Long getOnlineTime() {
            return onlineTime;
        }

        /**
         * Returns the stored list itself; changes made to it show in this campaign.
         */
        public List<PlayletCastListDTO> getPlayletCastList() {
            return playletCastList;
        }

        public Long getPlayletId() {
            return playletId;
        }

        public String getPlayletName() {
            return playletName;
        }

        public Integer getRating() {
            return rating;
        }

        public String getResourceName() {
            return resourceName;
        }

        public Long getResourceType() {
            return resourceType;
        }

        public Integer getStatus() {
            return status;
        }

        public Long getTargetDkp() {
            return targetDkp;
        }

        public void setAchievementTime(Long achievementTime) {
            this.achievementTime = achievementTime;
        }

        public void setAssistanceProgress(Integer assistanceProgress) {
            this.assistanceProgress = assistanceProgress;
        }

        public void setCampaignName(String campaignName) {
            this.campaignName = campaignName;
        }

        public void setCelebrityName(String celebrityName) {
            this.celebrityName = celebrityName;
        }

        public void setCoverOss(String coverOss) {
            this.coverOss = coverOss;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCurrentDkp(Long currentDkp) {
            this.currentDkp = currentDkp;
        }

        public void setFansGroupImage(String fansGroupImage) {
            this.fansGroupImage = fansGroupImage;
        }

        public void setFansGroupLeaderAvatarUrl(String fansGroupLeaderAvatarUrl) {
            this.fansGroupLeaderAvatarUrl = fansGroupLeaderAvatarUrl;
        }

        public void setFansGroupLeaderUserId(String fansGroupLeaderUserId) {
            this.fansGroupLeaderUserId = fansGroupLeaderUserId;
        }

        public void setFansGroupLeaderUserName(String fansGroupLeaderUserName) {
            this.fansGroupLeaderUserName = fansGroupLeaderUserName;
        }

        public void setGenerationVoucherId(Long generationVoucherId) {
            this.generationVoucherId = generationVoucherId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLastSupportTime(Long lastSupportTime) {
            this.lastSupportTime = lastSupportTime;
        }

        public void setOnlineTime(Long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setPlayletCastList(List<PlayletCastListDTO> playletCastList) {
            this.playletCastList = playletCastList;
        }

        public void setPlayletId(Long playletId) {
            this.playletId = playletId;
        }

        public void setPlayletName(String playletName) {
            this.playletName = playletName;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceType(Long resourceType) {
            this.resourceType = resourceType;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTargetDkp(Long targetDkp) {
            this.targetDkp = targetDkp;
        }

        /**
         * One cast member of a campaign. Because it is nested twice, outside code names it
         * ProductDetailResponse.CampaignsDTO.PlayletCastListDTO. All four fields are String,
         * including celebrityId.
         */
        public static class PlayletCastListDTO {
            private String avatar;
            private String celebrityId;
            private String celebrityName;
            private String roleName;

            public String getAvatar() {
                return avatar;
            }

            public String getCelebrityId() {
                return celebrityId;
            }

            public String getCelebrityName() {
                return celebrityName;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCelebrityId(String celebrityId) {
                this.celebrityId = celebrityId;
            }

            public void setCelebrityName(String celebrityName) {
                this.celebrityName = celebrityName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }
    }
}

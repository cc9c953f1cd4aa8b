/*
 * Carries the details of one voucher as two nested records: a delivery record and the voucher
 * record itself, each a plain set of fields with getters and setters. The outer object only holds
 * references to the two nested objects. Nothing links their fields, so a delivery's voucherCode
 * and the voucher's code can differ, and no code here checks them. No method validates, converts
 * or copies anything, every field starts as null, and any order of setter calls gives the same
 * final state.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetVoucherDetailResponse {

    /**
     * Null until setResourceDelivery is called. getResourceDelivery then returns the very object
     * passed in, so changes made through either reference are seen by both.
     */
    private ResourceDeliveryDTO resourceDelivery;
    /**
     * Like resourceDelivery, this is null by default and is shared by reference with whoever set
     * it.
     */
    private VoucherDTO voucher;

    public ResourceDeliveryDTO getResourceDelivery() {
        return resourceDelivery;
    }

    public VoucherDTO getVoucher() {
        return voucher;
    }

    public void setResourceDelivery(ResourceDeliveryDTO resourceDelivery) {
        this.resourceDelivery = resourceDelivery;
    }

    public void setVoucher(VoucherDTO voucher) {
        this.voucher = voucher;
    }

    /**
     * Static nested class, so it can be built on its own with new
     * GetVoucherDetailResponse.ResourceDeliveryDTO() without an outer instance. All fields use
     * wrapper types, so an absent value is null rather than 0 or false.
     */
    public static class ResourceDeliveryDTO {
        private String adminUserId;
        private Integer campaignId;
        /**
         * Typed Object, unlike the String categoryKey in VoucherDTO, so it can hold any value.
         * Callers must test its type with instanceof before casting, or a ClassCastException
         * follows.
         */
        private Object categoryKey;
        /**
         * Kept alongside the celebrityIds string. Nothing in this class derives one from the other
         * or keeps them in step, so they can disagree.
         */
        private List<CelebritiesDTO> celebrities;
        private String celebrityIds;
        /**
         * The date and time fields here are plain Strings, stored exactly as set. No parsing or
         * format check happens, so an empty or malformed string is kept as is.
         */
        private String deliveryDate;
        private String deliveryEndDate;
        private String deliveryName;
        private String deliveryStartDate;
        /**
         * This is a Long while id below is an Integer. Assigning one to the other needs an
         * explicit conversion, and a Long above Integer.MAX_VALUE (2147483647) would not fit.
         */
        private Long generationVoucherId;
        private Integer id;
        private String materialDeliveryEndTime;
        private String materialUrl;
        private Integer productId;
        private Integer resourcePointId;
        private String resourcePointName;
        private String resourceUrl;
        /**
         * A Long number with no unit or conversion applied here, unlike the String date fields
         * above.
         */
        private Long reviewSuccessTime;
        private Integer status;
        /**
         * Long here but String in VoucherDTO, so Long.valueOf(42).equals("42") is false. Compare
         * user ids across the two classes only after converting one side.
         */
        private Long userId;
        private String voucherCode;
        private String voucherName;
        /**
         * voucherTypeName is a separate field. Setting voucherType does not update it, and the two
         * can disagree.
         */
        private Integer voucherType;
        private String voucherTypeName;

        public String getAdminUserId() {
            return adminUserId;
        }

        public Integer getCampaignId() {
            return campaignId;
        }

        public Object getCategoryKey() {
            return categoryKey;
        }

        /**
         * Returns the list reference as stored, not a copy, so adding or removing entries through
         * it changes this object's list. Null if never set.
         */
        public List<CelebritiesDTO> getCelebrities() {
            return celebrities;
        }

        public String getCelebrityIds() {
            return celebrityIds;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getDeliveryEndDate() {
            return deliveryEndDate;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryStartDate() {
            return deliveryStartDate;
        }

        public Long getGenerationVoucherId() {
            return generationVoucherId;
        }

        public Integer getId() {
            return id;
        }

        public String getMaterialDeliveryEndTime() {
            return materialDeliveryEndTime;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getResourcePointId() {
            return resourcePointId;
        }

        public String getResourcePointName() {
            return resourcePointName;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public Long getReviewSuccessTime() {
            return reviewSuccessTime;
        }

        /**
         * Unboxing a null status, as in int s = getStatus(), throws NullPointerException, so check
         * for null first. The same holds for every Integer and Long getter in this class.
         */
        public Integer getStatus() {
            return status;
        }

        public Long getUserId() {
            return userId;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public Integer getVoucherType() {
            return voucherType;
        }

        public String getVoucherTypeName() {
            return voucherTypeName;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }

        public void setCampaignId(Integer campaignId) {
            this.campaignId = campaignId;
        }

        public void setCategoryKey(Object categoryKey) {
            this.categoryKey = categoryKey;
        }

        /**
         * Stores the list as given without copying, so later changes to the caller's list show
         * through getCelebrities.
         */
        public void setCelebrities(List<CelebritiesDTO> celebrities) {
            this.celebrities = celebrities;
        }

        public void setCelebrityIds(String celebrityIds) {
            this.celebrityIds = celebrityIds;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setDeliveryEndDate(String deliveryEndDate) {
            this.deliveryEndDate = deliveryEndDate;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public void setDeliveryStartDate(String deliveryStartDate) {
            this.deliveryStartDate = deliveryStartDate;
        }

        public void setGenerationVoucherId(Long generationVoucherId) {
            this.generationVoucherId = generationVoucherId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMaterialDeliveryEndTime(String materialDeliveryEndTime) {
            this.materialDeliveryEndTime = materialDeliveryEndTime;
        }

        public void setMaterialUrl(String materialUrl) {
            this.materialUrl = materialUrl;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setResourcePointId(Integer resourcePointId) {
            this.resourcePointId = resourcePointId;
        }

        public void setResourcePointName(String resourcePointName) {
            this.resourcePointName = resourcePointName;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setReviewSuccessTime(Long reviewSuccessTime) {
            this.reviewSuccessTime = reviewSuccessTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public void setVoucherType(Integer voucherType) {
            this.voucherType = voucherType;
        }

        public void setVoucherTypeName(String voucherTypeName) {
            this.voucherTypeName = voucherTypeName;
        }

        /**
         * One entry of the celebrities list, holding an id and a name as Strings. Both are null
         * until set.
         */
        public static class CelebritiesDTO {
            private String celebrityId;
            private String celebrityName;

            public String getCelebrityId() {
                return celebrityId;
            }

            public String getCelebrityName() {
                return celebrityName;
            }

            public void setCelebrityId(String celebrityId) {
                this.celebrityId = celebrityId;
            }

            public void setCelebrityName(String celebrityName) {
                this.celebrityName = celebrityName;
            }
        }
    }

    /**
     * The voucher record itself. Its times are Long numbers while ResourceDeliveryDTO keeps its
     * dates as Strings, so values from the two are not directly comparable.
     */
    public static class VoucherDTO {
        private String categoryKey;
        private String code;
        private Long createTime;
        private Integer deliveryId;
        private Integer deliveryStatus;
        private Long endTime;
        private Long exchangeTime;
        private Long id;
        /**
         * endTime and invalidTime are separate fields, and nothing here orders them or checks one
         * against the other.
         */
        private Long invalidTime;
        /**
         * Boxed Boolean, so it has three states: true, false, and null when unset.
         */
        private Boolean isCreateUser;
        private String resourceName;
        private Integer resourceType;
        private Integer status;
        private Integer type;
        private String userId;
        private String voucherName;

        public String getCategoryKey() {
            return categoryKey;
        }

        public String getCode() {
            return code;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Integer getDeliveryId() {
            return deliveryId;
        }

        public Integer getDeliveryStatus() {
            return deliveryStatus;
        }

        public Long getEndTime() {
            return endTime;
        }

        public Long getExchangeTime() {
            return exchangeTime;
        }

        public Long getId() {
            return id;
        }

        public Long getInvalidTime() {
            return invalidTime;
        }

        public String getResourceName() {
            return resourceName;
        }

        public Integer getResourceType() {
            return resourceType;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getVoucherName() {
            return voucherName;
        }

        /**
         * Returns the boxed value. Using it in an if condition when it is null throws
         * NullPointerException, so test with Boolean.TRUE.equals(isIsCreateUser()) where null must
         * count as false.
         */
        public Boolean isIsCreateUser() {
            return isCreateUser;
        }

        public void setCategoryKey(String categoryKey) {
            this.categoryKey = categoryKey;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDeliveryId(Integer deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setDeliveryStatus(Integer deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setExchangeTime(Long exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setInvalidTime(Long invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setIsCreateUser(Boolean isCreateUser) {
            this.isCreateUser = isCreateUser;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceType(Integer resourceType) {
            this.resourceType = resourceType;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }
    }
}

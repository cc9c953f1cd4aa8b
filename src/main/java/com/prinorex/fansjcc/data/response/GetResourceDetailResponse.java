/*
 * Holds the fields of one resource detail reply, each reached through a plain getter and setter
 * pair, plus two nested holder types for progress entries and celebrity name pairs. Nothing here
 * validates fields or links them to each other when they are set. The only derived value is
 * getVoucher, which copies a subset of the voucher fields into a fresh
 * GetVoucherDetailResponse.VoucherDTO on every call. Callers that already work with that DTO can
 * read this reply through it, but changes made to the returned object never flow back into this
 * instance.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetResourceDetailResponse {

    /**
     * Copied into the DTO id by getVoucher, so changing it after a call does not update a DTO that
     * was already returned.
     */
    private Long voucherId;
    private String voucherName;
    private String voucherTypeName;
    /**
     * Kept apart from voucherStatus: getVoucher fills the DTO status from voucherStatus, so a
     * value set here reaches callers only through getStatus.
     */
    private Integer status;
    private Integer deliveryStatus;
    /**
     * acquireTime and availableTime become the DTO createTime and endTime in getVoucher; like the
     * other Long time fields here, they stay null until set.
     */
    private Long acquireTime;
    private Long availableTime;
    private Long exchangeTime;
    private Long invalidTime;
    private String voucherCode;
    private Long resourcePointId;
    private String resourcePointName;
    private Long reviewSuccessTime;
    private String deliveryDate;
    private String categoryKey;
    private String remark;
    private Boolean canUpdateMaterial;
    private Boolean canUpdateDelivery;
    /**
     * The only field with a starting value, so getMaterialDeliveryEndTime returns 0 rather than
     * null on a fresh instance; setMaterialDeliveryEndTime(null) still stores null.
     */
    private Long materialDeliveryEndTime = 0L;
    private String materialUrl;
    private Long serverTime;
    private Long deliveredTime;
    private Integer voucherStatus;
    private Integer voucherType;
    /**
     * Typed as Object, so it keeps whatever value is assigned, and a caller must check the runtime
     * type before casting it.
     */
    private Object celebrityIds;
    /**
     * May be null or empty; each entry is a CelebrityNamesDTO that keeps both the id and the name
     * as strings.
     */
    private List<CelebrityNamesDTO> celebrityNames;
    private Long deliveryId;
    private String deliveryName;
    private String deliveryStartDate;
    private String deliveryEndDate;
    /**
     * Holds ProgressListDTO entries in whatever order they were set; nothing here sorts them by
     * operateTime.
     */
    private List<ProgressListDTO> progressList;

    public Long getAcquireTime() {
        return acquireTime;
    }

    public Long getAvailableTime() {
        return availableTime;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public Object getCelebrityIds() {
        return celebrityIds;
    }

    public List<CelebrityNamesDTO> getCelebrityNames() {
        return celebrityNames;
    }

    public Long getDeliveredTime() {
        return deliveredTime;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public Long getExchangeTime() {
        return exchangeTime;
    }

    public Long getInvalidTime() {
        return invalidTime;
    }

    /**
     * Returns 0 for a fresh instance because of the field initializer, but returns null after
     * setMaterialDeliveryEndTime(null).
     */
    public Long getMaterialDeliveryEndTime() {
        return materialDeliveryEndTime;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public List<ProgressListDTO> getProgressList() {
        return progressList;
    }

    public String getRemark() {
        return remark;
    }

    public Long getResourcePointId() {
        return resourcePointId;
    }

    public String getResourcePointName() {
        return resourcePointName;
    }

    public Long getReviewSuccessTime() {
        return reviewSuccessTime;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Builds a new VoucherDTO on each call and copies ten fields into it one by one, so a field
     * added to this class reaches the DTO only once a matching line is added below. Some mappings
     * change the name: voucherTypeName goes to resourceName, voucherStatus to status, acquireTime
     * to createTime, availableTime to endTime and voucherCode to code. For example, voucherId 7
     * and voucherStatus 2 yield a DTO with id 7 and status 2, whatever the status field holds.
     * Null fields pass through as null.
     */
    public GetVoucherDetailResponse.VoucherDTO getVoucher() {
        GetVoucherDetailResponse.VoucherDTO voucherDTO = new GetVoucherDetailResponse.VoucherDTO();
        voucherDTO.setId(voucherId);
        voucherDTO.setVoucherName(voucherName);
        voucherDTO.setResourceName(voucherTypeName);
        // voucherStatus, not status, feeds the DTO status field.
        voucherDTO.setStatus(voucherStatus);
        voucherDTO.setDeliveryStatus(deliveryStatus);
        voucherDTO.setCreateTime(acquireTime);
        voucherDTO.setEndTime(availableTime);
        voucherDTO.setExchangeTime(exchangeTime);
        voucherDTO.setInvalidTime(invalidTime);
        voucherDTO.setCode(voucherCode);
        return voucherDTO;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public Integer getVoucherStatus() {
        return voucherStatus;
    }

    public Integer getVoucherType() {
        return voucherType;
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }

    /**
     * Returns the boxed value, which is null until set; using it directly in an if condition
     * unboxes it and throws NullPointerException when it is null.
     */
    public Boolean isCanUpdateDelivery() {
        return canUpdateDelivery;
    }

    /**
     * Same null rule as isCanUpdateDelivery: a Boolean that is null until set.
     */
    public Boolean isCanUpdateMaterial() {
        return canUpdateMaterial;
    }

    public void setAcquireTime(Long acquireTime) {
        this.acquireTime = acquireTime;
    }

    public void setAvailableTime(Long availableTime) {
        this.availableTime = availableTime;
    }

    public void setCanUpdateDelivery(Boolean canUpdateDelivery) {
        this.canUpdateDelivery = canUpdateDelivery;
    }

    public void setCanUpdateMaterial(Boolean canUpdateMaterial) {
        this.canUpdateMaterial = canUpdateMaterial;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setCelebrityIds(Object celebrityIds) {
        this.celebrityIds = celebrityIds;
    }

    public void setCelebrityNames(List<CelebrityNamesDTO> celebrityNames) {
        this.celebrityNames = celebrityNames;
    }

    public void setDeliveredTime(Long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setExchangeTime(Long exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setInvalidTime(Long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setMaterialDeliveryEndTime(Long materialDeliveryEndTime) {
        this.materialDeliveryEndTime = materialDeliveryEndTime;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setProgressList(List<ProgressListDTO> progressList) {
        this.progressList = progressList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourcePointId(Long resourcePointId) {
        this.resourcePointId = resourcePointId;
    }

    public void setResourcePointName(String resourcePointName) {
        this.resourcePointName = resourcePointName;
    }

    public void setReviewSuccessTime(Long reviewSuccessTime) {
        this.reviewSuccessTime = reviewSuccessTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public void setVoucherStatus(Integer voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherType(Integer voucherType) {
        this.voucherType = voucherType;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = voucherTypeName;
    }

    /**
     * One entry of progressList: a numeric operateType beside a text operateTypeDesc, a Long
     * operateTime, and remark, failReason and resourceUrl strings that stay null unless set.
     */
    public static class ProgressListDTO {

        private Integer operateType;
        private Long operateTime;
        private String operateTypeDesc;
        private String remark;
        private String failReason;
        private String resourceUrl;

        public String getFailReason() {
            return failReason;
        }

        public Long getOperateTime() {
            return operateTime;
        }

        public Integer getOperateType() {
            return operateType;
        }

        public String getOperateTypeDesc() {
            return operateTypeDesc;
        }

        public String getRemark() {
            return remark;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setOperateTime(Long operateTime) {
            this.operateTime = operateTime;
        }

        public void setOperateType(Integer operateType) {
            this.operateType = operateType;
        }

        public void setOperateTypeDesc(String operateTypeDesc) {
            this.operateTypeDesc = operateTypeDesc;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }
    }

    /**
     * One element of celebrityNames, keeping both the id and the name as String, even though the
     * outer celebrityIds field is typed Object.
     */
    public static class CelebrityNamesDTO {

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

/*
 * Describes one delivered resource of an actor: its creator, delivery window, material URL,
 * resource point, and resource type code and name. Every member is a direct getter or setter with
 * no checks, defaults or conversions.
 */
package com.prinorex.fansjcc.data.response;

public class ActorResListResponse {
    private String creatorAvatar;
    private String creatorName;
    /**
     * Creator ids are Long while deliveryId and resourcePointId are Integer. Keep the widths
     * distinct when comparing or storing them.
     */
    private Long creatorUserId;
    /**
     * Delivery dates are Strings. Nothing here parses them or checks that the start precedes the
     * end.
     */
    private String deliveryEndDate;
    private Integer deliveryId;
    private String deliveryStartDate;
    /**
     * Returned as stored, with no URL validation. It may be null when unset.
     */
    private String materialUrl;
    private String resourceName;
    private Integer resourcePointId;
    private String resourcePointName;
    /**
     * The same pairing of a numeric code and a display name as
     * ActorResCalendarResponse.TypeCountsDTO, so the codes can be matched between the two.
     */
    private Integer resourceType;
    private String resourceTypeName;

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUserId() {
        return creatorUserId;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getResourceName() {
        return resourceName;
    }

    public Integer getResourcePointId() {
        return resourcePointId;
    }

    public String getResourcePointName() {
        return resourcePointName;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUserId(Long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryId(Integer deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourcePointId(Integer resourcePointId) {
        this.resourcePointId = resourcePointId;
    }

    public void setResourcePointName(String resourcePointName) {
        this.resourcePointName = resourcePointName;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }
}

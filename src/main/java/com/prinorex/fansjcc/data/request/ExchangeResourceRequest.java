/*
 * Describes one exchange: a voucher ID, a resource type, a delivery date kept as a String, the
 * last-level address ID and a list of celebrity IDs. There is only the default constructor, so
 * every field stays null until its setter runs.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class ExchangeResourceRequest {

    /**
     * The setter stores the list reference it is given, so later changes to the caller's list show
     * up here.
     */
    private List<String> celebrityIds;

    private String deliveryDate; // 发货时间

    private Long lowestAddressId; // 选中的最后一级地址 ID

    private Integer resourceType; // 资源类型

    private Long voucherId; // 兑换卡 ID

    public List<String> getCelebrityIds() {
        return celebrityIds;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Long getLowestAddressId() {
        return lowestAddressId;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setCelebrityIds(List<String> celebrityIds) {
        this.celebrityIds = celebrityIds;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setLowestAddressId(Long lowestAddressId) {
        this.lowestAddressId = lowestAddressId;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }
}

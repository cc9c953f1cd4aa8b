/*
 * Links a material URL and a remark to a delivery id. All three fields are final and fixed by the
 * constructor, so changing any value needs a new instance.
 */
package com.prinorex.fansjcc.data.request;

public class UploadMaterialRequest {

    private final Long deliveryId;
    private final String materialUrl;
    private final String remark;

    public UploadMaterialRequest(Long deliveryId, String materialUrl, String remark) {
        this.deliveryId = deliveryId;
        this.materialUrl = materialUrl;
        this.remark = remark;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getRemark() {
        return remark;
    }
}

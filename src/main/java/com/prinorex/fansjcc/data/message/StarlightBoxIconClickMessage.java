/*
 * Bundles a type code, a box id and a snapshot id as boxed Integers to form a message for an H5
 * page. Each value is final and is set in the constructor.
 */
package com.prinorex.fansjcc.data.message;

/**
 * 星光宝箱入口icon点击关闭时，传递给h5的消息
 */
public class StarlightBoxIconClickMessage {
    private final Integer type;
    private final Integer boxId;
    private final Integer snapshotId;

    public StarlightBoxIconClickMessage(Integer type, Integer boxId, Integer snapshotId) {
        this.type = type;
        this.boxId = boxId;
        this.snapshotId = snapshotId;
    }

    public Integer getBoxId() {
        return boxId;
    }

    public Integer getSnapshotId() {
        return snapshotId;
    }

    public Integer getType() {
        return type;
    }
}

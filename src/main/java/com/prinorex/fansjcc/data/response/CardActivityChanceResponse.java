/*
 * Holds draw-chance counts before, after and by how much they changed. Each @SerializedName
 * repeats its field's name, so renaming a Java field keeps the JSON key. This class never checks
 * that after equals before plus the change.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * 抽卡活动次数返回体
 */
public class CardActivityChanceResponse {
    /**
     * Boxed, so an absent count is null rather than 0.
     */
    @SerializedName("afterChance")
    private Integer afterChance;
    @SerializedName("beforeChance")
    private Integer beforeChance;
    @SerializedName("deltaChance")
    private Integer deltaChance;

    public Integer getAfterChance() {
        return afterChance;
    }

    public Integer getBeforeChance() {
        return beforeChance;
    }

    public Integer getDeltaChance() {
        return deltaChance;
    }

    public void setAfterChance(Integer afterChance) {
        this.afterChance = afterChance;
    }

    public void setBeforeChance(Integer beforeChance) {
        this.beforeChance = beforeChance;
    }

    public void setDeltaChance(Integer deltaChance) {
        this.deltaChance = deltaChance;
    }
}

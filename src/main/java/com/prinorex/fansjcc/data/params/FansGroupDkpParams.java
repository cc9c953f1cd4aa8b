/*
 * Arguments for a ranking query: a fixed group id plus an optional rank type.
 */
package com.prinorex.fansjcc.data.params;

/**
 * 贡献值排行参数
 */
public class FansGroupDkpParams {
    private final Long groupId;
    /**
     * 排行类型
     */
    private Integer rankType;

    /**
     * Leaves rankType null; the second constructor boxes its int argument into it.
     */
    public FansGroupDkpParams(Long groupId) {
        this.groupId = groupId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getRankType() {
        return rankType;
    }

    public FansGroupDkpParams(Long groupId, int rankType) {
        this.groupId = groupId;
        this.rankType = rankType;
    }
}

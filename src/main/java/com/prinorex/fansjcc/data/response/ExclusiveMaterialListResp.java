/*
 * Holds a list of material items together with a current count and a maximum count.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ExclusiveMaterialListResp {
    private List<BookMaterialItem> list;
    /**
     * Nothing here checks that currentCount stays at or below maxCount, or that either matches the
     * list size.
     */
    private Integer currentCount;
    private Integer maxCount;

    public Integer getCurrentCount() {
        return currentCount;
    }

    public List<BookMaterialItem> getList() {
        return list;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(Integer currentCount) {
        this.currentCount = currentCount;
    }

    public void setList(List<BookMaterialItem> list) {
        this.list = list;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
}

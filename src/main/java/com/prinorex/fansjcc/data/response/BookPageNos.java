/*
 * Pairs a page number with a page type in two boxed Integer fields, and implements Serializable so
 * instances can go through Java serialization.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;

public class BookPageNos implements Serializable {

    /**
     * Both fields are boxed and stay null until set, so unboxing them unchecked can throw.
     */
    private Integer pageNo;
    private Integer pageType;

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }
}

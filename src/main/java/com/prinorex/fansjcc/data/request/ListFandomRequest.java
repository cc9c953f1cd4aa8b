/*
 * Holds optional filters, a search key and paging for a celebrity list query, and turns them into
 * a key-value map with toHashMap. Every field starts null and is set through the setters.
 * toHashMap then copies only the fields that hold a value, so the map carries just what the caller
 * set.
 */
package com.prinorex.fansjcc.data.request;

import android.text.TextUtils;

import java.util.HashMap;

public class ListFandomRequest {
    private Integer actorType;       //明星类型
    private Integer gender;          //性别
    private Integer isRecent;        //是否查询最近粉过的明星
    private Integer isSearch;        //是否搜索
    private Integer pageId;          //页码
    private Integer pageSize;        //每页条数
    private String searchKey;        //搜索关键词
    private Integer sortType;        //排序方式

    public Integer getActorType() {
        return actorType;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getIsRecent() {
        return isRecent;
    }

    public Integer getIsSearch() {
        return isSearch;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setActorType(Integer actorType) {
        this.actorType = actorType;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setIsRecent(Integer isRecent) {
        this.isRecent = isRecent;
    }

    public void setIsSearch(Integer isSearch) {
        this.isSearch = isSearch;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    /**
     * Builds a new map on each call from the current fields, using the field names as keys, so
     * changing a field later does not alter a map already returned. With only pageId 1 and
     * pageSize 20 set, the result has exactly those two entries.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> req = new HashMap<>();

        if (this.actorType != null) {
            req.put("actorType", actorType);
        }
        if (this.gender != null) {
            req.put("gender", gender);
        }
        if (this.isRecent != null) {
            req.put("isRecent", isRecent);
        }
        if (this.isSearch != null) {
            req.put("isSearch", isSearch);
        }
        if (this.pageId != null) {
            req.put("pageId", pageId);
        }
        if (this.pageSize != null) {
            req.put("pageSize", pageSize);
        }
        // searchKey is skipped when it is null and also when it is empty, unlike the Integer
        // fields, which are skipped only when null; an Integer value of 0 is still put.
        if(!TextUtils.isEmpty(this.searchKey)) {
            req.put("searchKey", searchKey);
        }
        if (this.sortType != null) {
            req.put("sortType", sortType);
        }

        return req;
    }


}

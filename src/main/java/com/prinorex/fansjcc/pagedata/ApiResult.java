package com.prinorex.fansjcc.pagedata;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 接口返回结果：{"code", "msg", "data", "pageInfo"}，code 200 为成功。
 * Also carries the list state the screens attach to it (refresh / load-more flags and the refresh
 * layout to finish); those are not part of the JSON.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;
    private PageInfo pageInfo;
    private boolean hasMore;

    private transient boolean refresh;
    /** Set through setLoadMore / setFirstPage, read through isFirstPage: true for a page-1 load. */
    private transient boolean firstPage;
    private transient RefreshLayout refreshLayout;

    public ApiResult() {
    }

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public String message() {
        return msg;
    }

    public String getError() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    public boolean isSuccess() {
        return code == ApiResponse.SUCCESS_CODE;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PageInfo getPage() {
        return pageInfo;
    }

    public PageInfo page() {
        return pageInfo;
    }

    public void setPage(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setLoadMore(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** Ends the pull-to-refresh of the attached layout, if any. */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}

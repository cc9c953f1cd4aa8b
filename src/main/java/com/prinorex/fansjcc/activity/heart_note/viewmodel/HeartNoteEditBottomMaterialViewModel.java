/*
 * Shared paged loader for the material panel tabs. Each subclass names its material type, and
 * loadMaterial requests pages of 20 for the bound book, then publishes a success, error or empty
 * result to materialLiveData. loadedPageId holds the last page that succeeded, so a refresh asks
 * for page 1 and a load-more asks for the page after it. Every published result carries isRefresh
 * through setLoadMore.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 手账底部素材面板的通用 ViewModel。
 * 分页请求统一放在这里，各子类只提供自己的素材类型。
 */
public abstract class HeartNoteEditBottomMaterialViewModel extends BaseViewModel {

    private static final int PAGE_SIZE = 20;

    public final MutableLiveData<ApiResult<List<BookMaterialItem>>> materialLiveData = new MutableLiveData<>();

    @Nullable
    protected Long bookId;
    /**
     * Updated only on success, so a failed load-more retries the same page; after pages 1 and 2
     * succeed it holds 2 and the next load-more asks for 3.
     */
    protected int loadedPageId;

    public void bindBookId(@Nullable Long bookId) {
        this.bookId = bookId;
    }

    public boolean hasBookId() {
        return bookId != null && bookId > 0;
    }

    public void loadMaterial(@Nullable Integer listType, boolean isRefresh) {
        loadMaterial(listType, null, isRefresh);
    }

    public void loadMaterial(@Nullable Integer listType, @Nullable Integer packageType, boolean isRefresh) {
        if (!hasBookId()) {
            // Without a positive book id no request is made; a code-200 result with an empty list
            // is published instead.
            ApiResult<List<BookMaterialItem>> emptyResult = new ApiResult<>(200, "", new ArrayList<>());
            emptyResult.setLoadMore(isRefresh);
            materialLiveData.setValue(emptyResult);
            return;
        }
        final int requestPage = isRefresh ? 1 : loadedPageId + 1;
        Integer typeToUse = listType;
        // When neither type is given the list type defaults to 1; if only packageType is given,
        // listType stays null.
        if (typeToUse == null && packageType == null) {
            typeToUse = 1;
        }
        ApiServices.getUserService()
                .getBookMaterialPage(String.valueOf(bookId), materialType(), typeToUse, packageType, requestPage, PAGE_SIZE)
                .enqueue(new ResultCallBack<List<BookMaterialItem>>() {
                    @Override
                    public void onResult(ApiResult<List<BookMaterialItem>> apiResult) {
                        if (apiResult != null && apiResult.isSuccess()) {
                            loadedPageId = requestPage;
                            apiResult.setLoadMore(isRefresh);
                            materialLiveData.setValue(apiResult);
                        } else {
                            // The failure result always has null data, and a missing response gets
                            // code -1.
                            ApiResult<List<BookMaterialItem>> errorResult = new ApiResult<>(
                                    apiResult != null ? apiResult.getCode() : -1,
                                    apiResult != null ? apiResult.getMessage() : "加载失败",
                                    null
                            );
                            errorResult.setLoadMore(isRefresh);
                            materialLiveData.setValue(errorResult);
                        }
                    }
                });
    }

    /**
     * 不同手账素材页面需要明确区分自己的素材类型。
     */
    public abstract int materialType();
}

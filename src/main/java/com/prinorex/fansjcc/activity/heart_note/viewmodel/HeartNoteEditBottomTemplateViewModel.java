/*
 * Loads the template tab. It calls the shared material-page endpoint with material type 1 and its
 * own copy of the paging rules, turns each BookMaterialItem into a BookTemplateResp, and publishes
 * to getTemplateLiveData instead of the base materialLiveData. It shares loadedPageId with the
 * base class, so a refresh asks for page 1 and a load-more asks for the page after the last
 * success.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.BookTemplateResp;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class HeartNoteEditBottomTemplateViewModel extends HeartNoteEditBottomMaterialViewModel {
    private static final int PAGE_SIZE = 20;

    public MutableLiveData<ApiResult<List<BookTemplateResp>>> getTemplateLiveData = new MutableLiveData<>();

    /**
     * 模板页签走通用素材接口，在这里把结果转换成模板列表。
     */
    public void loadData(@Nullable Integer listType, boolean isRefresh) {
        // Mirrors the base no-book path: an empty code-200 result is published and no request is
        // made.
        if (!hasBookId()) {
            ApiResult<List<BookTemplateResp>> emptyResult = new ApiResult<>(200, "", new ArrayList<>());
            emptyResult.setLoadMore(isRefresh);
            getTemplateLiveData.setValue(emptyResult);
            return;
        }
        final int requestPage = isRefresh ? 1 : loadedPageId + 1;
        // Unlike the base loader, a null list type becomes 0 here, not 1, and the package type is
        // always null.
        int safeListType = listType != null ? listType : 0;
        ApiServices.getUserService()
                .getBookMaterialPage(String.valueOf(bookId), materialType(), safeListType, null, requestPage, PAGE_SIZE)
                .enqueue(new ResultCallBack<List<BookMaterialItem>>() {
                    @Override
                    public void onResult(ApiResult<List<BookMaterialItem>> apiResult) {
                        ApiResult<List<BookTemplateResp>> templateResult;
                        if (apiResult != null && apiResult.isSuccess()) {
                            // Advance the page only on success, so a failed load-more asks for the
                            // same page again.
                            loadedPageId = requestPage;
                            templateResult = new ApiResult<>(
                                    apiResult.getCode(),
                                    apiResult.getMessage(),
                                    toTemplateList(apiResult.getData())
                            );
                            // The converted result is a new object, so the paging info must be
                            // copied over by hand.
                            templateResult.setPage(apiResult.getPage());
                        } else {
                            templateResult = new ApiResult<>(
                                    apiResult != null ? apiResult.getCode() : -1,
                                    apiResult != null ? apiResult.getMessage() : "加载失败",
                                    null
                            );
                        }
                        // Both outcomes get isRefresh as their load-more flag before publishing.
                        templateResult.setLoadMore(isRefresh);
                        getTemplateLiveData.setValue(templateResult);
                    }
                });
    }

    @Override
    public int materialType() {
        return 1;
    }

    private static List<BookTemplateResp> toTemplateList(@Nullable List<BookMaterialItem> materialItems) {
        List<BookTemplateResp> templates = new ArrayList<>();
        // Null data yields an empty list rather than null, so success results always hold a list.
        if (materialItems == null) {
            return templates;
        }
        for (BookMaterialItem item : materialItems) {
            templates.add(BookTemplateResp.fromMaterial(item));
        }
        return templates;
    }
}

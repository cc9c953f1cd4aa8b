/*
 * Sends one aggregated search request for a tab flag and page, and reports the parsed list through
 * SearchCallback. The returned Call lets the caller cancel the request, and a cancelled call
 * reports nothing. flag and isLoadMore are passed back unchanged, so the receiver knows which tab
 * the data is for and whether it is a further page.
 */
package com.prinorex.fansjcc.helper;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.adapter.Call;

import java.util.List;

public final class AggregatedSearchApi {

    public interface SearchCallback {
        void onSearchSuccess(int flag, boolean isLoadMore, List<?> data, PageInfo pageInfo);

        void onSearchFailed(int flag, boolean isLoadMore, String errorMsg);
    }

    public static Call<ApiResult<JsonElement>> searchAggregated(int flag, String keyword, int pageNo, int pageSize, boolean isLoadMore, SearchCallback callback) {
        // A null or empty keyword is sent as "".
        Call<ApiResult<JsonElement>> call = ApiServices.getUserService().searchAggregated(flag, orEmpty(keyword), pageNo, pageSize);

        call.enqueue(new ResultCallBack<JsonElement>() {
            @Override
            public void onResult(ApiResult<JsonElement> result) {
                // Checked before any callback, so a response that lands after cancel() reaches
                // neither onSearchSuccess nor onSearchFailed.
                if (call.isCanceled()) {
                    return;
                }

                if (result != null && result.isSuccess()) {
                    List<?> list = AggregatedResultParser.parseResult(flag, result.getData());
                    callback.onSearchSuccess(flag, isLoadMore, list, result.getPageInfo());
                    return;
                }

                // Both a null result and an unsuccessful one reach onSearchFailed, and errorMsg is
                // null when there is no result at all.
                String errorMsg = result != null ? result.getMessage() : null;
                callback.onSearchFailed(flag, isLoadMore, errorMsg);
            }
        });

        return call;
    }

    public static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}

/*
 * Fetches the whole font list in one unpaged request and publishes the result to
 * getFontInfoLiveData, tagged with the caller's isLoadMore flag.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class HeartNoteEditBottomTextViewModel extends BaseViewModel {
    public MutableLiveData<ApiResult<List<BookFontInfoItem>>> getFontInfoLiveData = new MutableLiveData<>();

    public void loadFontData(boolean isLoadMore) {
        ApiServices.getUserService().getBookFontList().enqueue(new ResultCallBack<List<BookFontInfoItem>>() {
            @Override
            public void onResult(ApiResult<List<BookFontInfoItem>> apiResult) {
                if (apiResult != null) {
                    apiResult.setLoadMore(isLoadMore);
                }
                // A null result is still published, so observers must handle a null value.
                getFontInfoLiveData.setValue(apiResult);
            }
        });
    }
}

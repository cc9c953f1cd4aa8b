/*
 * Passes the caller's group id as the list type to the shared paged loader under material type 3.
 * getMaterialLiveData is the same object as the base materialLiveData.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import com.prinorex.fansjcc.data.response.BookMaterialItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class HeartNoteEditBottomEmjioViewModel extends HeartNoteEditBottomMaterialViewModel {
    public final MutableLiveData<ApiResult<List<BookMaterialItem>>> getMaterialLiveData = materialLiveData;

    public void loadData(Integer groupId, boolean isRefresh) {
        loadMaterial(groupId, isRefresh);
    }

    @Override
    public int materialType() {
        return 3;
    }
}

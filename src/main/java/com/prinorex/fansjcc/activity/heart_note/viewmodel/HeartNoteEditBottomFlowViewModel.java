/*
 * Loads material type 5 through the shared paged loader, sending packageType as the list type.
 * getFlowTextLiveData is the same object as the base materialLiveData.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.BookMaterialItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class HeartNoteEditBottomFlowViewModel extends HeartNoteEditBottomMaterialViewModel {
    public final MutableLiveData<ApiResult<List<BookMaterialItem>>> getFlowTextLiveData = materialLiveData;
    private Integer packageType = 1;

    public void loadData(boolean isRefresh) {
        // setPackageType accepts null, so null falls back here; after setPackageType(null) the
        // request uses list type 1.
        loadMaterial(packageType != null ? packageType : 1, isRefresh);
    }

    @Override
    public int materialType() {
        return 5;
    }

    public void setPackageType(@Nullable Integer packageType) {
        this.packageType = packageType;
    }
}

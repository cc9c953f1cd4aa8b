/*
 * Loads material type 4 through the shared paged loader with no list type and subMaterialType,
 * initially 0, as the package type. getMaterialLiveData is the same object as the base
 * materialLiveData.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import com.prinorex.fansjcc.data.response.BookMaterialItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class HeartNoteEditBottomPaintViewModel extends HeartNoteEditBottomMaterialViewModel {
    public final MutableLiveData<ApiResult<List<BookMaterialItem>>> getMaterialLiveData = materialLiveData;
    private int subMaterialType = 0;

    public int getSubMaterialType() {
        return subMaterialType;
    }

    public void loadData(boolean isRefresh) {
        // The package type is an int here and never null, so the base loader never substitutes
        // list type 1.
        loadMaterial(null, subMaterialType, isRefresh);
    }

    @Override
    public int materialType() {
        return 4;
    }

    public void setSubMaterialType(int subMaterialType) {
        this.subMaterialType = subMaterialType;
    }
}

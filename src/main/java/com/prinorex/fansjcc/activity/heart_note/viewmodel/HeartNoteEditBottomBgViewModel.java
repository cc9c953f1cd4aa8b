/*
 * Serves the background tab: loadData always asks the shared paged loader for list type 0 under
 * material type 2. prependSolidItem builds a new list that starts with one item made from an empty
 * string, followed by the given items.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.BookMaterialItem;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class HeartNoteEditBottomBgViewModel extends HeartNoteEditBottomMaterialViewModel {
    public MutableLiveData<ApiResult<List<BookMaterialItem>>> getBgLiveData = materialLiveData;

    public void loadData(boolean isRefresh) {
        loadMaterial(0, isRefresh);
    }

    @Override
    public int materialType() {
        return 2;
    }

    /**
     * 在列表首位插入一个空素材项。
     */
    public static List<BookMaterialItem> prependSolidItem(@Nullable List<BookMaterialItem> list) {
        List<BookMaterialItem> result = new ArrayList<>();
        // Added even when the input is null, so the result always has at least one entry.
        result.add(new BookMaterialItem(""));
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }
}

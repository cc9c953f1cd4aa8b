/*
 * Turns the data field of an aggregated-search response into a typed list for one tab flag. An
 * object payload is read as GetAggregatedHistoryResponse, which is then asked for the list that
 * matches the flag. An array payload is read directly as a list of that flag's bean type: 1
 * star-light honor, 2 short-drama rank, 3 group DKP item, 4 post item. A null, JSON-null or
 * primitive payload yields an empty list, as does an array payload with any other flag. The Gson
 * instance and the Type constants are built once and shared by every call.
 */
package com.prinorex.fansjcc.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prinorex.fansjcc.data.response.GetAggregatedHistoryResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class AggregatedResultParser {

    public static final Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass captures the full generic List type, which Gson needs
     * because a parameterized List has no class literal.
     */
    public static final Type starLightHonorListType = new TypeToken<List<StarLightHonorResponse>>() {
    }.getType();
    public static final Type shortDramaRankListType = new TypeToken<List<ItemShortDramaRankBean>>() {
    }.getType();
    public static final Type groupDkpListType = new TypeToken<List<GroupDkpItemBean>>() {
    }.getType();
    public static final Type postItemListType = new TypeToken<List<PostItemResponse>>() {
    }.getType();

    public static List<?> parseResult(int flag, JsonElement dataElement) {
        if (dataElement == null || dataElement.isJsonNull()) {
            return Collections.emptyList();
        }
        if (dataElement.isJsonObject()) {
            GetAggregatedHistoryResponse response = gson.fromJson(dataElement, GetAggregatedHistoryResponse.class);
            // A null from Gson falls back to an empty list instead of being dereferenced.
            return response == null ? Collections.emptyList() : response.getResultListByTabFlag(flag);
        }
        if (dataElement.isJsonArray()) {
            return parseByTab(flag, dataElement);
        }
        return Collections.emptyList();
    }

    public static List<?> parseByTab(int flag, JsonElement dataElement) {
        // For example, flag 3 with a JSON array of objects yields a List<GroupDkpItemBean>.
        switch (flag) {
            case 1:
                return gson.fromJson(dataElement, starLightHonorListType);
            case 2:
                return gson.fromJson(dataElement, shortDramaRankListType);
            case 3:
                return gson.fromJson(dataElement, groupDkpListType);
            case 4:
                return gson.fromJson(dataElement, postItemListType);
            default:
                return Collections.emptyList();
        }
    }
}

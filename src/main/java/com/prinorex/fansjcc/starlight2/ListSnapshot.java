/*
 * Holds one page of list data as four typed lists, of which the factories fill at most one, chosen
 * by type, plus paging flags. empty builds a placeholder that carries a key and no data. ofPage
 * wraps a given list, marks the snapshot fromIm and leaves the key null. ListState.toSnapshot
 * passes ofPage a fresh copy, so later adds or clears on the state's lists do not show in the
 * snapshot.
 */
package com.prinorex.fansjcc.starlight2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;

import java.util.Collections;
import java.util.List;

/**
 * 列表快照数据。
 */
public class ListSnapshot {
    public final boolean hasMore;

    /**
     * Only ofPage sets this to true; empty sets it to false.
     */
    public final boolean fromIm;
    public final int type;
    public final PageInfo target;
    @NonNull
    public final List<StarLightHonorResponse> honors;
    @NonNull
    public final List<ItemShortDramaRankBean> shortDramaRanks;
    @NonNull
    public final List<GroupDkpItemBean> dkpItems;
    @NonNull
    public final List<PostItemResponse> posts;

    /**
     * Only empty sets a key; ofPage always leaves it null.
     */
    public final String key;

    /**
     * The lists are stored by reference, so later changes to a passed list show through this
     * snapshot.
     */
    public ListSnapshot(int type, boolean hasMore, boolean fromIm, String key, PageInfo target,
        @NonNull List<StarLightHonorResponse> honors,
        @NonNull List<ItemShortDramaRankBean> shortDramaRanks,
        @NonNull List<GroupDkpItemBean> dkpItems, @NonNull List<PostItemResponse> posts) {
        this.type = type;
        this.hasMore = hasMore;
        this.fromIm = fromIm;
        this.key = key;
        this.target = target;
        this.honors = honors;
        this.shortDramaRanks = shortDramaRanks;
        this.dkpItems = dkpItems;
        this.posts = posts;
    }

    /**
     * Has no target and four lists from Collections.emptyList(), which cannot be modified: adding
     * to them throws UnsupportedOperationException.
     */
    @NonNull
    public static ListSnapshot empty(int type, boolean hasMore, String key) {
        return new ListSnapshot(
                type,
                hasMore,
                false,
                key,
                null,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList()
        );
    }

    /**
     * type selects the slot: 1 honors, 2 short drama ranks, 3 DKP items, 4 posts. For a null list,
     * or any other type such as 0 or 5, all four lists stay empty.
     */
    @NonNull
    public static ListSnapshot ofPage(int type, boolean hasMore, PageInfo target, @Nullable List<?> list) {
        List<StarLightHonorResponse> honors = Collections.emptyList();
        List<ItemShortDramaRankBean> shortDramaRanks = Collections.emptyList();
        List<GroupDkpItemBean> dkpItems = Collections.emptyList();
        List<PostItemResponse> posts = Collections.emptyList();
        if (list != null) {
            switch (type) {
                // The cast is unchecked. If the list's elements do not match the slot, nothing
                // fails here; a ClassCastException comes only when an element is read as the
                // slot's type.
                case 1:
                    //noinspection unchecked
                    honors = (List<StarLightHonorResponse>) list;
                    break;
                case 2:
                    //noinspection unchecked
                    shortDramaRanks = (List<ItemShortDramaRankBean>) list;
                    break;
                case 3:
                    //noinspection unchecked
                    dkpItems = (List<GroupDkpItemBean>) list;
                    break;
                case 4:
                    //noinspection unchecked
                    posts = (List<PostItemResponse>) list;
                    break;
            }
        }
        return new ListSnapshot(type, hasMore, true,null, target, honors, shortDramaRanks, dkpItems, posts);
    }

    @NonNull
    public List<StarLightHonorResponse> getHonors() {
        return honors;
    }

    public String getKey() {
        return key;
    }

    @NonNull
    public List<GroupDkpItemBean> getDkpItems() {
        return dkpItems;
    }

    @NonNull
    public List<ItemShortDramaRankBean> getShortDramaRanks() {
        return shortDramaRanks;
    }

    @NonNull
    public List<PostItemResponse> getPosts() {
        return posts;
    }

    public int getType() {
        return type;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isFromIm() {
        return fromIm;
    }
}

/*
 * Mutable list state that callers fill through the exposed lists, together with paging offset,
 * page size, total count, target and key. The type codes 1, 2 and 3 select the same lists as in
 * ListSnapshot, but any other code selects posts here. toSnapshot copies the selected list into a
 * ListSnapshot so readers get a view that later edits do not change.
 */
package com.prinorex.fansjcc.starlight2;

import androidx.annotation.NonNull;

import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的可变运行时状态。
 *
 * <p>稳定快照通过 {@link #toSnapshot(int)} 转换成 {@link ListSnapshot}。
 */
public class ListState {
    public final List<StarLightHonorResponse> honors = new ArrayList<>();
    public final List<ItemShortDramaRankBean> shortDramaRanks = new ArrayList<>();
    public final List<GroupDkpItemBean> dkpItems = new ArrayList<>();
    public final List<PostItemResponse> posts = new ArrayList<>();

    public int pageOffset;
    public int pageSize;
    public PageInfo target;
    public int count;
    public String key;


    /**
     * Types 1 to 3 clear their own list; every other value, not only 4, clears posts.
     */
    public void clearList(int type) {
        switch (type) {
            case 1:
                honors.clear();
                break;
            case 2:
                shortDramaRanks.clear();
                break;
            case 3:
                dkpItems.clear();
                break;
            default:
                posts.clear();
                break;
        }
    }

    @NonNull
    public List<StarLightHonorResponse> getHonors() {
        return honors;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<GroupDkpItemBean> getDkpItems() {
        return dkpItems;
    }

    public String getKey() {
        return key;
    }

    /**
     * Shallow copy: later adds or clears on this state do not reach the copy, but the element
     * objects are shared.
     */
    public final List<?> copyList(int type) {
        switch (type) {
            case 1:
                return new ArrayList<>(honors);
            case 2:
                return new ArrayList<>(shortDramaRanks);
            case 3:
                return new ArrayList<>(dkpItems);
            default:
                return new ArrayList<>(posts);

        }

    }

    public int getCount() {
        return count;
    }

    public List<ItemShortDramaRankBean> getShortDramaRanks() {
        return shortDramaRanks;
    }

    public List<PostItemResponse> getPosts() {
        return posts;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    /**
     * Needs a non-null stored key equal to the argument and a positive count; for example, key "a"
     * with count 0 gives false.
     */
    public boolean matchesKey(String key) {
        return this.key != null && this.key.equals(key)&&count>0;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTarget(PageInfo target) {
        this.target = target;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    /**
     * 根据当前运行时状态生成一个对外可读的稳定快照。
     */
    public ListSnapshot toSnapshot(int type) {
        // The snapshot always reports hasMore true and fromIm true, with a null key; pageOffset,
        // pageSize and count are not carried over. For a type outside 1 to 4, copyList copies
        // posts, but ofPage stores that copy nowhere, so every list in the snapshot comes out
        // empty.
        return ListSnapshot.ofPage(type, true,target,copyList(type));
    }
}

/*
 * Bundles two string lists with four typed result lists and lets a caller fetch one result list by
 * a numeric tab value. The plain getters return the stored reference, which may be null. The
 * OrEmpty variants turn a null into an immutable empty list, and getResultListByTabFlag routes
 * through those variants, so it never returns null.
 */
package com.prinorex.fansjcc.data.response;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 〈搜索历史/热搜/搜索历史合并下发〉
 *
 */
public class GetAggregatedHistoryResponse {

    private List<String> hotSearchHistory;
    private List<String> searchHistory;
    private List<StarLightHonorResponse> actorList;
    private List<ItemShortDramaRankBean> playletList;
    private List<GroupDkpItemBean> groupList;
    private List<PostItemResponse> postList;

    public GetAggregatedHistoryResponse() {
    }


    public List<String> getHotSearchHistory() {
        return hotSearchHistory;
    }

    public void setHotSearchHistory(List<String> hotSearchHistory) {
        this.hotSearchHistory = hotSearchHistory;
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }

    public List<StarLightHonorResponse> getActorList() {
        return actorList;
    }

    /**
     * Returns the stored list when it is non-null, so changes made through it reach this object.
     * When it is null, returns the shared empty list, which throws UnsupportedOperationException
     * on add.
     */
    public List<StarLightHonorResponse> getActorListOrEmpty() {
        return Objects.isNull(actorList) ? Collections.emptyList() : actorList;
    }

    public void setActorList(List<StarLightHonorResponse> actorList) {
        this.actorList = actorList;
    }

    public List<ItemShortDramaRankBean> getPlayletList() {
        return playletList;
    }

    public List<ItemShortDramaRankBean> getPlayletListOrEmpty() {
        return Objects.isNull(playletList) ? Collections.emptyList() : playletList;
    }

    public void setPlayletList(List<ItemShortDramaRankBean> playletList) {
        this.playletList = playletList;
    }

    public List<GroupDkpItemBean> getGroupList() {
        return groupList;
    }

    public List<GroupDkpItemBean> getGroupListOrEmpty() {
        return Objects.isNull(groupList) ? Collections.emptyList() : groupList;
    }

    public void setGroupList(List<GroupDkpItemBean> groupList) {
        this.groupList = groupList;
    }

    public List<PostItemResponse> getPostList() {
        return postList;
    }

    public List<PostItemResponse> getPostListOrEmpty() {
        return Objects.isNull(postList) ? Collections.emptyList() : postList;
    }

    public void setPostList(List<PostItemResponse> postList) {
        this.postList = postList;
    }

    // Tab flags: 1 actors, 2 playlets, 3 groups, 4 posts
    public List<?> getResultListByTabFlag(int tabFlag) {
        // Returns List<?> because the four branches yield different element types, so a caller
        // must know which tab it asked for before casting elements. For example, tabFlag 2 yields
        // the playlet list, or an empty list if it was never set.
        switch (tabFlag) {
            case 1:
                return getActorListOrEmpty();
            case 2:
                return getPlayletListOrEmpty();
            case 3:
                return getGroupListOrEmpty();
            case 4:
                return getPostListOrEmpty();
            // Any other value, including 0 or negatives, yields an empty list rather than null or
            // an exception.
            default:
                return Collections.emptyList();
        }
    }
}

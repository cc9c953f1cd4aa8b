/*
 * Mutable bean gathering what a post or draft page works with: ids, type codes, title and text,
 * linked celebrity data, a list of OssData entries, three detail strings and optional flash card
 * settings. It has only the implicit no-argument constructor, so every field starts at null or 0
 * and is filled one setter at a time. Nothing ties the fields together or checks them.
 */
package com.prinorex.fansjcc.data.params;

import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;

import java.util.List;

public class PostPageParams {

    /**
     * 帖子id
     */
    private String id;

    /**
     * 帖子类型
     */
    private int postType;

    /**
     * An int with no values defined here, so it reads as 0 when never set, like postType.
     */
    private int draftSource;

    /**
     * 草稿/帖子标题
     */
    private String title;

    /**
     * 草稿/帖子文本内容
     */
    private String content;

    /**
     * 草稿/帖子关联的艺人id
     */
    private String draftCelebrityId;

    /**
     * Holds ListFandomResponse objects rather than id strings, and it is set separately from
     * draftCelebrityId with nothing keeping the two consistent.
     */
    private List<ListFandomResponse> celebrityIdList;
    private List<OssData> ossDataList;

    /**
     * The three detail strings are plain values, and this class neither combines nor checks them.
     */
    private String detailKey;

    private String detailPath;

    private String detailParam;

    /**
     * Null unless setFlashCardParams is called; FlashCardPostParams has no import, so it resolves
     * from this same package.
     */
    private FlashCardPostParams flashCardParams;

    public List<ListFandomResponse> getCelebrityIdList() {
        return celebrityIdList;
    }

    public String getContent() {
        return content;
    }

    public String getDetailKey() {
        return detailKey;
    }

    public String getDetailParam() {
        return detailParam;
    }

    public String getDetailPath() {
        return detailPath;
    }

    public String getDraftCelebrityId() {
        return draftCelebrityId;
    }

    public int getDraftSource() {
        return draftSource;
    }

    public FlashCardPostParams getFlashCardParams() {
        return flashCardParams;
    }

    public String getId() {
        return id;
    }

    public List<OssData> getOssDataList() {
        return ossDataList;
    }

    public int getPostType() {
        return postType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through the getter.
     */
    public void setCelebrityIdList(List<ListFandomResponse> celebrityIdList) {
        this.celebrityIdList = celebrityIdList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailKey(String detailKey) {
        this.detailKey = detailKey;
    }

    public void setDetailParam(String detailParam) {
        this.detailParam = detailParam;
    }

    public void setDetailPath(String detailPath) {
        this.detailPath = detailPath;
    }

    public void setDraftCelebrityId(String draftCelebrityId) {
        this.draftCelebrityId = draftCelebrityId;
    }

    public void setDraftSource(int draftSource) {
        this.draftSource = draftSource;
    }

    public void setFlashCardParams(FlashCardPostParams flashCardParams) {
        this.flashCardParams = flashCardParams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOssDataList(List<OssData> ossDataList) {
        this.ossDataList = ossDataList;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

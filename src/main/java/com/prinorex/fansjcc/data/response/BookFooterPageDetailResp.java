/*
 * Holds the footer page's content: ids, version numbers, canvas size as Doubles, one element id,
 * layer text and colours, and a list of nick names with their colour. copy() produces a new
 * instance with the same scalar values and its own nick name list, so editing the copy's names
 * leaves the original alone. The field initializer and setNickNames both turn a missing list into
 * an empty one.
 */
package com.prinorex.fansjcc.data.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 尾页页内容接口详情
 */
public class BookFooterPageDetailResp {
    private Long bookId;
    /**
     * Canvas size is Double here, whereas BookEnterCreationResp uses Integer, so converting
     * between the two loses any fraction.
     */
    private Double canvasHeight;
    private Double canvasWidth;
    private Integer draftVersion;
    private Long elementId;
    /**
     * Starts as an empty list, and setNickNames replaces null with a new empty list, so callers
     * using this class's methods can iterate without a null check.
     */
    private List<String> nickNames = new ArrayList<>();
    private String layerColor;
    private String layerContentColor;
    private String layerText;
    private String nickNameColor;
    private Integer pageId;
    private Integer pageNo;
    private Integer pageType;
    private Integer publishedVersion;


    /**
     * Copies each field through its setter. The Long, Integer, Double and String values are
     * immutable, so sharing them is harmless, and only the list needs its own instance. For
     * example, if the original holds ["a","b"] and the copy adds "c", the original still has two
     * names.
     */
    public BookFooterPageDetailResp copy() {
        BookFooterPageDetailResp copy = new BookFooterPageDetailResp();
        copy.setBookId(this.bookId);
        copy.setPageId(this.pageId);
        copy.setPageNo(this.pageNo);
        copy.setPageType(this.pageType);
        copy.setDraftVersion(this.draftVersion);
        copy.setPublishedVersion(this.publishedVersion);
        copy.setCanvasWidth(this.canvasWidth);
        copy.setCanvasHeight(this.canvasHeight);
        copy.setElementId(this.elementId);
        copy.setLayerColor(this.layerColor);
        copy.setLayerText(this.layerText);
        copy.setLayerContentColor(this.layerContentColor);
        copy.setNickNameColor(this.nickNameColor);
        // Guards against null anyway, so a copy always gets a non-null list of its own.
        copy.setNickNames(this.nickNames == null ? new ArrayList<>() : new ArrayList<String>(this.nickNames));
        return copy;
    }

    public Long getBookId() {
        return bookId;
    }

    public Double getCanvasHeight() {
        return canvasHeight;
    }

    public Double getCanvasWidth() {
        return canvasWidth;
    }

    public Integer getDraftVersion() {
        return draftVersion;
    }

    public Long getElementId() {
        return elementId;
    }

    public String getLayerColor() {
        return layerColor;
    }

    public String getLayerContentColor() {
        return layerContentColor;
    }

    public String getLayerText() {
        return layerText;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this object.
     */
    public List<String> getNickNames() {
        return nickNames;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageType() {
        return pageType;
    }

    public Integer getPublishedVersion() {
        return publishedVersion;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCanvasHeight(Double canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(Double canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setDraftVersion(Integer draftVersion) {
        this.draftVersion = draftVersion;
    }

    public void setElementId(Long elementId) {
        this.elementId = elementId;
    }

    public void setLayerColor(String layerColor) {
        this.layerColor = layerColor;
    }

    public void setLayerContentColor(String layerContentColor) {
        this.layerContentColor = layerContentColor;
    }

    public void setLayerText(String layerText) {
        this.layerText = layerText;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's later edits show through.
     * Null becomes a fresh empty list.
     */
    public void setNickNames(List<String> nickNames) {
        this.nickNames = nickNames == null ? new ArrayList<>() : nickNames;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public void setPublishedVersion(Integer publishedVersion) {
        this.publishedVersion = publishedVersion;
    }
}

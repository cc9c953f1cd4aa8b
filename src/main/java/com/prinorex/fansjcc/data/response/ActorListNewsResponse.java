/*
 * Holds one entry of an actor news feed: the celebrity, a date and publish time, images, post and
 * interaction counts, a rank, the top fans and a star-light total. A type code distinguishes
 * entries. Every member is a direct getter or setter with no derived values or defaults.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ActorListNewsResponse {
    /**
     * Typed Object, so its structure is not fixed here. Check the runtime type before casting.
     */
    private Object actorInfo;
    private String celebrityId;
    private String date;
    private Integer gender;
    private List<String> imageList;
    /**
     * These counts are Strings, while totalStarlights is an Integer. Arithmetic on them needs
     * parsing first.
     */
    private String interactionCount;
    private String likeCount;
    private String postCount;
    private String postId;
    private String publishTime;
    /**
     * Kept as raw text. Unlike ActorInfoResponse.getRankNum, nothing here strips "+" or parses it
     * into a number.
     */
    private String rank;
    /**
     * Reuses the fan type from FansInteractionResponse, so entries can be handled by the same code
     * that handles that response's fans.
     */
    private List<FansInteractionResponse.Fans> topFans;
    private Integer totalStarlights;
    private Integer type;

    public Object getActorInfo() {
        return actorInfo;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getDate() {
        return date;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * The getters return the stored list itself, so changes a caller makes to it also change this
     * object. The list is null when unset.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public String getInteractionCount() {
        return interactionCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getPostId() {
        return postId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRank() {
        return rank;
    }

    public List<FansInteractionResponse.Fans> getTopFans() {
        return topFans;
    }

    public Integer getTotalStarlights() {
        return totalStarlights;
    }

    public Integer getType() {
        return type;
    }

    public void setActorInfo(Object actorInfo) {
        this.actorInfo = actorInfo;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setInteractionCount(String interactionCount) {
        this.interactionCount = interactionCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTopFans(List<FansInteractionResponse.Fans> topFans) {
        this.topFans = topFans;
    }

    public void setTotalStarlights(Integer totalStarlights) {
        this.totalStarlights = totalStarlights;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

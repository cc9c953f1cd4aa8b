/*
 * Request body for creating a post, or editing a draft when id is set: a title, text with its
 * mention form and mentioned user ids, linked celebrity ids, detail link fields and a list of
 * MediaItem entries. Every field is set through its own setter and starts null, except
 * needImageReview, which starts false. The nested static MediaItem describes one image or video by
 * format, size, MD5 and URL.
 */
package com.prinorex.fansjcc.data.request;

import java.util.List;

public class CreatePostRequest {
    /**
     * Celebrity ids as strings; the list is kept by reference, not copied.
     */
    private List<String> celebrityIdList;
    /**
     * 内容
     */
    private String content;

    /**
     * 消息内容@
     */
    private String contentAt;
    /**
     * 去详情地址参数key
     */
    private String detailKey;
    /**
     * 去详情地址参数值
     */
    private String detailParam;
    /**
     * 去详情的页面地址1：外链 跳转Webview打开，2：APP内部路由跳转
     */
    private String detailPath;

    /**
     * Ids of users mentioned in the content; stays null unless setMentionUserIds is called.
     */
    private List<Long> mentionUserIds;
    /**
     * 如果传id则认为是修改草稿
     */
    private String id;

    /**
     * 媒体列表,至少1个，最多10个
     */
    private List<MediaItem> mediaList;

    /**
     * 标题
     */
    private String title;

    /**
     * 是否需要进行图片审核 注意：仅在媒体类型为图片时生效。当前默认传 false
     */
    private boolean needImageReview;

    public List<String> getCelebrityIdList() {
        return celebrityIdList;
    }

    public String getContent() {
        return content;
    }

    public String getContentAt() {
        return contentAt;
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

    public String getId() {
        return id;
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }

    public List<Long> getMentionUserIds() {
        return mentionUserIds;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Backed by a primitive boolean, so if the setter is never called the request carries false.
     */
    public boolean isNeedImageReview() {
        return needImageReview;
    }

    public void setCelebrityIdList(List<String> celebrityIdList) {
        this.celebrityIdList = celebrityIdList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Nothing copies content into contentAt here, unlike AddCommentRequest's constructor, so each
     * must be set on its own.
     */
    public void setContentAt(String contentAt) {
        this.contentAt = contentAt;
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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the list as given; the one-to-ten item bound in the field comment is not enforced
     * here, so an empty or longer list is kept.
     */
    public void setMediaList(List<MediaItem> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMentionUserIds(List<Long> mentionUserIds) {
        this.mentionUserIds = mentionUserIds;
    }

    public void setNeedImageReview(boolean needImageReview) {
        this.needImageReview = needImageReview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One media entry; width and height are boxed, so they stay null if not set, and mediaType is
     * a string code rather than an int.
     */
    public static class MediaItem {

        /**
         *图片/视频格式
         */
        private String format;

        /**
         * 图片/视频高度
         */
        private Integer height;

        /**
         * 图片/视频MD5值
         */
        private String md5;
        /**
         * 媒体类型 0 图片 1 视频
         */
        private String mediaType;

        /**
         *图片/视频地址
         */
        private String mediaUrl;

        /**
         *图片/视频宽度
         */
        private Integer width;



        public String getFormat() {
            return format;
        }

        public Integer getHeight() {
            return height;
        }

        public String getMd5() {
            return md5;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public Integer getWidth() {
            return width;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        /**
         * Takes the type code as text, so callers pass "0" or "1" as strings, not numbers.
         */
        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }

}

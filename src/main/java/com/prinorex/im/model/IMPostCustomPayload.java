/*
 * Plain field holder for a community-post custom message body; type starts as the post value in
 * both constructors, and the five-argument constructor fills every other field.
 */
package com.prinorex.im.model;

/**
 * 社区帖子自定义消息 JSON。
 */
public class IMPostCustomPayload {

    public String type = IMCustomMsgType.POST;

    public String postId;
    public String title;
    public String coverUrl;
    public String content;
    public String authorName;

    public IMPostCustomPayload() {
    }

    public IMPostCustomPayload(String postId, String title, String coverUrl, String content, String authorName) {
        this.postId = postId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.content = content;
        this.authorName = authorName;
    }
}

/*
 * Pairs a share type code with the ShareContent to share. The type is set in the constructor and
 * the content afterwards; both fields are public and also have accessors.
 */
package com.prinorex.fansjcc.data.local;

import com.prinorex.share.ShareContent;

public class ShareParams {
    public Integer type;

    public ShareContent shareContent;

    public ShareParams(Integer type) {
        this.type = type;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public Integer getType() {
        return type;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

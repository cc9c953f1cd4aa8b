/*
 * Holds the data of one share and is filled through its Builder, whose many alias setters each
 * write one of a few fields. Several getters are aliases too, and the names do not line up:
 * Builder.setScene writes the int platform, while getScene reads the string target.
 * isImageReadyFor and the scenes list let a share panel decide, button by button, whether a choice
 * is allowed and has the image it needs.
 */
package com.prinorex.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What one share sends: the copy, the thumbnail (bitmap or uploaded URL), the web link or
 * mini-program path, the share type (0 mini program, 1 image, 2 webpage), the platform (0 WeChat,
 * 1 Douyin) and the target within it ("0" chat, "1" timeline, "douyin_friend"), plus which share
 * panel buttons the content allows.
 */
public class ShareContent {
    private String title;
    private String description;
    private Bitmap image;
    private String imageUrl;
    private String webpageUrl;
    private String path;
    /**
     * An Integer, so it is null until the builder sets a type, unlike the int platform, which
     * defaults to 0.
     */
    private Integer shareType;
    private int platform;
    private String shareTarget;
    private boolean showDouyin;
    private boolean douyinShare;
    /**
     * Null means the content sets no limit on the panel buttons; the builder stores a copy of the
     * list it is given.
     */
    private List<Integer> scenes;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImage() {
        return image;
    }

    /**
     * getImage, getBitmap and getThumbBitmap all return the same bitmap field.
     */
    public Bitmap getBitmap() {
        return image;
    }

    public Bitmap getThumbBitmap() {
        return image;
    }

    /**
     * Lets the bitmap change after build; it writes the same field as Builder.thumbBitmap and its
     * aliases.
     */
    public void setThumbBitmap(Bitmap bitmap) {
        this.image = bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getLink() {
        return webpageUrl;
    }

    public String getPath() {
        return path;
    }

    public Integer getShareType() {
        return shareType;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Writes the same int as Builder.scene and its aliases.
     */
    public void setShareSource(int platform) {
        this.platform = platform;
    }

    /**
     * Returns the string target set by setShareTarget or Builder.channel, not the int that
     * Builder.setScene writes.
     */
    public String getScene() {
        return shareTarget;
    }

    public String getShareId() {
        return shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    public boolean isDouyinEnabled() {
        return showDouyin;
    }

    /**
     * Writes the same flag as Builder.setShowDouyin, setEnabled and setShowCopyLink.
     */
    public void setPrimaryFlag(boolean showDouyin) {
        this.showDouyin = showDouyin;
    }

    public boolean isDouyinShare() {
        return douyinShare;
    }

    /**
     * The only writer of douyinShare; the Builder has no setter for it, so it stays false until
     * this is called.
     */
    public void setSecondaryFlag(boolean douyinShare) {
        this.douyinShare = douyinShare;
    }

    /** True when the content names the panel buttons it allows (0 friend, 1 timeline, 2 Douyin). */
    public boolean hasPlatformLimit() {
        return scenes != null;
    }

    public boolean isPlatformEnabled(int scene) {
        // With no list set, this is false for every scene, the same as a list that leaves the
        // scene out; hasPlatformLimit tells the two cases apart.
        return scenes != null && scenes.contains(scene);
    }

    public boolean isImageReady() {
        // A recycled bitmap counts as not ready even though the field is set.
        return image != null && !image.isRecycled();
    }

    /** Douyin (2) takes the thumbnail as an uploaded URL; the others take the bitmap. */
    public boolean isImageReadyFor(int scene) {
        // Scene 2 checks only the URL: a bitmap with no URL gives false for 2, and a URL with no
        // bitmap gives false for 0 or 1.
        return scene == 2 ? !TextUtils.isEmpty(imageUrl) : isImageReady();
    }

    public static class Builder {
        /**
         * One instance for the builder's whole life: build returns it directly, so setters called
         * after build change the content already handed out.
         */
        private final ShareContent content = new ShareContent();

        public Builder title(String title) {
            content.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder description(String description) {
            content.description = description;
            return this;
        }

        public Builder setDescription(String description) {
            return description(description);
        }

        public Builder thumbBitmap(Bitmap bitmap) {
            content.image = bitmap;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            return thumbBitmap(bitmap);
        }

        public Builder setThumb(Bitmap bitmap) {
            return thumbBitmap(bitmap);
        }

        public Builder setThumbnail(Bitmap bitmap) {
            return thumbBitmap(bitmap);
        }

        public Builder setImage(Bitmap bitmap) {
            return thumbBitmap(bitmap);
        }

        public Builder imageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            return imageUrl(imageUrl);
        }

        public Builder webUrl(String url) {
            content.webpageUrl = url;
            return this;
        }

        public Builder setWebUrl(String url) {
            return webUrl(url);
        }

        public Builder setUrl(String url) {
            return webUrl(url);
        }

        public Builder path(String path) {
            content.path = path;
            return this;
        }

        public Builder setPath(String path) {
            return path(path);
        }

        public Builder type(int shareType) {
            content.shareType = shareType;
            return this;
        }

        public Builder shareType(int shareType) {
            return type(shareType);
        }

        public Builder setShareType(int shareType) {
            return type(shareType);
        }

        public Builder setType(int shareType) {
            return type(shareType);
        }

        /**
         * Writes platform, as do setScene, setPlatform, setShareAction, setShareMedia and
         * ShareContent.setShareSource.
         */
        public Builder scene(int platform) {
            content.platform = platform;
            return this;
        }

        public Builder setScene(int platform) {
            return scene(platform);
        }

        public Builder setPlatform(int platform) {
            return scene(platform);
        }

        public Builder setShareAction(int platform) {
            return scene(platform);
        }

        public Builder setShareMedia(int platform) {
            return scene(platform);
        }

        /**
         * Writes the string target that getScene and getShareId return, as do shareTarget and
         * setExtra.
         */
        public Builder channel(String shareTarget) {
            content.shareTarget = shareTarget;
            return this;
        }

        public Builder shareTarget(String shareTarget) {
            return channel(shareTarget);
        }

        public Builder setExtra(String shareTarget) {
            return channel(shareTarget);
        }

        public Builder setShowDouyin(boolean showDouyin) {
            content.showDouyin = showDouyin;
            return this;
        }

        /**
         * setEnabled and setShowCopyLink both write the Douyin flag, not any flag of their own.
         */
        public Builder setEnabled(boolean showDouyin) {
            return setShowDouyin(showDouyin);
        }

        public Builder setShowCopyLink(boolean showDouyin) {
            return setShowDouyin(showDouyin);
        }

        public Builder setScenes(List<Integer> scenes) {
            // Copies the list so later changes to the caller's list do not alter the content; null
            // clears the limit.
            content.scenes = scenes == null ? null : new ArrayList<>(scenes);
            return this;
        }

        public ShareContent build() {
            return content;
        }
    }
}

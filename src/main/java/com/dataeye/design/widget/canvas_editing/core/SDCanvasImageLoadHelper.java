/*
 * Loads canvas images through Glide as bitmaps at their full source size, and retries once with
 * lighter options if that fails. Spaces in URLs are percent-encoded, and each URL is wrapped in
 * StableGlideUrl, whose cache key drops the auth_key query parameter so that a re-signed URL hits
 * the same disk cache entry. Both option sets decode ARGB_8888 without hardware bitmaps and cache
 * the decoded resource on disk.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.dataeye.design.utils.SDActivityUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 画布图片加载：网络图用 {@link #loadOriginalInto} 按原尺寸解码加载，
 * 失败时退回 {@link #defaultImageOptions()} 再加载一次。
 */
public final class SDCanvasImageLoadHelper {

    private SDCanvasImageLoadHelper() {
    }

    /** 加载失败时使用的兜底请求配置。 */
    public static RequestOptions defaultImageOptions() {
        // Public entry to the retry options.
        return fallbackImageOptions();
    }

    private static RequestOptions fallbackImageOptions() {
        // Unlike originalImageOptions, there is no size override and no downsample setting, so
        // Glide's default sizing for the target applies.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform();
    }

    /** 画布编辑/预览区图片：按原尺寸解码加载；url 为空时清空图片。 */
    public static void loadOriginalInto(@NonNull ImageView view, @Nullable String url) {
        // Clearing the drawable keeps an empty URL from leaving an earlier image on screen.
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        final String normalizedUrl = normalizeUrl(url);
        // The request is tied to whatever SDActivityUtils.getActivity(view) returns for this view.
        Glide.with(SDActivityUtils.getActivity(view))
                .asBitmap()
                .load(new StableGlideUrl(normalizedUrl))
                .apply(originalImageOptions())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            Target<Bitmap> target,
                            boolean isFirstResource) {
                        // 原尺寸加载失败时，用兜底配置再加载一次；Glide 不允许在回调内发起加载，故投递到主线程。
                        new Handler(Looper.getMainLooper()).post(() -> Glide.with(SDActivityUtils.getActivity(view))
                                .asBitmap()
                                .load(new StableGlideUrl(normalizedUrl))
                                .apply(defaultImageOptions())
                                .into(view));
                        // Returning true marks the failure as handled, so Glide does not pass the
                        // error on to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(
                            Bitmap resource,
                            Object model,
                            Target<Bitmap> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap into the view as usual.
                        return false;
                    }
                })
                .into(view);
    }

    private static String normalizeUrl(String url) {
        // 仅把空格替换为 %20，其余字符保持原样。
        if (url.indexOf(' ') < 0) {
            return url;
        }
        // Example: "a b.png" becomes "a%20b.png".
        return url.replace(" ", "%20");
    }

    private static RequestOptions originalImageOptions() {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. Together with
        // DownsampleStrategy.NONE, this keeps the bitmap at the source pixel size instead of
        // scaling it to the view.
        return ((RequestOptions) new RequestOptions()
                .override(
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE)
                .downsample(DownsampleStrategy.NONE)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .dontTransform();
    }

    /** 去掉 url 中的 auth_key 参数后作为缓存 key，签名变化时仍命中同一缓存。 */
    public static final class StableGlideUrl extends GlideUrl {
        private final String url;

        public StableGlideUrl(String url) {
            super(url);
            this.url = url;
        }

        @Override
        public String getCacheKey() {
            // Example: for "h/p.png?w=1&auth_key=abc&x=2", the '&' before auth_key is the
            // separator and the '&' before x ends the parameter. The key is "h/p.png?w=1&x=2".
            int authStart = url.indexOf("auth_key=");
            if (authStart == -1) {
                return url;
            }
            // lastIndexOf with a start index searches backwards from auth_key. The larger of the
            // two results is the separator nearest to it.
            int separatorStart = Math.max(url.lastIndexOf('?', authStart), url.lastIndexOf('&', authStart));
            if (separatorStart == -1) {
                separatorStart = url.lastIndexOf('&', authStart);
            }
            if (separatorStart == -1) {
                // With no '?' or '&' before auth_key, the full URL is used as the key.
                return url;
            }
            int authEnd = url.indexOf('&', authStart);
            if (authEnd == -1) {
                authEnd = url.length();
            }
            return url.substring(0, separatorStart) + (authEnd < url.length() ? url.substring(authEnd) : "");
        }

        @Override
        public String toString() {
            // Only the cache key is stripped. The request itself still uses the full URL,
            // including auth_key.
            return url;
        }

        @Override
        public URL toURL() throws MalformedURLException {
            return new URL(url);
        }
    }

}

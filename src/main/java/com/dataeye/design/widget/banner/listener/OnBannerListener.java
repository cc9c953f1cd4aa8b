package com.dataeye.design.widget.banner.listener;

/**
 * Click on a banner page: the page's item and its real position.
 */
public interface OnBannerListener<T> extends com.youth.banner.listener.OnBannerListener<T> {
}

package com.dataeye.design.widget.banner.listener;

/** The design library's banner click listener: the youth banner's OnBannerListener (OnBannerClick(data, position)). */
public interface OnBannerListener<T> extends com.youth.banner.listener.OnBannerListener<T> {
}

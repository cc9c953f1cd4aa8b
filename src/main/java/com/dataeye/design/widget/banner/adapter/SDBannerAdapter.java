package com.dataeye.design.widget.banner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The design library's banner adapter: the youth banner's adapter under the name the app's adapters extend. */
public abstract class SDBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {

    public SDBannerAdapter(List<T> datas) {
        super(datas);
    }
}

package com.dataeye.design.widget.banner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner page adapter: subclasses create holders in onCreateHolder and bind one item in onBindView.
 */
public abstract class SDBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {

    public SDBannerAdapter(List<T> datas) {
        super(datas);
    }
}

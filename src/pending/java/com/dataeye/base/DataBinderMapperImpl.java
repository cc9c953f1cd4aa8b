package com.dataeye.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinorex.fansjcc.databinding.BindingMapperBase;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapperBase {

    public final static SparseIntArray layoutTagFlags = new SparseIntArray(0);

    @Override
    public List<BindingMapperBase> getMappers() {
        List<BindingMapperBase> result = new ArrayList<BindingMapperBase>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutTagFlags.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
        if (view != null && view.length != 0 && layoutTagFlags.get(layoutId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

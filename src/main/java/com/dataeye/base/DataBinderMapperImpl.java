/*
 * Supplies the data-binding mapper for this module; no layout here is bound through it, so both
 * getDataBinder overloads return null, getLayoutId returns 0 and convertBrIdToString returns null.
 * collectDependencies names the base-adapters mapper as this module's only dependency.
 */
package com.dataeye.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty map. SparseIntArray.get returns 0 for an absent key, so the tag checks in
     * getDataBinder do nothing while the map stays empty.
     */
    public final static SparseIntArray layoutTagFlags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The null and length checks come before view[0], so an empty or null array skips the tag
        // check instead of throwing.
        if (view != null && view.length != 0 && layoutTagFlags.get(layoutId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout of this module is looked up by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

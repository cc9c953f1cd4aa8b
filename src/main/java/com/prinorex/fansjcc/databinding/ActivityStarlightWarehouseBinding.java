/*
 * Binds the views of layout R.layout.w1, whose root is a ConstraintLayout, to six typed child
 * fields. inflate inflates the layout, optionally attaches it to a parent, then calls bind. bind
 * looks up two LinearLayouts, a RecyclerView, a TitleBarView and two TextViews in a fixed order,
 * and throws on the first that is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityStarlightWarehouseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private; only bind calls it. leftLayout and rightLayout, and likewise countText and
     * emptyText, share a type, so swapping either pair in bind's call would compile yet bind the
     * wrong views.
     */
    private ActivityStarlightWarehouseBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                                              @NonNull RecyclerView itemList, @NonNull TitleBarView titleBar,
                                              @NonNull TextView countText, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.itemList = itemList;
        this.titleBar = titleBar;
        this.countText = countText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStarlightWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarlightWarehouseBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. When attachToParent is true, parent must be
        // non-null, because addView is called on it below.
        View root = inflater.inflate(R.layout.w1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStarlightWarehouseBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this labeled block only when a null check fails; the fully successful
        // path returns from inside it.
        missingId: {
            // Example: if leftLayout is found but R.id.cn yields null, id stays R.id.cn, the four
            // later lookups never run, and the exception names R.id.cn.
            id = R.id.um;
            LinearLayout leftLayout = ViewFinder.findView(rootView, id);
            if (leftLayout != null) {
                id = R.id.cn;
                LinearLayout rightLayout = ViewFinder.findView(rootView, id);
                if (rightLayout != null) {
                    id = R.id.UA;
                    RecyclerView itemList = ViewFinder.findView(rootView, id);
                    if (itemList != null) {
                        // Unlike the other title-bar bindings here, which use R.id.XI, this
                        // layout's title bar is looked up under R.id.cJ.
                        id = R.id.cJ;
                        TitleBarView titleBar = ViewFinder.findView(rootView, id);
                        if (titleBar != null) {
                            id = R.id.qW;
                            TextView countText = ViewFinder.findView(rootView, id);
                            if (countText != null) {
                                id = R.id.XX;
                                TextView emptyText = ViewFinder.findView(rootView, id);
                                if (emptyText != null) {
                                    // The root is cast to ConstraintLayout here, after all six
                                    // lookups succeeded; a different root type throws
                                    // ClassCastException.
                                    return new ActivityStarlightWarehouseBinding((ConstraintLayout) rootView, leftLayout, rightLayout, itemList, titleBar, countText, emptyText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, so the message names the first missing view only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

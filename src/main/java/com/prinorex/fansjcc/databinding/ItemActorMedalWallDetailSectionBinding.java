/*
 * Binds a LinearLayout-rooted section layout that holds a RecyclerView and an SDTextView title.
 * Each inflate overload inflates the layout and hands the root to bind, which checks both children
 * in order before constructing. The fields are final, so a binding stays tied to the one tree it
 * was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorMedalWallDetailSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SDTextView titleText;

    private ItemActorMedalWallDetailSectionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView itemList, @NonNull SDTextView titleText) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorMedalWallDetailSectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is built without container layout params and left detached, so
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorMedalWallDetailSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.Q7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorMedalWallDetailSectionBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this labeled block with id still set to that child's id,
        // so the message below names exactly the view not found. The RecyclerView is checked
        // first, so if both are absent R.id.fs is reported.
        missingId: {
            id = R.id.fs;
            RecyclerView itemList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.WI;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemActorMedalWallDetailSectionBinding((LinearLayout) rootView, itemList,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the R.layout.Sb card and gives typed access to its FrameLayout root and six children:
 * three RoundImageViews, an SDLinearLayout, a RecyclerView and an SDTextView. Both inflate
 * overloads lead to bind, which searches for each child in a fixed order. The binding is created
 * only when every child is found; the first missing one ends the call with a NullPointerException
 * naming its ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The RecyclerView field is handed over exactly as found. This class sets no adapter or layout
 * manager on it, so that setup is left to the caller.
 */
public final class ItemRecommendShortDramaCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final SDLinearLayout infoLayout;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final RoundImageView thumbnailFirst;

    @NonNull
    public final RoundImageView thumbnailSecond;

    @NonNull
    public final SDTextView titleText;

    private ItemRecommendShortDramaCardBinding(@NonNull FrameLayout root, @NonNull RoundImageView cover, @NonNull SDLinearLayout infoLayout, @NonNull RecyclerView tagList, @NonNull RoundImageView thumbnailFirst, @NonNull RoundImageView thumbnailSecond, @NonNull SDTextView titleText) {
        this.root = root;
        this.cover = cover;
        this.infoLayout = infoLayout;
        this.tagList = tagList;
        this.thumbnailFirst = thumbnailFirst;
        this.thumbnailSecond = thumbnailSecond;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecommendShortDramaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendShortDramaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used by the inflater only for layout params because
        // attachToRoot is false. The root is attached only by the addView call below.
        View root = inflater.inflate(R.layout.Sb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemRecommendShortDramaCardBinding bind(@NonNull View rootView) {
        int id;

        // id is updated before each of the six lookups, so a break always leaves the failing ID in
        // place. For example, if R.id.PA cannot be found, the message names R.id.PA and the IE, JE
        // and WI lookups never run.
        missingId: {
            id = R.id.P0;
            RoundImageView cover = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.U3;
            SDLinearLayout infoLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.PA;
            RecyclerView tagList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.IE;
            RoundImageView thumbnailFirst = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
            if (thumbnailFirst == null) {
                break missingId;
            }

            id = R.id.JE;
            RoundImageView thumbnailSecond = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
            if (thumbnailSecond == null) {
                break missingId;
            }

            id = R.id.WI;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast to FrameLayout and each child cast must match the layout's real view
            // types, or this line throws ClassCastException.
            return new ItemRecommendShortDramaCardBinding((FrameLayout) rootView, cover, infoLayout, tagList, thumbnailFirst, thumbnailSecond, titleText);
        }
        // This line runs only after a break, and getResourceName turns the stored ID into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

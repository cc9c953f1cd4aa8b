/*
 * Wraps the header_my_recommend_short_dra layout, exposing its LinearLayout root, the vote-count
 * TextView and the records entry view. inflate builds the view tree and hands it to bind, which
 * checks voteCountText first and recordsEntry second. The first view found absent stops binding
 * with a NullPointerException carrying that id's resource name, so a returned binding has every
 * field set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Header of my recommended dramas: the total recommendation count and the entry to the records.
 */
public final class HeaderMyRecommendShortDraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView voteCountText;

    @NonNull
    public final View recordsEntry;

    private HeaderMyRecommendShortDraBinding(@NonNull LinearLayout rootView, @NonNull TextView voteCountText, @NonNull View recordsEntry) {
        this.rootView = rootView;
        this.voteCountText = voteCountText;
        this.recordsEntry = recordsEntry;
    }

    @NonNull
    public static HeaderMyRecommendShortDraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMyRecommendShortDraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.header_my_recommend_short_dra, parent, false);
        // When attachToParent is true, parent must not be null, since this call adds the view
        // rather than the inflater.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeaderMyRecommendShortDraBinding bind(@NonNull View view) {
        int id;
        id = R.id.voteCountText;
        TextView voteCountText = (TextView) ViewFinder.ViewFinder(view, id);
        if (voteCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.recordsEntry;
        // recordsEntry is kept as a plain View, so any view class under that id passes; only its
        // absence fails.
        View recordsEntry = (View) ViewFinder.ViewFinder(view, id);
        if (recordsEntry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new HeaderMyRecommendShortDraBinding((LinearLayout) view, voteCountText, recordsEntry);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

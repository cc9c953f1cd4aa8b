/*
 * Wraps the inflated drama card layout so callers reach its cover, name, votes and recommend views
 * as typed fields instead of repeated lookups. Either inflate overload creates the layout and
 * hands the root to bind. bind resolves the four child views in a fixed order and stops with a
 * NullPointerException naming the first absent id. The resulting object holds only final
 * references and does not change after construction.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of a drama card in the boost-recommend list: the card (the root), cover, name, votes and the recommend button.
 */
public final class ItemBuRecommendShortDramaBinding implements ViewBinding {
    /**
     * Returned by getRoot; cardView below points at the same LinearLayout, so either field reaches
     * the card.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The root: the whole card. */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView votesText;

    @NonNull
    public final TextView tvRecommend;

    /**
     * Assigns the one rootView argument to both rootView and cardView, so the two fields are never
     * different objects.
     */
    private ItemBuRecommendShortDramaBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull TextView votesText, @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.votesText = votesText;
        this.tvRecommend = tvRecommend;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from XML get no container to build
     * LayoutParams from; the caller attaches the view later.
     */
    @NonNull
    public static ItemBuRecommendShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false, so the parent can supply LayoutParams
     * without the view being added yet. The view is then added by hand only when attachToParent is
     * true, and in that case parent must be non-null or addView throws.
     */
    @NonNull
    public static ItemBuRecommendShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_bu_recommend_short_drama, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each child in a fixed order and throws at the first null, building the message from
     * that id's resource name. The root is then cast to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    public static ItemBuRecommendShortDramaBinding bind(@NonNull View view) {
        int id;
        id = R.id.coverImage;
        ImageView coverImage = (ImageView) ViewFinder.ViewFinder(view, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.nameText;
        TextView nameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.votesText;
        TextView votesText = (TextView) ViewFinder.ViewFinder(view, id);
        if (votesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvRecommend;
        TextView tvRecommend = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvRecommend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ItemBuRecommendShortDramaBinding((LinearLayout) view, coverImage, nameText, votesText, tvRecommend);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

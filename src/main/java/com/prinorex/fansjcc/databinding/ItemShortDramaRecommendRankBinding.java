/*
 * Binds a ranking row layout by finding four child views and holding them in public fields, with
 * some views also stored under a second name. The inflate overloads create the row and then call
 * bind, which uses a labeled block: each failed lookup breaks out with id still set to the missing
 * view, and a single throw after the block reports it. The root is kept privately and is reached
 * only through getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.item_short_drama_recommend_rank: a ranking row: rank, name, second line and trend icon.
 */
public final class ItemShortDramaRecommendRankBinding implements ViewBinding {
    /**
     * Private, unlike the root field in the other bindings, so callers must use getRoot to reach
     * the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView nameText;

    /**
     * groupNameText is the nameText view, celebrityNameText is the actorText view, and badgeView
     * below is the trendImage view, so each pair edits one view.
     */
    @NonNull
    public final TextView groupNameText;

    @NonNull
    public final TextView actorText;

    @NonNull
    public final TextView celebrityNameText;

    @NonNull
    public final ImageView trendImage;

    @NonNull
    public final ImageView badgeView;

    /**
     * Four child views fill seven public fields.
     */
    private ItemShortDramaRecommendRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rankText, @NonNull TextView nameText, @NonNull TextView actorText, @NonNull ImageView trendImage) {
        this.rootView = rootView;
        this.rankText = rankText;
        this.nameText = nameText;
        this.groupNameText = nameText;
        this.actorText = actorText;
        this.celebrityNameText = actorText;
        this.trendImage = trendImage;
        this.badgeView = trendImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortDramaRecommendRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaRecommendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only for layout params here; attachToParent set to true with a
        // null parent would make addView throw.
        View root = inflater.inflate(R.layout.item_short_drama_recommend_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortDramaRecommendRankBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the end of this block means every view was found and a binding was returned;
        // breaking out means id holds the id that was not found.
        missingId: {
            id = R.id.rankText;
            TextView rankText = ViewFinder.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.actorText;
            TextView actorText = ViewFinder.findChildViewById(rootView, id);
            if (actorText == null) {
                break missingId;
            }
            id = R.id.trendImage;
            ImageView trendImage = ViewFinder.findChildViewById(rootView, id);
            if (trendImage == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemShortDramaRecommendRankBinding((ConstraintLayout) rootView, rankText, nameText, actorText, trendImage);
        }
        // Only the first missing id is reported; for example, if both actorText and trendImage are
        // absent, the message names actorText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

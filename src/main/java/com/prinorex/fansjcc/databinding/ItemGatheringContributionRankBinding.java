/*
 * Binds a LinearLayout-rooted layout to twelve typed child views: three ImageViews, eight
 * SDTextViews and one ConstraintLayout. Both inflate overloads end in bind, which looks each child
 * up by resource ID in a fixed order and builds the binding only after every lookup succeeds. The
 * first lookup that returns null ends the search and raises a NullPointerException naming that
 * view's resource. The references are final and set once, so a binding keeps pointing at the view
 * tree it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemGatheringContributionRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView valueText;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView scoreText;

    @NonNull
    public final SDTextView rankText;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Private, so bind is the only way to obtain an instance; it stores the references without
     * checking them, relying on bind having already rejected nulls.
     */
    private ItemGatheringContributionRankBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull SDTextView titleText, @NonNull SDTextView subtitleText,
            @NonNull SDTextView valueText, @NonNull SDTextView countText, @NonNull ImageView arrowIcon,
            @NonNull SDTextView nameText, @NonNull SDTextView scoreText, @NonNull SDTextView rankText,
            @NonNull SDTextView timeText, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.countText = countText;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.timeText = timeText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemGatheringContributionRankBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup and read again by the throw at the end, so at
        // any exit it holds the ID of the view that was being sought.
        int id = R.id.A0;
        // A null result from ViewFinder is treated as a missing view: the matching if is skipped
        // and control drops straight to the throw.
        ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(view, id);
        if (leftIcon != null) {
            id = R.id.B0;
            ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (rightIcon != null) {
                id = R.id.S7;
                SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.Qa;
                    SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.Jc;
                        SDTextView valueText = (SDTextView) ViewFinder.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.Sc;
                            SDTextView countText = (SDTextView) ViewFinder.findChildViewById(view, id);
                            if (countText != null) {
                                id = R.id.ls;
                                ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (arrowIcon != null) {
                                    id = R.id.ov;
                                    SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                    if (nameText != null) {
                                        id = R.id.Sz;
                                        SDTextView scoreText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                        if (scoreText != null) {
                                            // Example: if the nine lookups before this one succeed
                                            // and the lookup for R.id.iG returns null, id still
                                            // equals R.id.iG when control leaves the nested ifs,
                                            // so the message names that entry.
                                            id = R.id.iG;
                                            SDTextView rankText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                            if (rankText != null) {
                                                id = R.id.pI;
                                                SDTextView timeText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                                if (timeText != null) {
                                                    id = R.id.N00;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                                                    if (contentLayout != null) {
                                                        // The root is cast only after all twelve lookups
                                                        // succeed, so a root of another type fails with
                                                        // ClassCastException rather than with the
                                                        // missing-view message.
                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                        return new ItemGatheringContributionRankBinding(rootLayout,
                                                                leftIcon, rightIcon, titleText, subtitleText, valueText,
                                                                countText, arrowIcon, nameText, scoreText, rankText,
                                                                timeText, contentLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGatheringContributionRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGatheringContributionRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning the inflated view, which bind needs to cast; attaching is done by hand
        // afterward, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.aa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

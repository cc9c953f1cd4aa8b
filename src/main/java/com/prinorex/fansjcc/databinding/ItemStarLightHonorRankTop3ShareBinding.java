/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps direct references to its required
 * child views, so callers can set them without repeated lookups. Both inflate methods build the
 * view tree from R.layout.vd and pass it to bind, and bind can also be given a tree inflated
 * elsewhere. bind looks up each child in a fixed order and builds an instance only when every
 * lookup succeeds. The first lookup that returns null ends the search with an exception naming
 * that id. Instances never change after construction.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightHonorRankTop3ShareBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to FrameLayout, so bind fails with a ClassCastException when
     * the root is any other view type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundImageView rankAvatar;

    @NonNull
    public final ImageView crownIcon;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView frameIcon;

    @NonNull
    public final SDTextView scoreText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Private, so every instance comes from bind, which passes only non-null views found in the
     * tree.
     */
    private ItemStarLightHonorRankTop3ShareBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView rankAvatar,
            @NonNull ImageView crownIcon, @NonNull SDTextView nameText, @NonNull ImageView badgeIcon,
            @NonNull ImageView frameIcon, @NonNull SDTextView scoreText, @NonNull LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.rankAvatar = rankAvatar;
        this.crownIcon = crownIcon;
        this.nameText = nameText;
        this.badgeIcon = badgeIcon;
        this.frameIcon = frameIcon;
        this.scoreText = scoreText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightHonorRankTop3ShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the inflated root gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightHonorRankTop3ShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps the return value the inflated root rather
        // than the parent, while a non-null parent still supplies layout params to the root.
        View root = inflater.inflate(R.layout.vd, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightHonorRankTop3ShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // A break out of this labeled block skips the return and lands on the exception below,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.A0;
            RoundImageView rankAvatar = (RoundImageView) ViewFinder.findView(rootView, id);
            if (rankAvatar == null) {
                break missingId;
            }

            id = R.id.d1;
            ImageView crownIcon = (ImageView) ViewFinder.findView(rootView, id);
            // Example: if the first view is found but this lookup returns null, id is still
            // R.id.d1, so the message names that resource.
            if (crownIcon == null) {
                break missingId;
            }

            id = R.id.ev;
            SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.Lz;
            ImageView badgeIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.uG;
            ImageView frameIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (frameIcon == null) {
                break missingId;
            }

            id = R.id.GG;
            SDTextView scoreText = (SDTextView) ViewFinder.findView(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.ZF;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new ItemStarLightHonorRankTop3ShareBinding((FrameLayout) rootView, rankAvatar, crownIcon, nameText, badgeIcon, frameIcon, scoreText, contentLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

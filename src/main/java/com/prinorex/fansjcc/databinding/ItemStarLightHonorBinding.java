/*
 * Holds typed references to the views of the layout R.layout.sd, so callers can reach each child
 * without looking it up again. The inflate overloads inflate that layout, attach the root to a
 * parent only if asked, and pass the root to bind. bind is the one place that finds each of the 26
 * children by id, casts it to its field type and throws if any is absent. Only bind calls the
 * private constructor, and only after every lookup has returned a non-null view, so every field of
 * a returned instance is set. getRoot returns the same root view that was handed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Instances are immutable: every field is final and is assigned once in the constructor. The
 * fields keep the views they were bound to, so one instance belongs to one inflated layout and is
 * not rebound to another root.
 */
public final class ItemStarLightHonorBinding implements ViewBinding {
    /**
     * The same object as the rootView argument to bind, narrowed by a cast, so the layout's root
     * element must be an SDConstraintLayout.
     */
    @NonNull
    public final SDConstraintLayout rootLayout;

    @NonNull
    public final SDTextView primaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Declared as plain View, so bind casts nothing for this id and accepts any view class the
     * layout puts there.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final SDTextView labelText;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final SDTextView descriptionText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final RecyclerView honorList;

    @NonNull
    public final SDLinearLayout footerLayout;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final SDTextView tipText;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final ImageView starImage;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final SDTextView rightText;

    @NonNull
    public final SDTextView statusText;

    @NonNull
    public final SDLinearLayout statusLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView bottomImage;

    /**
     * Private, so the static bind is the only way to build an instance. It stores the arguments
     * unchanged; the non-null guarantee comes from the null checks bind runs before calling it.
     */
    private ItemStarLightHonorBinding(@NonNull SDConstraintLayout rootLayout, @NonNull SDTextView primaryText,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull TextView nameText, @NonNull TextView valueText, @NonNull SDTextView labelText,
            @NonNull SDTextView subtitleText, @NonNull ImageView badgeImage, @NonNull SDTextView descriptionText,
            @NonNull LinearLayout infoLayout, @NonNull SDTextView countText, @NonNull ImageView arrowImage,
            @NonNull RecyclerView honorList, @NonNull SDLinearLayout footerLayout, @NonNull TextView rankText,
            @NonNull SDTextView tipText, @NonNull SDTextView timeText, @NonNull SDTextView dateText,
            @NonNull ImageView starImage, @NonNull ImageView crownImage, @NonNull SDTextView rightText,
            @NonNull SDTextView statusText, @NonNull SDLinearLayout statusLayout, @NonNull ImageView shareImage,
            @NonNull ImageView bottomImage) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.nameText = nameText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.arrowImage = arrowImage;
        this.honorList = honorList;
        this.footerLayout = footerLayout;
        this.rankText = rankText;
        this.tipText = tipText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.starImage = starImage;
        this.crownImage = crownImage;
        this.rightText = rightText;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.shareImage = shareImage;
        this.bottomImage = bottomImage;
    }

    /**
     * Narrows the ViewBinding return type to SDConstraintLayout, so callers get the concrete root
     * class without casting it themselves.
     */
    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and attachToParent false. The inflater then has no parent to build
     * layout params from, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ItemStarLightHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, attaches on request, then binds, so a missing or wrongly typed child fails here,
     * before the root is used anywhere else. When attachToParent is true the root is already a
     * child of parent when bind runs, and it stays attached if bind throws.
     */
    @NonNull
    public static ItemStarLightHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false, even when the caller wants
        // attachment. With true, LayoutInflater returns the parent rather than the inflated root,
        // and bind would then search and cast the wrong view. Passing parent still lets the
        // inflater build layout params that fit it.
        View root = inflater.inflate(R.layout.sd, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or this call
        // throws NullPointerException. With a null parent only false is valid.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first one that is absent. Each nested if
     * runs only when the lookup before it returned non-null, so reaching the constructor proves
     * all 26 were found. A view that is found but has a different class throws ClassCastException
     * at its cast instead of the NullPointerException below.
     */
    @NonNull
    public static ItemStarLightHonorBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and is read only on the failure path. When a
        // lookup fails, id still holds the id that failed, which is how the error message names
        // the right view.
        int id = R.id.H;
        // The cast runs before the null check. A null result casts without error, and a non-null
        // view of another class throws ClassCastException here.
        SDTextView primaryText = (SDTextView) ViewFinder.findView(rootView, id);
        if (primaryText != null) {
            id = R.id.A0;
            ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
            if (iconImage != null) {
                id = R.id.L3;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
                if (contentLayout != null) {
                    id = R.id.L7;
                    View divider = ViewFinder.findView(rootView, id);
                    if (divider != null) {
                        id = R.id.n8;
                        TextView nameText = (TextView) ViewFinder.findView(rootView, id);
                        if (nameText != null) {
                            id = R.id.z8;
                            TextView valueText = (TextView) ViewFinder.findView(rootView, id);
                            if (valueText != null) {
                                id = R.id.ma;
                                SDTextView labelText = (SDTextView) ViewFinder.findView(rootView, id);
                                if (labelText != null) {
                                    id = R.id.na;
                                    SDTextView subtitleText = (SDTextView) ViewFinder.findView(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.pa;
                                        ImageView badgeImage = (ImageView) ViewFinder.findView(rootView, id);
                                        if (badgeImage != null) {
                                            id = R.id.ra;
                                            SDTextView descriptionText = (SDTextView) ViewFinder.findView(rootView, id);
                                            if (descriptionText != null) {
                                                id = R.id.sa;
                                                LinearLayout infoLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                if (infoLayout != null) {
                                                    id = R.id.cc;
                                                    SDTextView countText = (SDTextView) ViewFinder.findView(rootView, id);
                                                    if (countText != null) {
                                                        id = R.id.Hd;
                                                        ImageView arrowImage = (ImageView) ViewFinder.findView(rootView, id);
                                                        if (arrowImage != null) {
                                                            id = R.id.ee;
                                                            RecyclerView honorList = (RecyclerView) ViewFinder.findView(rootView, id);
                                                            if (honorList != null) {
                                                                id = R.id.fe;
                                                                SDLinearLayout footerLayout = (SDLinearLayout) ViewFinder.findView(rootView, id);
                                                                if (footerLayout != null) {
                                                                    id = R.id.ke;
                                                                    TextView rankText = (TextView) ViewFinder.findView(rootView, id);
                                                                    if (rankText != null) {
                                                                        id = R.id.Vk;
                                                                        SDTextView tipText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                        if (tipText != null) {
                                                                            id = R.id.Tz;
                                                                            SDTextView timeText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                            if (timeText != null) {
                                                                                id = R.id.Uz;
                                                                                SDTextView dateText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                if (dateText != null) {
                                                                                    id = R.id.bA;
                                                                                    ImageView starImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                    if (starImage != null) {
                                                                                        id = R.id.uG;
                                                                                        ImageView crownImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                        if (crownImage != null) {
                                                                                            id = R.id.GG;
                                                                                            SDTextView rightText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                            if (rightText != null) {
                                                                                                id = R.id.fH;
                                                                                                SDTextView statusText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                                if (statusText != null) {
                                                                                                    id = R.id.gH;
                                                                                                    SDLinearLayout statusLayout = (SDLinearLayout) ViewFinder.findView(rootView, id);
                                                                                                    if (statusLayout != null) {
                                                                                                        id = R.id.zJ;
                                                                                                        ImageView shareImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                        if (shareImage != null) {
                                                                                                            id = R.id.u20;
                                                                                                            ImageView bottomImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                            if (bottomImage != null) {
                                                                                                                // Reached only when all 26 lookups returned non-null
                                                                                                                // views. rootView itself is never looked up by id;
                                                                                                                // it is cast straight to SDConstraintLayout, so a
                                                                                                                // layout with a different root class fails here with
                                                                                                                // ClassCastException.
                                                                                                                return new ItemStarLightHonorBinding((SDConstraintLayout) rootView, primaryText, iconImage, contentLayout, divider, nameText, valueText, labelText, subtitleText, badgeImage, descriptionText, infoLayout, countText, arrowImage, honorList, footerLayout, rankText, tipText, timeText, dateText, starImage, crownImage, rightText, statusText, statusLayout, shareImage, bottomImage);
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
            }
        }
        // Reached only when a lookup returned null. For example, if R.id.H and R.id.A0 are found
        // but R.id.L3 returns null, id still holds R.id.L3, the remaining 23 lookups are skipped,
        // and the message names R.id.L3 by its full resource name. Only the first missing view is
        // ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException rather than a checked exception,
        // so callers are not forced to handle it. If getResourceName cannot resolve id, it throws
        // its own Resources.NotFoundException first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the layout R.layout.td, including two ConstraintLayout
 * Barrier helpers and a ViewFlipper, which are bound like any other child. The inflate overloads
 * inflate the layout, attach it to a parent only on request and pass the root to bind. bind looks
 * up 32 children by id in a fixed order, casts each to its field type and throws on the first that
 * is absent. The private constructor is reached only after all lookups succeed, so every field of
 * a returned instance is non-null. getRoot returns the root view given to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Immutable once built: every field is final and set once in the constructor. One instance belongs
 * to the single inflated layout whose root it holds.
 */
public final class ItemStarLightHonorRankBinding implements ViewBinding {
    /**
     * The rootView passed to bind, cast to SDConstraintLayout, so the layout's root element must
     * be of that class.
     */
    @NonNull
    public final SDConstraintLayout rootLayout;

    /**
     * A Barrier is a ConstraintLayout helper, but it is still a required view here. A layout
     * without R.id.n fails at the very first lookup in bind.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Required like topBarrier. It is looked up fifth, so if it is missing bind reports R.id.Q5
     * and skips every later lookup.
     */
    @NonNull
    public final Barrier bottomBarrier;

    /**
     * Declared as plain View, so bind does not cast the view found for R.id.L7, and any class
     * there is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView valueText;

    @NonNull
    public final SDTextView levelText;

    /**
     * Bound as a ViewFlipper, so the view at R.id.oa must be a ViewFlipper or a subclass of it, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ViewFlipper rightIcon;

    @NonNull
    public final ImageView noticeIcon;

    @NonNull
    public final LinearLayout noticeLayout;

    @NonNull
    public final SDTextView noticeText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final SDTextView scoreText;

    @NonNull
    public final RecyclerView honorList;

    @NonNull
    public final SDLinearLayout footerLayout;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final SDTextView rightText;

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final SDLinearLayout statusLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final SDTextView shareLabelText;

    /**
     * Typed FrameLayout, although the same id is bound as an ImageView in
     * ItemStarLightHonorBinding. Each binding's casts follow only its own layout.
     */
    @NonNull
    public final FrameLayout badgeFrame;

    /**
     * Private, so bind is the only caller. The arguments are stored as given, and the non-null
     * contract rests entirely on the null checks bind runs before calling it.
     */
    private ItemStarLightHonorRankBinding(@NonNull SDConstraintLayout rootLayout, @NonNull Barrier topBarrier,
            @NonNull SDTextView titleText, @NonNull ImageView avatarImage, @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier bottomBarrier, @NonNull View divider, @NonNull SDTextView nameText,
            @NonNull SDTextView valueText, @NonNull SDTextView levelText, @NonNull ViewFlipper rightIcon,
            @NonNull ImageView noticeIcon, @NonNull LinearLayout noticeLayout, @NonNull SDTextView noticeText,
            @NonNull LinearLayout infoLayout, @NonNull ImageView tagImage, @NonNull LinearLayout tagLayout,
            @NonNull SDTextView scoreText, @NonNull RecyclerView honorList, @NonNull SDLinearLayout footerLayout,
            @NonNull TextView rankText, @NonNull SDTextView countText, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull ImageView leftIcon, @NonNull TextView leftText,
            @NonNull ImageView crownImage, @NonNull SDTextView rightText, @NonNull SDTextView dateText,
            @NonNull SDLinearLayout statusLayout, @NonNull ImageView shareImage,
            @NonNull SDTextView shareLabelText, @NonNull FrameLayout badgeFrame) {
        this.rootLayout = rootLayout;
        this.topBarrier = topBarrier;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.nameText = nameText;
        this.valueText = valueText;
        this.levelText = levelText;
        this.rightIcon = rightIcon;
        this.noticeIcon = noticeIcon;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.infoLayout = infoLayout;
        this.tagImage = tagImage;
        this.tagLayout = tagLayout;
        this.scoreText = scoreText;
        this.honorList = honorList;
        this.footerLayout = footerLayout;
        this.rankText = rankText;
        this.countText = countText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.crownImage = crownImage;
        this.rightText = rightText;
        this.dateText = dateText;
        this.statusLayout = statusLayout;
        this.shareImage = shareImage;
        this.shareLabelText = shareLabelText;
        this.badgeFrame = badgeFrame;
    }

    /**
     * Returns the concrete SDConstraintLayout rather than View, so callers need no cast to use
     * root-specific methods.
     */
    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. The caller has to add the returned root to a
     * container, and the inflater has no parent to derive layout params from.
     */
    @NonNull
    public static ItemStarLightHonorRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, attaches on request, then binds, so a missing or mistyped child throws here. If
     * attachToParent is true and bind throws, the root has already been added to parent and stays
     * there.
     */
    @NonNull
    public static ItemStarLightHonorRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater. With true it would return parent instead of the
        // inflated root, and bind would cast parent to SDConstraintLayout. Passing parent still
        // lets the inflater generate layout params that suit it.
        View root = inflater.inflate(R.layout.td, parent, false);
        // Precondition: attachToParent true requires a non-null parent, otherwise this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one found a view, so the first null ends the search
     * and the later ids are never looked up. Success needs all 32 lookups to return non-null views
     * of the cast types. A wrong class throws ClassCastException at that cast, not the
     * NullPointerException at the end.
     */
    @NonNull
    public static ItemStarLightHonorRankBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. On failure it names the view that was
        // not found, because it is never reassigned after a null result.
        int id = R.id.n;
        Barrier topBarrier = (Barrier) ViewFinder.findView(rootView, id);
        if (topBarrier != null) {
            // R.id.H and many ids below also occur in ItemStarLightHonorBinding. Each binding
            // casts only against its own layout, so the same id may hold a differently named field
            // or class here, as R.id.fH does: dateText here, statusText there.
            id = R.id.H;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText != null) {
                id = R.id.A0;
                ImageView avatarImage = (ImageView) ViewFinder.findView(rootView, id);
                if (avatarImage != null) {
                    id = R.id.L3;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.Q5;
                        Barrier bottomBarrier = (Barrier) ViewFinder.findView(rootView, id);
                        if (bottomBarrier != null) {
                            id = R.id.L7;
                            // No cast is applied, since the field is a plain View, so only
                            // presence is checked for R.id.L7.
                            View divider = ViewFinder.findView(rootView, id);
                            if (divider != null) {
                                id = R.id.T7;
                                SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
                                if (nameText != null) {
                                    id = R.id.ma;
                                    SDTextView valueText = (SDTextView) ViewFinder.findView(rootView, id);
                                    if (valueText != null) {
                                        id = R.id.na;
                                        SDTextView levelText = (SDTextView) ViewFinder.findView(rootView, id);
                                        if (levelText != null) {
                                            id = R.id.oa;
                                            // Cast before the null check. A null result passes the
                                            // cast, while a non-ViewFlipper view at R.id.oa throws
                                            // ClassCastException here.
                                            ViewFlipper rightIcon = (ViewFlipper) ViewFinder.findView(rootView, id);
                                            if (rightIcon != null) {
                                                id = R.id.pa;
                                                ImageView noticeIcon = (ImageView) ViewFinder.findView(rootView, id);
                                                if (noticeIcon != null) {
                                                    id = R.id.qa;
                                                    LinearLayout noticeLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                    if (noticeLayout != null) {
                                                        id = R.id.ra;
                                                        SDTextView noticeText = (SDTextView) ViewFinder.findView(rootView, id);
                                                        if (noticeText != null) {
                                                            id = R.id.sa;
                                                            LinearLayout infoLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                            if (infoLayout != null) {
                                                                id = R.id.sc;
                                                                ImageView tagImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                if (tagImage != null) {
                                                                    id = R.id.tc;
                                                                    LinearLayout tagLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                    if (tagLayout != null) {
                                                                        id = R.id.uc;
                                                                        SDTextView scoreText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                        if (scoreText != null) {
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
                                                                                        SDTextView countText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                        if (countText != null) {
                                                                                            id = R.id.ws;
                                                                                            LinearLayout leftLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                                            if (leftLayout != null) {
                                                                                                id = R.id.hz;
                                                                                                LinearLayout rightLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                                                                                                if (rightLayout != null) {
                                                                                                    id = R.id.bA;
                                                                                                    ImageView leftIcon = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                    if (leftIcon != null) {
                                                                                                        id = R.id.nE;
                                                                                                        TextView leftText = (TextView) ViewFinder.findView(rootView, id);
                                                                                                        if (leftText != null) {
                                                                                                            id = R.id.uG;
                                                                                                            ImageView crownImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                            if (crownImage != null) {
                                                                                                                id = R.id.GG;
                                                                                                                SDTextView rightText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                                                if (rightText != null) {
                                                                                                                    id = R.id.fH;
                                                                                                                    // Same id as the statusText field of
                                                                                                                    // ItemStarLightHonorBinding. The names differ, but
                                                                                                                    // both are cast to SDTextView.
                                                                                                                    SDTextView dateText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                                                    if (dateText != null) {
                                                                                                                        id = R.id.gH;
                                                                                                                        SDLinearLayout statusLayout = (SDLinearLayout) ViewFinder.findView(rootView, id);
                                                                                                                        if (statusLayout != null) {
                                                                                                                            id = R.id.zJ;
                                                                                                                            ImageView shareImage = (ImageView) ViewFinder.findView(rootView, id);
                                                                                                                            if (shareImage != null) {
                                                                                                                                id = R.id.AJ;
                                                                                                                                SDTextView shareLabelText = (SDTextView) ViewFinder.findView(rootView, id);
                                                                                                                                if (shareLabelText != null) {
                                                                                                                                    id = R.id.u20;
                                                                                                                                    // Last lookup. If it succeeds, every one of the 32
                                                                                                                                    // required views is known to be present.
                                                                                                                                    FrameLayout badgeFrame = (FrameLayout) ViewFinder.findView(rootView, id);
                                                                                                                                    if (badgeFrame != null) {
                                                                                                                                        // rootView is not looked up by id. It is cast
                                                                                                                                        // directly to SDConstraintLayout, so a layout with
                                                                                                                                        // another root class throws ClassCastException here
                                                                                                                                        // even after every child was found.
                                                                                                                                        return new ItemStarLightHonorRankBinding((SDConstraintLayout) rootView, topBarrier, titleText, avatarImage, contentLayout, bottomBarrier, divider, nameText, valueText, levelText, rightIcon, noticeIcon, noticeLayout, noticeText, infoLayout, tagImage, tagLayout, scoreText, honorList, footerLayout, rankText, countText, leftLayout, rightLayout, leftIcon, leftText, crownImage, rightText, dateText, statusLayout, shareImage, shareLabelText, badgeFrame);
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
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. For example, if the layout lacks R.id.n, topBarrier is
        // null on the very first check, none of the other 31 lookups run, and the message names
        // R.id.n.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException. If id cannot be resolved to a name,
        // getResourceName throws Resources.NotFoundException before this line is reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

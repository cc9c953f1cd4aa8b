/*
 * Maps the views of the short-drama recommend card layout onto public fields, so code that fills
 * the card can reach each child without its own lookups. Either inflate overload creates the
 * layout and then passes it to bind, and bind may also be called directly on a view that already
 * exists. bind looks up fourteen child ids in a fixed order and stops at the first one that is
 * missing. The private constructor stores each found view under one or more field names, so
 * several fields can point to the same view object.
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
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of a short-drama rank/recommend card: cover, rank badge, name, tags, online date, score, vote label and count, the actor rows (or the no-actor view), and the sign buttons.
 */
public final class ItemShortDramaRecommendBinding implements ViewBinding {
    /**
     * Layout root handed to bind; getRoot returns it, and it is the view an adapter or parent
     * actually holds.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    /**
     * Same ImageView object as ivCover, because the constructor fills both from one argument, so a
     * change made through either name shows on the one cover view.
     */
    @NonNull
    public final ImageView f;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView h;

    @NonNull
    public final ImageView ivRankBg;

    /**
     * e, ivRank and ivRankBadge all hold the ivRankBg view, so setting an image through any of the
     * four replaces what the others show.
     */
    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivRankBadge;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView tvTags;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView tvOnlineDate;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView tvVotesLabel;

    /**
     * i and tvCountLabel both hold the tvVotesLabel view, which makes text set through one of the
     * three visible through the others.
     */
    @NonNull
    public final TextView i;

    @NonNull
    public final TextView tvCountLabel;

    @NonNull
    public final TextView tvVotes;

    /**
     * j and tvCount both hold the tvVotes view, so all three names edit one TextView.
     */
    @NonNull
    public final TextView j;

    @NonNull
    public final TextView tvCount;

    /**
     * layoutActorList, actorContainer, b and llActors are one LinearLayout, so children added
     * through one name are also counted and removed through the others.
     */
    @NonNull
    public final LinearLayout layoutActorList;

    @NonNull
    public final LinearLayout actorContainer;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final LinearLayout llActors;

    /**
     * Typed only as View, so layoutNoActors, g and noActorView offer View methods alone, such as
     * visibility, unless the caller casts.
     */
    @NonNull
    public final View layoutNoActors;

    @NonNull
    public final View g;

    @NonNull
    public final View noActorView;

    /**
     * actorLayout and c are the same LinearLayout as layoutActors.
     */
    @NonNull
    public final LinearLayout layoutActors;

    @NonNull
    public final LinearLayout actorLayout;

    @NonNull
    public final LinearLayout c;

    /**
     * p holds the same TextView as tvSignNum, and o holds the same TextView as tvSign.
     */
    @NonNull
    public final TextView tvSignNum;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView o;

    /**
     * Private, so bind is the only way to build an instance; each of the fifteen arguments is
     * assigned to its own field and to any alias fields.
     */
    private ItemShortDramaRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvRank, @NonNull ImageView ivRankBg, @NonNull TextView tvName, @NonNull TextView tvTags, @NonNull TextView tvOnlineDate, @NonNull TextView tvScore, @NonNull TextView tvVotesLabel, @NonNull TextView tvVotes, @NonNull LinearLayout layoutActorList, @NonNull View layoutNoActors, @NonNull LinearLayout layoutActors, @NonNull TextView tvSignNum, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.f = ivCover;
        this.tvRank = tvRank;
        this.h = tvRank;
        this.ivRankBg = ivRankBg;
        this.e = ivRankBg;
        this.ivRank = ivRankBg;
        this.ivRankBadge = ivRankBg;
        this.tvName = tvName;
        this.k = tvName;
        this.tvTags = tvTags;
        this.m = tvTags;
        this.tvOnlineDate = tvOnlineDate;
        this.n = tvOnlineDate;
        this.tvScore = tvScore;
        this.l = tvScore;
        this.tvVotesLabel = tvVotesLabel;
        this.i = tvVotesLabel;
        this.tvCountLabel = tvVotesLabel;
        this.tvVotes = tvVotes;
        this.j = tvVotes;
        this.tvCount = tvVotes;
        this.layoutActorList = layoutActorList;
        this.actorContainer = layoutActorList;
        this.b = layoutActorList;
        this.llActors = layoutActorList;
        this.layoutNoActors = layoutNoActors;
        this.g = layoutNoActors;
        this.noActorView = layoutNoActors;
        this.layoutActors = layoutActors;
        this.actorLayout = layoutActors;
        this.c = layoutActors;
        this.tvSignNum = tvSignNum;
        this.p = tvSignNum;
        this.tvSign = tvSign;
        this.o = tvSign;
    }

    @NonNull
    public static ItemShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout params; the
        // view is joined to the parent by the explicit addView below.
        View view = inflater.inflate(R.layout.item_short_drama_recommend, parent, false);
        // attachToParent set to true needs a non-null parent, otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding wraps the new view whether or not it was attached.
        return bind(view);
    }

    /**
     * Checks each child in declaration order, and the first null result throws; for example, a
     * layout without tvScore fails after the first six lookups succeed, and the message names the
     * tvScore resource.
     */
    @NonNull
    public static ItemShortDramaRecommendBinding bind(@NonNull View view) {
        // Reassigned before each lookup so that the exception message reports the resource name of
        // the id that failed.
        int id;
        id = R.id.ivCover;
        ImageView ivCover = (ImageView) ViewFinder.ViewFinder(view, id);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvRank;
        TextView tvRank = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvRank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivRankBg;
        ImageView ivRankBg = (ImageView) ViewFinder.ViewFinder(view, id);
        if (ivRankBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTags;
        TextView tvTags = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvTags == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvOnlineDate;
        TextView tvOnlineDate = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvOnlineDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvScore;
        TextView tvScore = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvScore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvVotesLabel;
        TextView tvVotesLabel = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvVotesLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvVotes;
        TextView tvVotes = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvVotes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutActorList;
        LinearLayout layoutActorList = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (layoutActorList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutNoActors;
        // The cast to View cannot fail, so layoutNoActors only has to exist; its concrete type in
        // the layout is not checked.
        View layoutNoActors = (View) ViewFinder.ViewFinder(view, id);
        if (layoutNoActors == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.layoutActors;
        LinearLayout layoutActors = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (layoutActors == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvSignNum;
        TextView tvSignNum = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvSignNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvSign;
        TextView tvSign = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvSign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
        // all the child lookups have passed.
        return new ItemShortDramaRecommendBinding((ConstraintLayout) view, ivCover, tvRank, ivRankBg, tvName, tvTags, tvOnlineDate, tvScore, tvVotesLabel, tvVotes, layoutActorList, layoutNoActors, layoutActors, tvSignNum, tvSign);
    }

    /**
     * Returns the root stored at construction, the same object that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

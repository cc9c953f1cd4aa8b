/*
 * Maps the recommended-playlet card layout onto typed fields for its two entries, the playlet
 * details and the actor area. inflate builds the root and passes it to bind, which fetches each
 * child with ViewFinder.ViewFinder, casts it, and throws at once when a lookup returns null. Every
 * field is public and final, so callers read the views directly and no reference changes after
 * construction.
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
 * Binding of the Find tab's my-recommended-playlet card: the playlet card (cover, name, tags, score, votes, online date, recommend button), its actor section and the more and rank entries.
 */
public final class ViewMainFindMyRecommendPlayletBinding implements ViewBinding {
    /**
     * Public like the child fields, and also the object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * moreEntry and rankEntry are separate TextViews, and bind checks them first, before anything
     * in the card.
     */
    @NonNull
    public final TextView moreEntry;

    @NonNull
    public final TextView rankEntry;

    /**
     * Typed as LinearLayout. The cover, texts and button are bound as separate fields looked up
     * from the root, not reached through this container.
     */
    @NonNull
    public final LinearLayout playletCard;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tagsText;

    /**
     * scoreText, votesText and onlineDateText are plain TextViews that the binding leaves empty,
     * so any number or date formatting is done by the caller.
     */
    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView votesText;

    @NonNull
    public final TextView onlineDateText;

    /**
     * A TextView, not a Button, so any click handling and enabled state are set on it by the
     * caller.
     */
    @NonNull
    public final TextView recommendButton;

    /**
     * actorSection and actorContainer are both LinearLayouts looked up from the root
     * independently; how they nest is decided by the layout, not here.
     */
    @NonNull
    public final LinearLayout actorSection;

    @NonNull
    public final LinearLayout actorContainer;

    /**
     * Required like every other field, so bind fails if the layout lacks emptyActorView whatever
     * the data; its visibility is left to the caller.
     */
    @NonNull
    public final TextView emptyActorView;

    /**
     * Most parameters are TextView, so a reordered call would still compile and silently swap
     * views; bind passes them in declaration order.
     */
    private ViewMainFindMyRecommendPlayletBinding(@NonNull LinearLayout rootView, @NonNull TextView moreEntry, @NonNull TextView rankEntry, @NonNull LinearLayout playletCard, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull TextView tagsText, @NonNull TextView scoreText, @NonNull TextView votesText, @NonNull TextView onlineDateText, @NonNull TextView recommendButton, @NonNull LinearLayout actorSection, @NonNull LinearLayout actorContainer, @NonNull TextView emptyActorView) {
        this.rootView = rootView;
        this.moreEntry = moreEntry;
        this.rankEntry = rankEntry;
        this.playletCard = playletCard;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.tagsText = tagsText;
        this.scoreText = scoreText;
        this.votesText = votesText;
        this.onlineDateText = onlineDateText;
        this.recommendButton = recommendButton;
        this.actorSection = actorSection;
        this.actorContainer = actorContainer;
        this.emptyActorView = emptyActorView;
    }

    @NonNull
    public static ViewMainFindMyRecommendPlayletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainFindMyRecommendPlayletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag makes inflate return the LinearLayout root that bind casts, while
        // the parent still supplies its layout params.
        View view = inflater.inflate(R.layout.view_main_find_my_recommend_playlet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewMainFindMyRecommendPlayletBinding bind(@NonNull View view) {
        // id is reused for every lookup so that each throw can name the id just tried.
        int id;
        id = R.id.moreEntry;
        TextView moreEntry = (TextView) ViewFinder.ViewFinder(view, id);
        if (moreEntry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rankEntry;
        TextView rankEntry = (TextView) ViewFinder.ViewFinder(view, id);
        if (rankEntry == null) {
            // If rankEntry is absent, bind stops here after moreEntry has passed, and playletCard
            // and every later view are never looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.playletCard;
        LinearLayout playletCard = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (playletCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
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
        id = R.id.tagsText;
        TextView tagsText = (TextView) ViewFinder.ViewFinder(view, id);
        if (tagsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.scoreText;
        TextView scoreText = (TextView) ViewFinder.ViewFinder(view, id);
        if (scoreText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.votesText;
        TextView votesText = (TextView) ViewFinder.ViewFinder(view, id);
        if (votesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.onlineDateText;
        TextView onlineDateText = (TextView) ViewFinder.ViewFinder(view, id);
        if (onlineDateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.recommendButton;
        TextView recommendButton = (TextView) ViewFinder.ViewFinder(view, id);
        if (recommendButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.actorSection;
        // The actor views are checked last, so a layout missing only actor views fails after every
        // card view was found.
        LinearLayout actorSection = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (actorSection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.actorContainer;
        LinearLayout actorContainer = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (actorContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.emptyActorView;
        TextView emptyActorView = (TextView) ViewFinder.ViewFinder(view, id);
        if (emptyActorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Reached only after every lookup above returned non-null; the cast of the root to
        // LinearLayout comes last, so a wrong root class is reported only once all children were
        // found.
        return new ViewMainFindMyRecommendPlayletBinding((LinearLayout) view, moreEntry, rankEntry, playletCard, coverImage, nameText, tagsText, scoreText, votesText, onlineDateText, recommendButton, actorSection, actorContainer, emptyActorView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

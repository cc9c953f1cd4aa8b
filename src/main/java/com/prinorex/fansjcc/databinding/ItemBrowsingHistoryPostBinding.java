/*
 * Wraps an inflated browsing-history post row so callers reach its eleven child views through
 * fields. Both inflate overloads inflate the layout detached, optionally add it to the parent, and
 * pass the root to bind. Inside a labelled block, bind looks up each child by id in a fixed order.
 * On the first lookup that finds nothing it breaks out and throws with that id's resource name;
 * otherwise it builds the binding. The private constructor is reached only from bind, so every
 * field holds a view found under that root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.j8: a post row of the browsing history: selection mark, card with cover, video icon, pinned/featured marks, title, author and like count.
 */
public final class ItemBrowsingHistoryPostBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView selectImage;

    /**
     * Declared as SDConstraintLayout, so the view with id cardView must be that layout type.
     */
    @NonNull
    public final SDConstraintLayout cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView videoIcon;

    /**
     * Typed as plain View, so any view type with id pinnedView satisfies bind.
     */
    @NonNull
    public final View pinnedView;

    @NonNull
    public final TextView featuredText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView decorationImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView likeText;

    /**
     * Stores each argument in its matching field unchanged; the order of parameters matches the
     * order of lookups in bind.
     */
    private ItemBrowsingHistoryPostBinding(@NonNull FrameLayout rootView, @NonNull ImageView selectImage, @NonNull SDConstraintLayout cardView, @NonNull ImageView coverImage, @NonNull ImageView videoIcon, @NonNull View pinnedView, @NonNull TextView featuredText, @NonNull TextView titleText, @NonNull ImageView avatarImage, @NonNull ImageView decorationImage, @NonNull TextView nicknameText, @NonNull TextView likeText) {
        this.rootView = rootView;
        this.selectImage = selectImage;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.videoIcon = videoIcon;
        this.pinnedView = pinnedView;
        this.featuredText = featuredText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.decorationImage = decorationImage;
        this.nicknameText = nicknameText;
        this.likeText = likeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrowsingHistoryPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowsingHistoryPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the row and not the parent;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.j8, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowsingHistoryPostBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the id that was not
        // found, and the code after the block turns that id into the error message.
        missingId: {
            // Lookups run in the same order as the constructor parameters, and only the first
            // missing id is reported.
            id = R.id.selectImage;
            ImageView selectImage = ViewFinder.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }
            id = R.id.cardView;
            SDConstraintLayout cardView = ViewFinder.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.videoIcon;
            ImageView videoIcon = ViewFinder.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }
            id = R.id.pinnedView;
            View pinnedView = ViewFinder.findChildViewById(rootView, id);
            if (pinnedView == null) {
                break missingId;
            }
            id = R.id.featuredText;
            TextView featuredText = ViewFinder.findChildViewById(rootView, id);
            if (featuredText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.decorationImage;
            ImageView decorationImage = ViewFinder.findChildViewById(rootView, id);
            if (decorationImage == null) {
                break missingId;
            }
            id = R.id.nicknameText;
            TextView nicknameText = ViewFinder.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            // Last of eleven lookups; getting past it means every child exists.
            id = R.id.likeText;
            TextView likeText = ViewFinder.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemBrowsingHistoryPostBinding((FrameLayout) rootView, selectImage, cardView, coverImage, videoIcon, pinnedView, featuredText, titleText, avatarImage, decorationImage, nicknameText, likeText);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

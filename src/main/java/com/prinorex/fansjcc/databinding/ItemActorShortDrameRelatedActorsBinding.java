/*
 * Binds the layout R.layout.X7, a ConstraintLayout row exposing an inner LinearLayout plus an
 * avatar ImageView and two TextViews for a nickname and cooperation text. Each inflate overload
 * inflates X7 unattached, optionally adds it to the parent, then calls bind. bind looks up
 * contentLayout, avatarImage, nicknameText and cooperationText in that order inside a labeled
 * block. The first null result breaks out to a single NullPointerException naming that id.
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
 * Binds layout R.layout.X7: a related actor row: avatar, nickname and cooperation text.
 */
public final class ItemActorShortDrameRelatedActorsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView cooperationText;

    private ItemActorShortDrameRelatedActorsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView cooperationText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.cooperationText = cooperationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorShortDrameRelatedActorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorShortDrameRelatedActorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Attachment happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.X7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorShortDrameRelatedActorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup reassigns id first, so on break it names the view that failed. For
            // example, with contentLayout and avatarImage found but nicknameText missing, the
            // message ends in nicknameText's resource name.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.nicknameText;
            TextView nicknameText = ViewFinder.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.cooperationText;
            TextView cooperationText = ViewFinder.findChildViewById(rootView, id);
            if (cooperationText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, the type getRoot returns; any other root throws
            // ClassCastException.
            return new ItemActorShortDrameRelatedActorsBinding((ConstraintLayout) rootView, contentLayout, avatarImage, nicknameText, cooperationText);
        }
        // Only a break reaches this line; a complete lookup returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

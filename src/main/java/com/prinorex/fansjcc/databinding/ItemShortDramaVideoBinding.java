/*
 * Binds the trailer card layout: a FrameLayout root holding a single cover image. inflate builds
 * the view and bind checks that the coverImage child exists, throwing NullPointerException with
 * its resource name if it does not, and otherwise wraps the root cast to FrameLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of a trailer card in the short-drama detail header: the cover image; the whole card plays the video.
 */
public final class ItemShortDramaVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView coverImage;

    private ItemShortDramaVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
    }

    @NonNull
    public static ItemShortDramaVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only gives layout params; the addView below
        // performs the attach and needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.item_short_drama_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemShortDramaVideoBinding bind(@NonNull View view) {
        int id;
        id = R.id.coverImage;
        ImageView coverImage = (ImageView) ViewFinder.ViewFinder(view, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ItemShortDramaVideoBinding((FrameLayout) view, coverImage);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed references to the my-fans-group card's more entry and container. bind looks each one
 * up with ViewFinder.ViewFinder, casts the result, and throws immediately on null instead of
 * jumping to a shared error path.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of the Find tab's my-fans-group card: the more entry and the container that holds the group's banner item.
 */
public final class ViewMainFindMyFansGroupBinding implements ViewBinding {
    /**
     * Public here, unlike the private roots of the editor bindings, so callers can read it
     * directly or through getRoot; both give the same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView moreEntry;

    @NonNull
    public final FrameLayout bannerContainer;

    private ViewMainFindMyFansGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView moreEntry, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.moreEntry = moreEntry;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    public static ViewMainFindMyFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainFindMyFansGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_main_find_my_fans_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewMainFindMyFansGroupBinding bind(@NonNull View view) {
        int id;
        id = R.id.moreEntry;
        // Because of the explicit cast, a view with this id but a different class throws
        // ClassCastException rather than the NullPointerException below.
        TextView moreEntry = (TextView) ViewFinder.ViewFinder(view, id);
        if (moreEntry == null) {
            // getResourceName resolves id to its full resource name for the message, so the
            // exception names moreEntry's id rather than a number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) ViewFinder.ViewFinder(view, id);
        if (bannerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout only after both children were found.
        return new ViewMainFindMyFansGroupBinding((LinearLayout) view, moreEntry, bannerContainer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

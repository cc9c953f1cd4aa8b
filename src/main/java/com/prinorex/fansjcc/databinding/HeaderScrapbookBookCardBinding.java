/*
 * Binds the header_scrapbook_book_card layout and exposes its LinearLayout root plus three
 * TextViews: a primary action, a secondary action and a sync-to-actor-home button. Each inflate
 * overload inflates the layout and passes the result to bind. bind resolves the three ids in a
 * fixed order, actionPrimary, actionSecondary, syncActorHomeButton, and stops at the first one the
 * lookup returns null for.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.header_scrapbook_book_card: the scrapbook card header: follow/unfollow actions and the sync-to-actor-home button.
 */
public final class HeaderScrapbookBookCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionPrimary;

    @NonNull
    public final TextView actionSecondary;

    @NonNull
    public final TextView syncActorHomeButton;

    private HeaderScrapbookBookCardBinding(@NonNull LinearLayout rootView, @NonNull TextView actionPrimary, @NonNull TextView actionSecondary, @NonNull TextView syncActorHomeButton) {
        this.rootView = rootView;
        this.actionPrimary = actionPrimary;
        this.actionSecondary = actionSecondary;
        this.syncActorHomeButton = syncActorHomeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderScrapbookBookCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScrapbookBookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_scrapbook_book_card, parent, false);
        // The inflater is told not to attach, so the parent only supplies layout params. Because
        // the view is added here, a true attachToParent with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScrapbookBookCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionPrimary;
            TextView actionPrimary = ViewFinder.findChildViewById(rootView, id);
            if (actionPrimary == null) {
                break missingId;
            }
            id = R.id.actionSecondary;
            TextView actionSecondary = ViewFinder.findChildViewById(rootView, id);
            if (actionSecondary == null) {
                break missingId;
            }
            id = R.id.syncActorHomeButton;
            // Reaching this lookup means both action views were found, so a null here is the only
            // way the message can name syncActorHomeButton.
            TextView syncActorHomeButton = ViewFinder.findChildViewById(rootView, id);
            if (syncActorHomeButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new HeaderScrapbookBookCardBinding((LinearLayout) rootView, actionPrimary, actionSecondary, syncActorHomeButton);
        }
        // Reached only through break; getResourceName turns the last id tried into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

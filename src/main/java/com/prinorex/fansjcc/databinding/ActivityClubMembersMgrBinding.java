/*
 * Binds R.layout.activity_club_members_mgr, rooted at a LinearLayout, to three LinearLayout rows,
 * three SDTextViews and a TitleBarView. inflate builds the tree and passes it to bind. bind looks
 * the seven ids up in a fixed order: the rows first, then the texts, then title_bar. It constructs
 * the binding only if all seven are found and otherwise throws an error naming the first missing
 * id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityClubMembersMgrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final SDTextView textFirst;

    @NonNull
    public final SDTextView textSecond;

    @NonNull
    public final SDTextView textThird;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Called only from bind after all seven lookups succeed, so every field is non-null. The
     * fields never change afterwards.
     */
    private ActivityClubMembersMgrBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
            @NonNull LinearLayout layoutThird, @NonNull SDTextView textFirst,
            @NonNull SDTextView textSecond, @NonNull SDTextView textThird,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubMembersMgrBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubMembersMgrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given and attachToRoot false, the root takes its layout params from parent.
        // Attaching by hand when attachToParent is true requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_club_members_mgr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubMembersMgrBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Every lookup records its id before the null test, so on break id names the failing view.
        // For example, if all three rows resolve but text_first does not, the error names
        // text_first and title_bar is never checked.
        missingId: {
            id = R.id.layout_first;
            LinearLayout layoutFirst = ViewFinder.findView(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.layout_second;
            LinearLayout layoutSecond = ViewFinder.findView(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.layout_third;
            LinearLayout layoutThird = ViewFinder.findView(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            id = R.id.text_first;
            SDTextView textFirst = ViewFinder.findView(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.text_second;
            SDTextView textSecond = ViewFinder.findView(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_third;
            SDTextView textThird = ViewFinder.findView(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new ActivityClubMembersMgrBinding((LinearLayout) rootView, layoutFirst,
                    layoutSecond, layoutThird, textFirst, textSecond, textThird, titleBar);
        }
        // The id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.activity_club_management, rooted at a LinearLayout, to five LinearLayout rows,
 * four SDTextViews and a TitleBarView. inflate builds the tree and passes it to bind. bind checks
 * all ten ids in a fixed order and builds the binding only when every one is present; otherwise it
 * throws an error naming the first missing id. The lookup starts with layout_fourth, so a layout
 * lacking several rows reports layout_fourth first.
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

public final class ActivityClubManagementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * There are five row layouts but only four text fields; there is no text field to pair with
     * layoutFifth.
     */
    @NonNull
    public final LinearLayout layoutFifth;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final SDTextView textFirst;

    @NonNull
    public final SDTextView textFourth;

    @NonNull
    public final SDTextView textSecond;

    @NonNull
    public final SDTextView textThird;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Called only from bind after all ten lookups succeed. The argument order follows the lookup
     * order, with layoutFourth first and textFourth last, not the order in which the fields are
     * declared.
     */
    private ActivityClubManagementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFirst,
            @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
            @NonNull LinearLayout layoutFifth, @NonNull SDTextView textFirst,
            @NonNull SDTextView textSecond, @NonNull SDTextView textThird,
            @NonNull TitleBarView titleBar, @NonNull SDTextView textFourth) {
        this.rootView = rootView;
        this.layoutFourth = layoutFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFifth = layoutFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.titleBar = titleBar;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the root stays unattached. The manual addView
        // for attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_club_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubManagementBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is set before each null test, so the break leaves the failing id in it. For example,
        // if layout_fourth and layout_first exist but layout_second does not, the message names
        // layout_second and no later id is tried.
        missingId: {
            id = R.id.layout_fourth;
            LinearLayout layoutFourth = ViewFinder.findView(rootView, id);
            if (layoutFourth == null) {
                break missingId;
            }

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

            id = R.id.layout_fifth;
            LinearLayout layoutFifth = ViewFinder.findView(rootView, id);
            if (layoutFifth == null) {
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

            // title_bar is checked after text_third and before text_fourth, so a layout lacking
            // both title_bar and text_fourth reports title_bar.
            id = R.id.title_bar;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_fourth;
            SDTextView textFourth = ViewFinder.findView(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new ActivityClubManagementBinding((LinearLayout) rootView, layoutFourth,
                    layoutFirst, layoutSecond, layoutThird, layoutFifth, textFirst, textSecond,
                    textThird, titleBar, textFourth);
        }
        // The id's resource name is built into the message, naming the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

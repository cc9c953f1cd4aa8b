/*
 * Binds a review-message row layout: a LinearLayout root holding two ImageViews, a nested
 * LinearLayout, four TextViews and an SDTextView. The inflate overloads inflate R.layout.Ha and
 * pass the root to bind. bind looks up the eight children in field order and constructs the
 * binding through the private constructor only if all are found. Otherwise bind throws a
 * NullPointerException naming the missing id, so callers can read every field without null checks.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMessageReviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView replyView;
    @NonNull
    public final SDTextView actionView;

    /**
     * Private so every instance comes from bind, with eight children already resolved from the one
     * root.
     */
    private ItemMessageReviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView avatarView,
            @NonNull ImageView badgeView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView nameView,
            @NonNull TextView timeView,
            @NonNull TextView contentView,
            @NonNull TextView replyView,
            @NonNull SDTextView actionView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.replyView = replyView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root. addView below
        // attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Ha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageReviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so leaving the block without a return leaves id naming the
        // first missing child. For example, with the avatar, badge and content layout found but no
        // name view, the exception names the fourth id.
        missingId:
        {
            id = R.id.yf;
            ImageView avatarView = (ImageView) ViewFinder.findView(rootView, id);
            if (avatarView != null) {
                id = R.id.Ih;
                ImageView badgeView = (ImageView) ViewFinder.findView(rootView, id);
                if (badgeView != null) {
                    id = R.id.iB;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.aN;
                        TextView nameView = (TextView) ViewFinder.findView(rootView, id);
                        if (nameView != null) {
                            id = R.id.nN;
                            TextView timeView = (TextView) ViewFinder.findView(rootView, id);
                            if (timeView != null) {
                                id = R.id.lR;
                                TextView contentView = (TextView) ViewFinder.findView(rootView, id);
                                if (contentView != null) {
                                    id = R.id.lT;
                                    TextView replyView = (TextView) ViewFinder.findView(rootView, id);
                                    if (replyView != null) {
                                        id = R.id.yV;
                                        SDTextView actionView = (SDTextView) ViewFinder.findView(rootView, id);
                                        if (actionView != null) {
                                            // The root and each child are cast to their declared
                                            // types; a type mismatch throws ClassCastException
                                            // rather than the missing-view exception.
                                            return new ItemMessageReviewBinding((LinearLayout) rootView, avatarView, badgeView, contentLayout, nameView, timeView, contentView, replyView, actionView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        break missingId;
                    }
                }
            } else {
                break missingId;
            }
        }
        // All failed lookups end here whatever their depth; getResourceName gives the id's
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

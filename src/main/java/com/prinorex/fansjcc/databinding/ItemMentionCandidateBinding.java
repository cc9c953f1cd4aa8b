/*
 * Binds a mention-candidate row: a LinearLayout root with a RoundImageView, an ImageView and a
 * TextView. The inflate overloads inflate R.layout.Da and pass the root to bind. bind finds the
 * three children by id in turn and constructs the binding only when all exist; otherwise it throws
 * with the missing id's name.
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

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMentionCandidateBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RoundImageView avatarView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView nameView;

    private ItemMentionCandidateBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundImageView avatarView,
            @NonNull ImageView badgeView,
            @NonNull TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMentionCandidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMentionCandidateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. addView below attaches the root, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.Da, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMentionCandidateBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so on failure it names the child that was not found.
        // With the avatar and badge present but no name view, the exception names the third id.
        missingId:
        {
            id = R.id.yf;
            RoundImageView avatarView = (RoundImageView) ViewFinder.findView(rootView, id);
            if (avatarView != null) {
                id = R.id.Ai;
                ImageView badgeView = (ImageView) ViewFinder.findView(rootView, id);
                if (badgeView != null) {
                    id = R.id.lR;
                    TextView nameView = (TextView) ViewFinder.findView(rootView, id);
                    if (nameView != null) {
                        // The root is cast to LinearLayout; a layout with a different root type
                        // throws ClassCastException here.
                        return new ItemMentionCandidateBinding((LinearLayout) rootView, avatarView, badgeView, nameView);
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Reached whenever any of the three lookups returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout root to a reply SDTextView and to a nested ItemCommentParentBinding built
 * from a child view, so that child's own views are reached through the second binding. bind finds
 * the child, binds it, then finds the text view, and throws NullPointerException naming the first
 * id it cannot find.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderUserDynamicReplyDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds a binding, not a view; it wraps the subtree found under R.id.uw.
     */
    @NonNull
    public final ItemCommentParentBinding parentComment;

    @NonNull
    public final SDTextView replyText;

    private HeaderUserDynamicReplyDetailBinding(@NonNull LinearLayout rootView, @NonNull ItemCommentParentBinding parentComment, @NonNull SDTextView replyText) {
        this.rootView = rootView;
        this.parentComment = parentComment;
        this.replyText = replyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderUserDynamicReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderUserDynamicReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderUserDynamicReplyDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.uw;
            View parentComment = ViewFinder.findView(rootView, id);
            if (parentComment == null) {
                break missingId;
            }
            // The nested bind runs before the replyText lookup, so anything it throws for the
            // child subtree surfaces before R.id.qL is checked.
            ItemCommentParentBinding binding_parentComment = ItemCommentParentBinding.bind(parentComment);
            id = R.id.qL;
            SDTextView replyText = (SDTextView) ViewFinder.findView(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            // Stores the nested binding rather than the raw child view; the root is cast to
            // LinearLayout here.
            return new HeaderUserDynamicReplyDetailBinding((LinearLayout) rootView, binding_parentComment, replyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the layout R.layout.jc, whose LinearLayout root contains a nested reply item under
 * R.id.Ce. bind finds that nested view and hands it to ItemShortCommentReplayBinding.bind. As a
 * result, this binding exists only when the nested item's own chain of views is complete as well.
 * inflate follows the same inflate-then-bind path as the other bindings.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemShortCommentReplayTopBinding implements ViewBinding {

    @NonNull
    public final ItemShortCommentReplayBinding replyTop;

    @NonNull
    public final LinearLayout rootView;

    private ItemShortCommentReplayTopBinding(@NonNull LinearLayout rootView, @NonNull ItemShortCommentReplayBinding replyTop) {
        this.rootView = rootView;
        this.replyTop = replyTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShortCommentReplayTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShortCommentReplayTopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.jc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortCommentReplayTopBinding bind(@NonNull View view) {
        int id = R.id.Ce;
        // Kept as a plain View, because the nested bind does its own typed lookups and casts.
        View replyView = ViewFinder.findView(view, id);
        if (replyView != null) {
            // The nested bind runs before this constructor, so any missing view inside the reply
            // item throws from there and this object is never created.
            return new ItemShortCommentReplayTopBinding((LinearLayout) view, ItemShortCommentReplayBinding.bind(replyView));
        }
        // Only the R.id.Ce lookup can fail at this point; failures inside the nested item throw
        // from its own bind with their own id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

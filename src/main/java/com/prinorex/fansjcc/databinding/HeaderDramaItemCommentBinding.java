/*
 * Binds a header layout whose single child is itself bound as an ItemShortCommentParentBinding.
 * inflate builds the tree and calls bind. bind finds the child view by ID and hands it to the
 * nested binding's bind, then wraps both in this object.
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

public final class HeaderDramaItemCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemShortCommentParentBinding commentItem;

  private HeaderDramaItemCommentBinding(@NonNull LinearLayout root,
      @NonNull ItemShortCommentParentBinding commentItem) {
    this.root = root;
    this.commentItem = commentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderDramaItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDramaItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M6, parent, false);
    // The view is added to parent only on request, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDramaItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.DJ;
      // The child is fetched as a plain View because it serves only as the root handed to the
      // nested binding below.
      View commentItem = ViewFinder.findRequiredView(rootView, id);
      if (commentItem == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, skipping the
      // missing-view message below.
      ItemShortCommentParentBinding binding_commentItem = ItemShortCommentParentBinding.bind(commentItem);

      return new HeaderDramaItemCommentBinding((LinearLayout) rootView, binding_commentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

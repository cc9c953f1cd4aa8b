/*
 * Gives typed access to the views of a dialog layout whose root is a LinearLayout, holding an
 * image, a RecyclerView, a SmartRefreshLayout and a text view. Both inflate overloads end in bind.
 * bind finds each child by id and returns a binding only when every one is present; otherwise it
 * throws, naming the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogUserDynamicReplyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SDTextView replyTextView;

  private DialogUserDynamicReplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyImage, @NonNull RecyclerView replyRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SDTextView replyTextView) {
    this.rootView = rootView;
    this.replyImage = replyImage;
    this.replyRecyclerView = replyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.replyTextView = replyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDynamicReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams suited to it.
   * Attaching happens afterwards through addView, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static DialogUserDynamicReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDynamicReplyDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose view was missing.
    int id;
    missingId: {
      id = R.id.L1;
      ImageView replyImage = (ImageView) ViewFinder.findView(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.RA;
      RecyclerView replyRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView replyTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind needs a view of that type as well as all
      // four children.
      return new DialogUserDynamicReplyDetailBinding((LinearLayout) rootView, replyImage,
          replyRecyclerView, refreshLayout, replyTextView);
    }
    // The resource name, not the raw integer, goes into the message so the failing view is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_fans_group_notice row: a private ConstraintLayout root with a logo ImageView, a
 * name TextView and an unread-count TextView. inflate creates the row, and bind resolves iv_logo,
 * tv_name and tv_unread_count in that order. bind returns the binding once all three exist and
 * otherwise throws with the first missing id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_fans_group_notice: a fans team in the team-notices list: logo, name, unread count.
 */
public final class ItemFansGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemFansGroupNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans_group_notice, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, so the constructor call is skipped and id still holds the
    // failing id.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewFinder.findView(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewFinder.findView(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked at runtime, after all three child lookups have
      // succeeded.
      return new ItemFansGroupNoticeBinding((ConstraintLayout) rootView, ivLogo, tvName, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

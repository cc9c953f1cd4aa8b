/*
 * Gives typed access to the views of a charity project row in an actor's dynamics. Both inflate
 * overloads end in bind, which fetches five children by id. The id variable tracks the current
 * lookup, so a null result leaves the labeled block and the shared throw at its end reports that
 * id. Construction is private, so every instance comes out of bind with all five views present.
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
 * View binding of layout item_charity_actor_dynamic_project: a charity project row in an actor's dynamics: title, contributor avatar and name, status, view-detail link.
 */
public final class ItemCharityActorDynamicProjectBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContributorName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvViewDetail;

  private ItemCharityActorDynamicProjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivAvatar, @NonNull TextView tvContributorName, @NonNull TextView tvStatus, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvContributorName = tvContributorName;
    this.tvStatus = tvStatus;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharityActorDynamicProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attach false so the root gets parent-derived LayoutParams. attachToParent
   * then adds the view explicitly, which needs a non-null parent.
   */
  @NonNull
  public static ItemCharityActorDynamicProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charity_actor_dynamic_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of missingId with id still set to that lookup. For example, if
   * tv_status is absent, id equals R.id.tv_status and the message ends with its full resource
   * name. The final cast assumes the layout root is a ConstraintLayout.
   */
  @NonNull
  public static ItemCharityActorDynamicProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contributor_name;
      TextView tvContributorName = ViewFinder.findView(rootView, id);
      if (tvContributorName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewFinder.findView(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new ItemCharityActorDynamicProjectBinding((ConstraintLayout) rootView, tvTitle, ivAvatar, tvContributorName, tvStatus, tvViewDetail);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

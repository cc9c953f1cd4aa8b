/*
 * Binds the activity_update_overlay layout, whose root is a FrameLayout. bind uses the root itself
 * as the upgrade container, then looks up the title, the update text, the content text and the
 * dialog body in order. The first absent id ends the lookups and is reported by name in a
 * NullPointerException; otherwise the constructor stores all the views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityUpdateOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up, so it can never
   * be the missing view.
   */
  @NonNull
  public final FrameLayout flUpgradeContainer;

  @NonNull
  public final SDTextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionUpdateContent1;

  @NonNull
  public final ConstraintLayout vVersionUpgradeDialog;

  private ActivityUpdateOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUpgradeContainer, @NonNull SDTextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersionUpdateContent1,
      @NonNull ConstraintLayout vVersionUpgradeDialog) {
    this.rootView = rootView;
    this.flUpgradeContainer = flUpgradeContainer;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionUpdateContent1 = tvVersionUpdateContent1;
    this.vVersionUpgradeDialog = vVersionUpgradeDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; an attachToParent of true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_update_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOverlayBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched, and the second cast at the return then
      // always succeeds.
      FrameLayout flUpgradeContainer = (FrameLayout) rootView;
      id = R.id.tv_title;
      SDTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewFinder.find(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_update_content1;
      TextView tvVersionUpdateContent1 = ViewFinder.find(rootView, id);
      if (tvVersionUpdateContent1 == null) {
        break missingId;
      }

      id = R.id.v_version_upgrade_dialog;
      ConstraintLayout vVersionUpgradeDialog = ViewFinder.find(rootView, id);
      if (vVersionUpgradeDialog == null) {
        break missingId;
      }

      return new ActivityUpdateOverlayBinding((FrameLayout) rootView, flUpgradeContainer, tvTitle,
          tvUpdate, tvVersionUpdateContent1, vVersionUpgradeDialog);
    }
    // Reached only by a break, with id holding the last lookup tried. For example, a missing
    // tv_update ends the block before tv_version_update_content1 and the dialog are searched, so
    // the message names tv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

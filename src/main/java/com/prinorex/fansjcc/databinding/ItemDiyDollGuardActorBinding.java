/*
 * Binds item_diy_doll_guard_actor, a ConstraintLayout root holding two ImageViews and four
 * TextViews. inflate creates the tree and calls bind. bind resolves the six ids in a fixed order
 * through ViewFinder.findChildViewById, and throws with the resource name of the first one
 * missing. Only when all six are found does it build the binding, so every public field is set to
 * a found view.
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
 * Binds layout item_diy_doll_guard_actor.
 */
public final class ItemDiyDollGuardActorBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopRank;

  @NonNull
  public final TextView tvTopRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView btnGuard;

  @NonNull
  public final TextView btnGuardStation;

  /**
   * Private, so construction goes through bind, which null-checks all six child views first.
   */
  private ItemDiyDollGuardActorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopRank, @NonNull TextView tvTopRank, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView btnGuard, @NonNull TextView btnGuardStation) {
    this.rootView = rootView;
    this.ivTopRank = ivTopRank;
    this.tvTopRank = tvTopRank;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.btnGuard = btnGuard;
    this.btnGuardStation = btnGuardStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollGuardActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollGuardActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation; addView below attaches the root, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.item_diy_doll_guard_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollGuardActorBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivTopRank, tvTopRank, ivAvatar, tvName, btnGuard, btnGuardStation. If tvName is
    // the first missing view, id is R.id.tvName when the block is left, and the two button lookups
    // never run.
    missingId: {
      id = R.id.ivTopRank;
      ImageView ivTopRank = ViewFinder.findChildViewById(rootView, id);
      if (ivTopRank == null) {
        break missingId;
      }

      id = R.id.tvTopRank;
      TextView tvTopRank = ViewFinder.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.btnGuard;
      TextView btnGuard = ViewFinder.findChildViewById(rootView, id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.btnGuardStation;
      TextView btnGuardStation = ViewFinder.findChildViewById(rootView, id);
      if (btnGuardStation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDiyDollGuardActorBinding((ConstraintLayout) rootView, ivTopRank, tvTopRank, ivAvatar, tvName, btnGuard, btnGuardStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_diy_doll_guard_actor_header by keeping only its LinearLayout root. bind does no child
 * lookups, so callers reach any inner views through the root themselves.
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

/**
 * Binds layout item_diy_doll_guard_actor_header.
 */
public final class ItemDiyDollGuardActorHeaderBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemDiyDollGuardActorHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollGuardActorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollGuardActorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diy_doll_guard_actor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollGuardActorHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this bind has no missing-id path; it fails only with
    // ClassCastException if the root is not a LinearLayout.
    return new ItemDiyDollGuardActorHeaderBinding((LinearLayout) rootView);
  }
}

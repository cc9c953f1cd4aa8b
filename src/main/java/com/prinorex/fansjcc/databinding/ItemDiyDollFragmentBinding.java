/*
 * Binds item_diy_doll_fragment, a LinearLayout root holding a TextView and an ImageView. bind
 * looks up tvFragmentInfo and then ivFragment through ViewFinder.findChildViewById, and throws at
 * the first one missing. Otherwise it passes both views, with the cast root, to the private
 * constructor.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout item_diy_doll_fragment.
 */
public final class ItemDiyDollFragmentBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can reach the root either way; both give the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFragmentInfo;

  @NonNull
  public final ImageView ivFragment;

  private ItemDiyDollFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFragmentInfo, @NonNull ImageView ivFragment) {
    this.rootView = rootView;
    this.tvFragmentInfo = tvFragmentInfo;
    this.ivFragment = ivFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done with addView below, so a null parent is only valid when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_diy_doll_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The text view is looked up first. If both views are missing, the message names
    // R.id.tvFragmentInfo, because the block exits before ivFragment is searched.
    missingId: {
      id = R.id.tvFragmentInfo;
      TextView tvFragmentInfo = ViewFinder.findChildViewById(rootView, id);
      if (tvFragmentInfo == null) {
        break missingId;
      }

      id = R.id.ivFragment;
      ImageView ivFragment = ViewFinder.findChildViewById(rootView, id);
      if (ivFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiyDollFragmentBinding((LinearLayout) rootView, tvFragmentInfo, ivFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

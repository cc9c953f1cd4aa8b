/*
 * Binds the FrameLayout-rooted layout R.layout.Vc, holding a RoundImageView and an SDTextView.
 * inflate builds the tree and passes its root to bind. bind looks up both children in order,
 * throws with the first missing id's resource name, and otherwise returns an instance with final
 * fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicSupportPowerAvatarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final SDTextView text;

  private ItemStarDynamicSupportPowerAvatarBinding(@NonNull FrameLayout rootFrame,
      @NonNull RoundImageView roundImage, @NonNull SDTextView text) {
    this.rootFrame = rootFrame;
    this.roundImage = roundImage;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemStarDynamicSupportPowerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicSupportPowerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.Vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicSupportPowerAvatarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If R.id.Nk is missing, R.id.UZ is never looked up and the error names R.id.Nk.
    missingId: {
      id = R.id.Nk;
      RoundImageView roundImage = ViewFinder.findView(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.UZ;
      SDTextView text = ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new ItemStarDynamicSupportPowerAvatarBinding((FrameLayout) rootView, roundImage, text);
    }
    // The resource name goes into the message, and the exception propagates to the caller of bind
    // or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

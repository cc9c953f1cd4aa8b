/*
 * Binds the row view from R.layout.ib. inflate builds the tree, and bind fetches the SDTextView
 * under R.id.Q and the ImageView under R.id.Fp from it, failing on the first missing one with a
 * NullPointerException that names its id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemOfflineScreenLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView locationText;

  @NonNull
  public final ImageView locationIcon;

  private ItemOfflineScreenLocationBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView locationText, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineScreenLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineScreenLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, and the addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineScreenLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run in field order. If R.id.Q is found but R.id.Fp is not, id is left at R.id.Fp and
    // the error names it.
    missingId: {
      id = R.id.Q;
      SDTextView locationText = ViewFinder.findView(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.Fp;
      ImageView locationIcon = ViewFinder.findView(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemOfflineScreenLocationBinding((LinearLayout) rootView, locationText,
          locationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

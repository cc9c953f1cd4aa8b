/*
 * Gives typed access to a dialog layout rooted in an SDConstraintLayout that holds two
 * RecyclerViews, a close image and a title text view. inflate builds the tree and calls bind. bind
 * resolves the four id-based children in order and either returns the binding or throws, naming
 * the first missing id. contentLayout is the root view itself.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogVoucherLocationBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView cityRecyclerView;

  /**
   * Set from the root in bind rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView titleTextView;

  private DialogVoucherLocationBinding(@NonNull SDConstraintLayout rootView,
      @NonNull RecyclerView provinceRecyclerView, @NonNull ImageView closeImage,
      @NonNull RecyclerView cityRecyclerView, @NonNull SDConstraintLayout contentLayout,
      @NonNull SDTextView titleTextView) {
    this.rootView = rootView;
    this.provinceRecyclerView = provinceRecyclerView;
    this.closeImage = closeImage;
    this.cityRecyclerView = cityRecyclerView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root. When attachToParent is
    // true, it is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.H4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherLocationBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.k5;
      RecyclerView provinceRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (provinceRecyclerView == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.Xc;
      RecyclerView cityRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      // Cast without a lookup, so it adds no missing-view case; a root of another type fails here
      // with ClassCastException.
      SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

      id = R.id.WI;
      SDTextView titleTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogVoucherLocationBinding((SDConstraintLayout) rootView, provinceRecyclerView,
          closeImage, cityRecyclerView, contentLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

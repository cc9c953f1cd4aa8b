/*
 * Binds the R.layout.gg view tree, a ConstraintLayout root with a filter row, a banner, two text
 * views and a TriangleView. Both inflate overloads end in bind, which finds each child by ID and
 * throws on the first one missing. listContainer is not looked up at all; it refers to the root
 * itself. The constructor stores every result in final fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.banner.SDBanner;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.TriangleView;

public final class ViewStarLightHonorAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDBanner bannerView;

  @NonNull
  public final SDTextView allTitleText;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final TriangleView triangleIndicator;

  @NonNull
  public final SDLinearLayout filterLayout;

  @NonNull
  public final SDTextView moreText;

  /**
   * Argument order must match the call in bind. allTitleText and moreText are both SDTextView, so
   * swapping them compiles but points each field at the other view.
   */
  private ViewStarLightHonorAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDLinearLayout filterLayout, @NonNull SDBanner bannerView,
      @NonNull SDTextView allTitleText, @NonNull SDTextView moreText,
      @NonNull ConstraintLayout listContainer, @NonNull TriangleView triangleIndicator) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.bannerView = bannerView;
    this.allTitleText = allTitleText;
    this.moreText = moreText;
    this.listContainer = listContainer;
    this.triangleIndicator = triangleIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightHonorAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater never attaches, so bind receives
   * the new root.
   */
  @NonNull
  public static ViewStarLightHonorAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightHonorAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // Each break leaves this block for the throw below, carrying in id the ID that was not
          // found.
          missingId: {
            id = R.id.W;
            SDLinearLayout filterLayout = ViewFinder.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.H0;
            SDBanner bannerView = ViewFinder.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.Ur;
            SDTextView allTitleText = ViewFinder.findChildViewById(rootView, id);
            if (allTitleText == null) {
                break missingId;
            }

            id = R.id.Vr;
            SDTextView moreText = ViewFinder.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // The root is reused here, so this step cannot fail and leaves id unchanged. If the
            // TriangleView lookup then fails, the message names R.id.OK.
            ConstraintLayout listContainer = (ConstraintLayout) rootView;

            id = R.id.OK;
            TriangleView triangleIndicator = ViewFinder.findChildViewById(rootView, id);
            if (triangleIndicator == null) {
                break missingId;
            }

            // The cast applies to the same object already assigned to listContainer, so it needs
            // the root to be a ConstraintLayout.
            return new ViewStarLightHonorAllBinding((ConstraintLayout) rootView, filterLayout,
                bannerView, allTitleText, moreText, listContainer, triangleIndicator);
          }
          // getResourceName converts the failing ID into its resource name for the message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

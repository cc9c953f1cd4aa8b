/*
 * Gives typed access to a dialog layout rooted in a ConstraintLayout, holding a title and a
 * confirm SDTextView, a close image, a LinearLayout container and a NestedScrollView. inflate
 * creates the tree, and bind resolves the children by id, returning the binding or throwing with
 * the first missing id's name. pickerLayout is the root itself, not a separate child.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogVoucherDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleTextView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout dateContainer;

  /**
   * Assigned from the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SDTextView confirmTextView;

  private DialogVoucherDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleTextView, @NonNull ImageView closeImage,
      @NonNull LinearLayout dateContainer, @NonNull ConstraintLayout pickerLayout,
      @NonNull NestedScrollView scrollView, @NonNull SDTextView confirmTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.closeImage = closeImage;
    this.dateContainer = dateContainer;
    this.pickerLayout = pickerLayout;
    this.scrollView = scrollView;
    this.confirmTextView = confirmTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The parent is used during inflation only for
   * LayoutParams, and the root is added to it afterwards.
   */
  @NonNull
  public static DialogVoucherDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherDateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the labeled block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.A1;
      SDTextView titleTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.zt;
      LinearLayout dateContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      // Taking the root directly means no lookup and no failure case for this field; it only
      // requires rootView to be a ConstraintLayout.
      ConstraintLayout pickerLayout = (ConstraintLayout) rootView;

      id = R.id.ID;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView confirmTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // Reached only once the five lookups succeed; the root is cast a second time for the
      // rootView parameter.
      return new DialogVoucherDateBinding((ConstraintLayout) rootView, titleTextView, closeImage,
          dateContainer, pickerLayout, scrollView, confirmTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the activity_contact_customer_service layout: a LinearLayout root with an image view and a
 * title bar. inflate inflates without attaching, adds the view to parent only when attachToParent
 * is true, and passes it to bind. bind looks up each required child by id and builds the binding
 * only if every lookup succeeds.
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

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityContactCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up by serviceImageView but stored as imageView, and a missing image is
      // reported before a missing title bar.
      id = R.id.serviceImageView;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both children were found, but the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityContactCustomerServiceBinding((LinearLayout) rootView, imageView, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

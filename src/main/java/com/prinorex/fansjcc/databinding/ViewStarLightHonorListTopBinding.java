/*
 * Inflates or binds the honor-list header layout and exposes its two tabs, its date and type
 * selectors and its sort button as typed fields. Callers use inflate for a new view or bind for
 * one already inflated. bind checks the five children in a fixed order, primaryTab first and
 * sortButton last, and throws at the first that is missing, so that id is the one reported. Only
 * when all five are found does it cast the root to LinearLayout and build the binding.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout ig: the two tabs, the date and type selectors and the sort button of the star-light
 * honor list.
 */
public final class ViewStarLightHonorListTopBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; it is the cast root passed to bind, not a child found
   * by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView primaryTab;

  @NonNull
  public final SDTextView secondaryTab;

  @NonNull
  public final TextView dateSelector;

  @NonNull
  public final TextView typeSelector;

  @NonNull
  public final ImageView sortButton;

  private ViewStarLightHonorListTopBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView primaryTab, @NonNull SDTextView secondaryTab,
      @NonNull TextView dateSelector, @NonNull TextView typeSelector,
      @NonNull ImageView sortButton) {
    this.rootView = rootView;
    this.primaryTab = primaryTab;
    this.secondaryTab = secondaryTab;
    this.dateSelector = dateSelector;
    this.typeSelector = typeSelector;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightHonorListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarLightHonorListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightHonorListTopBinding bind(@NonNull View rootView) {
    int id;
    // A null result leaves the block early with id still set to the child just sought, so the
    // exception after the block reports exactly that view.
    missingId: {
      id = R.id.Zr;
      SDTextView primaryTab = ViewFinder.findChildViewById(rootView, id);
      if (primaryTab == null) {
        break missingId;
      }

      id = R.id.Sa;
      SDTextView secondaryTab = ViewFinder.findChildViewById(rootView, id);
      if (secondaryTab == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      TextView dateSelector = ViewFinder.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.typeSelector;
      TextView typeSelector = ViewFinder.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageView sortButton = ViewFinder.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewStarLightHonorListTopBinding((LinearLayout) rootView, primaryTab,
          secondaryTab, dateSelector, typeSelector, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

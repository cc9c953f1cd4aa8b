/*
 * Binds the R.layout.hg view tree, an SDLinearLayout root holding two SDTextView tabs and a
 * StarHonorFilterTabLayout. inflate always finishes in bind, which looks up the three children in
 * order and throws on the first absent ID. Otherwise bind passes the results to the private
 * constructor, which stores them in final fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarHonorFilterTabLayout;

public final class ViewStarLightHonorFilterBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView firstTab;

  @NonNull
  public final SDTextView secondTab;

  /**
   * Typed as the custom StarHonorFilterTabLayout, so the view at R.id.LH must be that class for
   * the lookup to match.
   */
  @NonNull
  public final StarHonorFilterTabLayout tabLayout;

  /**
   * firstTab and secondTab share a type and sit next to each other here, so swapping them in
   * bind's call compiles but exchanges the tabs.
   */
  private ViewStarLightHonorFilterBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView firstTab, @NonNull SDTextView secondTab,
      @NonNull StarHonorFilterTabLayout tabLayout) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightHonorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Because inflation never attaches, bind receives
   * the new root, not parent.
   */
  @NonNull
  public static ViewStarLightHonorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightHonorFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // Any null lookup jumps to the throw below, with id still holding the ID that was not
          // found.
          missingId: {
            id = R.id.ab;
            SDTextView firstTab = ViewFinder.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = R.id.bb;
            SDTextView secondTab = ViewFinder.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = R.id.LH;
            StarHonorFilterTabLayout tabLayout = ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be an SDLinearLayout.
            return new ViewStarLightHonorFilterBinding((SDLinearLayout) rootView, firstTab,
                secondTab, tabLayout);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

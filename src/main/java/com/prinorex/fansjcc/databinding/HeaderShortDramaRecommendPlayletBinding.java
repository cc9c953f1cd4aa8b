/*
 * Inflates R.layout.j7 and binds its ConstraintLayout root, a divider, a title text and a
 * RecyclerView into final fields. Both inflate overloads end in bind. bind looks up the three ids
 * in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id whose lookup returned null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderShortDramaRecommendPlayletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final RecyclerView playletList;

  private HeaderShortDramaRecommendPlayletBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull SDTextView titleText, @NonNull RecyclerView playletList) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.playletList = playletList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderShortDramaRecommendPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShortDramaRecommendPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so the returned view is this
    // layout's root and not the parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.j7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShortDramaRecommendPlayletBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the id that failed. For example,
    // a missing R.id.qA skips the R.id.PA lookup and is the name reported below.
    missingId: {
      id = R.id.Yn;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.qA;
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView playletList = (RecyclerView) ViewFinder.find(rootView, id);
      if (playletList == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups pass.
      return new HeaderShortDramaRecommendPlayletBinding((ConstraintLayout) rootView, divider,
          titleText, playletList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

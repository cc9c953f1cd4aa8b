/*
 * Wraps the layout R.layout.df in a holder with an SDLinearLayout root and six children: a plain
 * View, a RecyclerView and four SDTextViews. The inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and pass it to bind. bind finds each child in a fixed
 * order and throws a NullPointerException naming the first id that is absent. A holder is only
 * built once every field has a view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringMyStarLightBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SDTextView titleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final SDTextView thirdTextView;

  private ViewGatheringMyStarLightBinding(@NonNull SDLinearLayout rootView, @NonNull View emptyView,
      @NonNull SDTextView titleTextView, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView firstTextView, @NonNull SDTextView secondTextView,
      @NonNull SDTextView thirdTextView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleTextView = titleTextView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringMyStarLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringMyStarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is acceptable only while attachToParent is false, because the addView call
    // below uses the parent directly.
    View root = inflater.inflate(R.layout.df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringMyStarLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order. The first one that returns null stops the block, and the ids
    // after it are not looked up.
    missingId: {
      id = R.id.w5;
      // Kept as a plain View with no cast, so any view type under R.id.w5 is accepted, as long as
      // it exists.
      View emptyView = ViewFinder.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tu;
      SDTextView titleTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // R.id.oC must resolve to a RecyclerView or a subclass, or the cast throws before the null
      // check.
      id = R.id.oC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tW;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.aY;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.oZ;
      SDTextView thirdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root must be an SDLinearLayout for this cast to succeed.
      return new ViewGatheringMyStarLightBinding((SDLinearLayout) rootView, emptyView, titleTextView,
          recyclerView, firstTextView, secondTextView, thirdTextView);
    }
    // id holds the value set just before the failing lookup. For example, a layout missing R.id.aY
    // reports that name after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

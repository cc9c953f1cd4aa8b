/*
 * Binds a rank item with a LinearLayout root and two required SDTextViews, looked up by the same
 * IDs and in the same order as the short drama rank binding; only the inflated layout and the root
 * type differ.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindStarLightGatheringRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  /**
   * Private, so only bind creates instances, after both text lookups succeed.
   */
  private ItemMainFindStarLightGatheringRankBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFindStarLightGatheringRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindStarLightGatheringRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item's own LinearLayout rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindStarLightGatheringRankBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return to the throw, and id tracks the lookup
    // that failed.
    missingId: {
      id = R.id.Kz;
      SDTextView titleText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView subtitleText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails at this cast with a ClassCastException,
      // after both children were already found.
      return new ItemMainFindStarLightGatheringRankBinding((LinearLayout) rootView, titleText,
          subtitleText);
    }
    // Example: a layout lacking R.id.Kz produces a message with that resource name, and R.id.WI is
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

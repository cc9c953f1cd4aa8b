/*
 * Binds a rank item with a ConstraintLayout root and two required SDTextViews; both inflate
 * overloads end in bind, which throws a NullPointerException naming the first of the two IDs it
 * cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindShortDramaRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private ItemMainFindShortDramaRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFindShortDramaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindShortDramaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root instead of parent, which bind needs for its cast;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.xa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindShortDramaRankBinding bind(@NonNull View rootView) {
    int id;
    // Example: if R.id.Kz resolves but R.id.WI does not, id holds R.id.WI when the block is left
    // and that name goes into the message; if R.id.Kz is missing, R.id.WI is never looked up.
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

      // The root is cast to ConstraintLayout; the star light gathering rank binding looks up the
      // same two IDs but casts its root to LinearLayout.
      return new ItemMainFindShortDramaRankBinding((ConstraintLayout) rootView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

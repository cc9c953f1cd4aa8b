/*
 * Holds a LinearLayout, three TextViews and three plain Views from an inflated tree rooted at a
 * FrameLayout. inflate creates the tree and defers to bind. bind looks up each of the seven ids in
 * order and then either constructs the binding or throws a NullPointerException naming the first
 * id whose lookup returned null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDramaCommentFilterBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a FrameLayout fails that cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * The three View fields have no narrower type; bind verifies only that each exists.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Reachable only from bind, after all seven views are found. Three TextView and three View
   * parameters mean an ordering mistake still compiles, so keep this list in step with bind.
   */
  private DialogDramaCommentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layout, @NonNull View firstDivider, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull View secondDivider,
      @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstDivider = firstDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaCommentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaCommentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, when requested, happens by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.J2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks out of the labeled block with id still set to the failing id. For
   * example, with the first four found and the fifth null, the message names that fifth id and the
   * last two lookups never run.
   */
  @NonNull
  public static DialogDramaCommentFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.if__2;
      LinearLayout layout = ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.jw;
      View firstDivider = ViewFinder.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.LL;
      TextView firstLabel = ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView secondLabel = ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.UQ;
      TextView thirdLabel = ViewFinder.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.T00;
      View secondDivider = ViewFinder.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.m10;
      View thirdDivider = ViewFinder.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out.
      return new DialogDramaCommentFilterBinding((FrameLayout) rootView, layout, firstDivider,
          firstLabel, secondLabel, thirdLabel, secondDivider, thirdDivider);
    }
    // Resolves the failing id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

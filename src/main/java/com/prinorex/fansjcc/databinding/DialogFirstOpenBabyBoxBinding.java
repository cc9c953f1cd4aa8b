/*
 * Binds the R.layout.Q2 dialog, rooted at an SDConstraintLayout, to seven child views: four
 * ImageViews and three SDTextViews. bind looks the children up one by one in a fixed order, casts
 * the root in the middle of that sequence, and constructs the holder only once every lookup has
 * returned a view. A missing id ends the search with a NullPointerException naming it. inflate
 * creates the tree and returns bind's result.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFirstOpenBabyBoxBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDTextView awayFirst;

  @NonNull
  public final SDTextView moreSecond;

  /**
   * Holds the same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final ImageView tvFirst;

  @NonNull
  public final ImageView tvFourth;

  @NonNull
  public final ImageView tvSecond;

  @NonNull
  public final ImageView tvThird;

  @NonNull
  public final SDTextView tvXg;

  /**
   * The parameter order differs from the field declaration order, so arguments are matched by
   * name: tvFirst, tvSecond, tvThird, awayFirst, tvFourth, moreSecond, contentLayout, tvXg follow
   * the root.
   */
  private DialogFirstOpenBabyBoxBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView tvFirst, @NonNull ImageView tvSecond, @NonNull ImageView tvThird,
      @NonNull SDTextView awayFirst, @NonNull ImageView tvFourth, @NonNull SDTextView moreSecond,
      @NonNull SDConstraintLayout contentLayout, @NonNull SDTextView tvXg) {
    this.rootView = rootView;
    this.awayFirst = awayFirst;
    this.moreSecond = moreSecond;
    this.contentLayout = contentLayout;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvXg = tvXg;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOpenBabyBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run c0, d0, e0, A1, w5, ev, then the root cast, then CB. If e0 and CB are both
    // missing, tvFirst and tvSecond are found, the block is left at tvThird, and only R.id.e0 is
    // reported.
    missingId: {
      id = R.id.c0;
      ImageView tvFirst = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.d0;
      ImageView tvSecond = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.e0;
      ImageView tvThird = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.A1;
      SDTextView awayFirst = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (awayFirst == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView tvFourth = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.ev;
      SDTextView moreSecond = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (moreSecond == null) {
        break missingId;
      }

      // A root that is not an SDConstraintLayout throws ClassCastException here, ahead of the tvXg
      // lookup, so a missing CB would then go unreported.
      SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

      id = R.id.CB;
      SDTextView tvXg = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvXg == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as rootView and once as contentLayout, so getRoot and
      // contentLayout return the same view.
      return new DialogFirstOpenBabyBoxBinding(contentLayout, tvFirst, tvSecond,
          tvThird, awayFirst, tvFourth, moreSecond, contentLayout, tvXg);
    }
    // getResourceName turns the int kept in id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFirstOpenBabyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstOpenBabyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate takes layout params from parent but attaches the view only through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

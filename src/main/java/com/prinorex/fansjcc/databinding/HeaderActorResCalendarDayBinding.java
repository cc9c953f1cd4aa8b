/*
 * Binds the ConstraintLayout root of R.layout.F6 to two ImageViews, an SDTextView and an
 * SDLinearLayout. inflate creates the tree and hands it to bind, which resolves R.id.Hn, gt, DB
 * and I20 in that order. bind constructs the binding only when every lookup returns a view;
 * otherwise it throws, naming the first id that failed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderActorResCalendarDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From R.id.Hn; secondImage is the image found under R.id.DB.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final SDTextView dayText;

  @NonNull
  public final ImageView secondImage;

  /**
   * From R.id.I20, which is looked up last, so it appears in the error only when the three views
   * before it are present.
   */
  @NonNull
  public final SDLinearLayout contentLayout;

  private HeaderActorResCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull SDTextView dayText, @NonNull ImageView secondImage,
      @NonNull SDLinearLayout contentLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.dayText = dayText;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActorResCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActorResCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root fitting layout params without attaching; an attachToParent of true
    // adds it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.F6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActorResCalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Hn;
      ImageView firstImage = (ImageView) ViewFinder.findView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.gt;
      SDTextView dayText = (SDTextView) ViewFinder.findView(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.DB;
      ImageView secondImage = (ImageView) ViewFinder.findView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.I20;
      SDLinearLayout contentLayout = (SDLinearLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // four lookups succeed.
      return new HeaderActorResCalendarDayBinding((ConstraintLayout) rootView, firstImage, dayText,
          secondImage, contentLayout);
    }
    // Maps the failed id to its resource name, so the exception message says which view the tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

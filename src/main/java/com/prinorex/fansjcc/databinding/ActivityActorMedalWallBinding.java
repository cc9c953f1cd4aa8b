/*
 * Ties a ConstraintLayout-rooted layout to typed fields for a FrameLayout, four SDTextViews, a
 * LinearLayout and a TitleBarView. inflate inflates without attaching and hands the root to bind;
 * bind looks the seven children up by id one after another and either returns a fully populated
 * binding or throws. getRoot returns the root as its concrete ConstraintLayout type.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityActorMedalWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, passing views it has already checked against null.
   */
  private ActivityActorMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText, @NonNull SDTextView thirdText, @NonNull SDTextView fourthText,
      @NonNull LinearLayout linearLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActorMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build matching layout params for the root, while
    // false stops it from attaching early.
    View root = inflater.inflate(R.layout.c, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActorMedalWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block serves as a forward jump: each failed check breaks to the error path
    // below, and the return is reached only when all seven checks pass.
    missingId: {
      // Example: R.id.L5 is found but R.id.Q6 is missing, so the break leaves id at R.id.Q6 and
      // the exception names it; ce through XI are not looked up.
      id = R.id.L5;
      FrameLayout frameLayout = ViewFinder.findView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Q6;
      SDTextView firstText = ViewFinder.findView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ce;
      SDTextView secondText = ViewFinder.findView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.yt;
      SDTextView thirdText = ViewFinder.findView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.BE;
      SDTextView fourthText = ViewFinder.findView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.pH;
      LinearLayout linearLayout = ViewFinder.findView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A wrong root type surfaces here as ClassCastException, not as the missing-view exception.
      return new ActivityActorMedalWallBinding((ConstraintLayout) rootView, frameLayout, firstText,
          secondText, thirdText, fourthText, linearLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short drama marking layout to typed fields: a BigDramaStarsView, a comment EditText, a
 * cover image, a title bar, a submit SDTextView and two text views, all under a LinearLayout root.
 * inflate builds the tree from layout g1 and calls bind. bind can also take a root that is already
 * inflated. It looks up the seven views in a fixed order and builds the binding only when every
 * one of them is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.short_drama.view.BigDramaStarsView;

public final class ActivityShortDramaMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BigDramaStarsView starsView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView submitText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView countText;

  /**
   * Only stores the seven views and the root. All existence checks happen in bind before this
   * runs.
   */
  private ActivityShortDramaMarkBinding(@NonNull LinearLayout rootView,
      @NonNull BigDramaStarsView starsView, @NonNull EditText commentInput,
      @NonNull ImageView coverImage, @NonNull TitleBarView titleBar,
      @NonNull SDTextView submitText, @NonNull TextView scoreText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.starsView = starsView;
    this.commentInput = commentInput;
    this.coverImage = coverImage;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.scoreText = scoreText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortDramaMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortDramaMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the parent's layout parameters still apply.
    // It is added to the parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortDramaMarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order, and the first one that returns null breaks out with id
    // still set to it. For example, if only the view with id NO is missing, five lookups succeed,
    // NO fails, and rU is never searched.
    missingId: {
      id = R.id.S0;
      BigDramaStarsView starsView = ViewFinder.find(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.t9;
      EditText commentInput = ViewFinder.find(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.Li;
      ImageView coverImage = ViewFinder.find(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.gN;
      SDTextView submitText = ViewFinder.find(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.NO;
      TextView scoreText = ViewFinder.find(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.rU;
      TextView countText = ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityShortDramaMarkBinding((LinearLayout) rootView, starsView, commentInput,
          coverImage, titleBar, submitText, scoreText, countText);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

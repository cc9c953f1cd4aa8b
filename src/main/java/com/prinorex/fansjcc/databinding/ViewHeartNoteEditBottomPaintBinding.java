/*
 * Binds a ConstraintLayout-rooted layout to typed fields for an ImageView, an SDConstraintLayout,
 * a FrameLayout, two GradientTextViews, a LinearLayout and an untyped View. Both inflate overloads
 * hand the new root to bind. bind looks the children up in a fixed order and either constructs the
 * holder or throws naming the first missing id. Its first four ids other than the text views (F0,
 * e1, L5 and CH) match those the Emojio binding looks up.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.GradientTextView;

/**
 * All seven child fields are final and guaranteed non-null, because bind constructs an instance
 * only after every lookup has succeeded.
 */
public final class ViewHeartNoteEditBottomPaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GradientTextView firstGradientTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final GradientTextView secondGradientTextView;

  /**
   * Typed as plain View, so any view carrying R.id.KJ satisfies the binding, and no cast can fail
   * for it.
   */
  @NonNull
  public final View divider;

  private ViewHeartNoteEditBottomPaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SDConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull GradientTextView firstGradientTextView,
      @NonNull LinearLayout linearLayout, @NonNull GradientTextView secondGradientTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.firstGradientTextView = firstGradientTextView;
    this.linearLayout = linearLayout;
    this.secondGradientTextView = secondGradientTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root. The manual addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomPaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left early with id set to the failing lookup. If the two gradient views are
    // both absent, only R.id.xH is reported, since the search stops there.
    missingId: {
      id = R.id.F0;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.e1;
      SDConstraintLayout constraintLayout =
          (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.L5;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The two GradientTextViews are distinguished only by lookup order: the first comes from
      // R.id.xH and the second from R.id.FH.
      id = R.id.xH;
      GradientTextView firstGradientTextView =
          (GradientTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstGradientTextView == null) {
        break missingId;
      }

      id = R.id.CH;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.FH;
      GradientTextView secondGradientTextView =
          (GradientTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondGradientTextView == null) {
        break missingId;
      }

      // No cast is applied to this result, so only a null return counts as failure.
      id = R.id.KJ;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Both gradient views share a type, so
      // swapping them would compile and bind the wrong views.
      return new ViewHeartNoteEditBottomPaintBinding((ConstraintLayout) rootView, imageView,
          constraintLayout, frameLayout, firstGradientTextView, linearLayout, secondGradientTextView,
          divider);
    }
    // Only the id of the first failed lookup is resolved to a name. The exception type is
    // NullPointerException although nothing has been dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose SDConstraintLayout root holds a CustomPlayerView, an SDLinearLayout, back
 * and share images, and title and share text views. Both inflate overloads end in bind. bind
 * checks each of the six children in a fixed order and throws as soon as one is missing, naming
 * its resource id. Only a fully resolved set of views reaches the private constructor, which is
 * the only code that fills the final fields.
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
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.video.CustomPlayerView;

public final class ViewPowerGenerationTopBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootLayout;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final SDLinearLayout controlsLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SDTextView shareText;

  /**
   * The parameter order matches the argument order of the call in bind. The two ImageView
   * parameters and the two SDTextView parameters could be swapped without a compile error.
   */
  private ViewPowerGenerationTopBinding(@NonNull SDConstraintLayout rootLayout,
      @NonNull CustomPlayerView playerView, @NonNull SDLinearLayout controlsLayout,
      @NonNull ImageView backImage, @NonNull SDTextView titleText, @NonNull ImageView shareImage,
      @NonNull SDTextView shareText) {
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.controlsLayout = controlsLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    // Returns the root stored at construction, typed as SDConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ViewPowerGenerationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPowerGenerationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.Yf with attachment always off. When attachToParent is true, the view is
    // added to the non-null parent in the next step.
    View root = inflater.inflate(R.layout.Yf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPowerGenerationTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The player view is checked first, so its absence is reported even if other views are
      // missing too.
      id = R.id.ay;
      CustomPlayerView playerView = ViewFinder.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.cy;
      SDLinearLayout controlsLayout = ViewFinder.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // backImage and shareImage are both plain ImageView. They are told apart only by their ids,
      // R.id.BE and R.id.OE.
      id = R.id.BE;
      ImageView backImage = ViewFinder.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.NE;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.OE;
      ImageView shareImage = ViewFinder.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.PE;
      SDTextView shareText = ViewFinder.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's top view to be
      // an SDConstraintLayout.
      return new ViewPowerGenerationTopBinding((SDConstraintLayout) rootView, playerView,
          controlsLayout, backImage, titleText, shareImage, shareText);
    }
    // id holds the value of the lookup that failed, and it is resolved to a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an item layout with an animation view, a frame, a linear layout, an image and a text view
 * under a constraint-layout root. inflate builds the tree and calls bind, which resolves each of
 * the five children by id. It throws with the resource name of the first missing id, so callers
 * never receive a binding with an absent view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomTextFontBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SDLinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SDTextView text;

  private ItemHeartNoteEditBottomTextFontBinding(@NonNull SDConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout frame,
      @NonNull SDLinearLayout layout, @NonNull ImageView image, @NonNull SDTextView text) {
    this.rootView = rootView;
    this.animation = animation;
    this.frame = frame;
    this.layout = layout;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditBottomTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only sets the root's layout params. attachToParent true requires
    // the parent to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.oa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomTextFontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, frame, text, animation, then layout. The first null breaks out with id
    // naming that view, and the views after it are not looked up.
    missingId: {
      id = R.id.u8;
      ImageView image = (ImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.v8;
      FrameLayout frame = (FrameLayout) ViewFinder.find(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ic;
      SDTextView text = (SDTextView) ViewFinder.find(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.Cp;
      LottieAnimationView animation = (LottieAnimationView) ViewFinder.find(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.Hp;
      SDLinearLayout layout = (SDLinearLayout) ViewFinder.find(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order. Each argument has a distinct
      // type, so putting them in the wrong order fails to compile.
      return new ItemHeartNoteEditBottomTextFontBinding((SDConstraintLayout) rootView, animation,
          frame, layout, image, text);
    }
    // This line is only reached through a break, so id always holds the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

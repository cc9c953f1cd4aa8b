/*
 * Inflates the open-box dialog layout and binds its three images and three texts into one holder
 * whose fields are final. inflate creates the view tree and optionally adds it to a parent, then
 * calls bind. bind resolves each required child in a fixed order and throws for the first ID it
 * cannot find. The instance is complete only when every lookup has succeeded, so every field that
 * callers see is filled.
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

/**
 * The getRoot result and contentLayout are both the inflated root cast to SDConstraintLayout, so
 * they are the same view.
 */
public final class DialogOpenBabyBoxBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootLayout;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final SDTextView footerText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  private DialogOpenBabyBoxBinding(@NonNull SDConstraintLayout rootLayout,
      @NonNull SDConstraintLayout contentLayout, @NonNull SDTextView firstText,
      @NonNull ImageView firstImage, @NonNull SDTextView footerText, @NonNull SDTextView secondText,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.footerText = footerText;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogOpenBabyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenBabyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters at inflation; attaching happens in
    // the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_baby_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenBabyBoxBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the exception can name the
    // view that is missing.
    int id;
    missingId: {
      // The images are looked up first, then the texts, so if both an image and a text are absent,
      // the message names the image.
      id = R.id.firstImage;
      ImageView firstImage = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // firstText is bound from R.id.titleText, so the layout must define a view with that ID, not
      // one named after the field.
      id = R.id.titleText;
      SDTextView firstText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      SDTextView secondText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of reaching the missing-ID path if the layout's
      // root is not an SDConstraintLayout.
      SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

      id = R.id.footerText;
      SDTextView footerText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DialogOpenBabyBoxBinding((SDConstraintLayout) rootView, contentLayout, firstText,
          firstImage, footerText, secondText, secondImage, thirdImage);
    }
    // Reached only through a break, so id is one of the six lookup IDs above and getResourceName
    // can turn it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

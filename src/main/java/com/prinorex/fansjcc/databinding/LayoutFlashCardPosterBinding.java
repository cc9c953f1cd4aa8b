/*
 * Binds a poster tree whose FrameLayout root holds an ImageView and two TextViews. bind finds the
 * image and both texts by ID and reuses the root itself as frame. Any missing child ends in a
 * NullPointerException that names its ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutFlashCardPosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * The same view as root: bind casts rootView for this field instead of finding a child by ID.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LayoutFlashCardPosterBinding(@NonNull FrameLayout root, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.image = image;
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFlashCardPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashCardPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. The addView below performs the
    // attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashCardPosterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the child that was absent.
    int id;
    missingId: {
      id = R.id.gi;
      ImageView image = (ImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException after the image is found but before either text lookup runs.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.cM;
      TextView titleText = (TextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.IV;
      TextView subtitleText = (TextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LayoutFlashCardPosterBinding((FrameLayout) rootView, image, frame, titleText,
          subtitleText);
    }
    // Example: with the image and title present but the view for subtitleText absent, id still
    // holds R.id.IV when the name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout-rooted bubble layout holding a CardView, an ImageView and a TextView. bind
 * looks those three up by id and reuses the root itself as the container field. Both inflate
 * overloads end in bind, and a missing child stops it with an exception naming that child's
 * resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutDiyDollGuardStationDeclarationBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private LayoutDiyDollGuardStationDeclarationBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiyDollGuardStationDeclarationBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyDollGuardStationDeclarationBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent. It is then
    // attached with addView only if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.Xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyDollGuardStationDeclarationBubbleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.I3;
      CardView cardView = (CardView) ViewFinder.findView(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself, so container and rootView always refer
      // to the same FrameLayout. This step cannot break out, and id keeps the value R.id.I3 until
      // the next assignment.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.Kf;
      ImageView imageView = (ImageView) ViewFinder.findView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.SL;
      TextView textView = (TextView) ViewFinder.findView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here; both casts succeed or fail together,
      // since they apply to the same object.
      return new LayoutDiyDollGuardStationDeclarationBubbleBinding((FrameLayout) rootView, cardView,
          container, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

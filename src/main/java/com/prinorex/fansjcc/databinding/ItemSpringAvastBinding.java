/*
 * Holds typed references to the views of the R.layout.Ac item: a LinearLayout root, two SDTextView
 * children and one ImageView. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by ID and constructs the holder only after every lookup has returned
 * non-null, so the child fields are never null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemSpringAvastBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView secondText;

  private ItemSpringAvastBinding(@NonNull LinearLayout rootView, @NonNull SDTextView firstText,
      @NonNull ImageView imageView, @NonNull SDTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringAvastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringAvastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // done separately; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.Ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringAvastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.nj;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.YR;
      SDTextView firstText = (SDTextView) ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.vT;
      SDTextView secondText = (SDTextView) ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout, even after all children were found.
      return new ItemSpringAvastBinding((LinearLayout) rootView, firstText, imageView, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

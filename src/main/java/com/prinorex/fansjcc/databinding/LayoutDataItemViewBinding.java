/*
 * Binds a ConstraintLayout-rooted row to six child views: a plain View, two ImageViews, an
 * SDTextView and two TextViews. Inflation always ends in bind, which looks each one up by id in
 * field order. It throws on the first absent view, so callers get either a fully populated binding
 * or an exception naming the missing resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutDataItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so whatever class sits under its id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private LayoutDataItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView leftIcon, @NonNull SDTextView titleText, @NonNull ImageView rightIcon,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root rather than the parent, and the parent
    // still supplies layout params. Attachment is then done by addView only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.Wd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataItemViewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Example: if the rightIcon view (R.id.FB) is missing, the divider, leftIcon and titleText
    // lookups have already succeeded. The break then leaves id as R.id.FB, and subtitleText and
    // valueText are skipped.
    missingId: {
      id = R.id.L7;
      View divider = ViewFinder.findView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Jn;
      ImageView leftIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rs;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.FB;
      ImageView rightIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.IB;
      TextView subtitleText = (TextView) ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.WI;
      TextView valueText = (TextView) ViewFinder.findView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All six children are found before the root is cast, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutDataItemViewBinding((ConstraintLayout) rootView, divider, leftIcon,
          titleText, rightIcon, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

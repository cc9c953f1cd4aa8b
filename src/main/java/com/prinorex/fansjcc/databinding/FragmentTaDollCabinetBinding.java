/*
 * Binds the view tree inflated from R.layout.z6, whose root is a NestedScrollView, to typed
 * references for five of its child views, so callers can reach them without their own lookups.
 * Both inflate overloads create the tree and hand its root to bind, and bind can also wrap a tree
 * that already exists. bind looks up each child in a fixed order and builds the object only when
 * all five are found. Otherwise it throws, naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentTaDollCabinetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SDLinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already checked for null.
   */
  private FragmentTaDollCabinetBinding(@NonNull NestedScrollView rootView,
      @NonNull SDLinearLayout container, @NonNull ImageView image, @NonNull LinearLayout linearContainer,
      @NonNull FrameLayout frameContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.linearContainer = linearContainer;
    this.frameContainer = frameContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaDollCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes from the XML are dropped; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaDollCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create layout params suited to that
    // parent, and leaves the adding to the step below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.z6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaDollCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports: if both p2 and qN are absent, the
      // message names p2 and qN is never checked.
      id = R.id.p2;
      SDLinearLayout container = (SDLinearLayout) ViewFinder.findView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView image = (ImageView) ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.yl;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.Al;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.qN;
      TextView textView = (TextView) ViewFinder.findView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a NestedScrollView,
      // even when all five children exist.
      return new FragmentTaDollCabinetBinding((NestedScrollView) rootView, container, image,
          linearContainer, frameContainer, textView);
    }
    // Turns the numeric id into the package:type/entry name that Resources.getResourceName
    // returns, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

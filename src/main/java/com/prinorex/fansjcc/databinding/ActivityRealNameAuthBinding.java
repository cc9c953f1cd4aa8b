/*
 * Binds a layout whose LinearLayout root holds a frame container and a title bar. The root itself
 * is also exposed as the content layout. The inflate overloads create the tree and delegate to
 * bind, which checks the two children in order. It throws an exception naming the first id it
 * cannot find, and otherwise builds the binding through the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
      @NonNull TitleBarView titleBar) {
    // root and contentLayout end up as the same object, because bind passes rootView for both.
    this.root = root;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.L5;
      FrameLayout frameLayout = ViewFinder.find(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup and no null check are needed here: the root is reused as the content layout, so
      // a non-LinearLayout root fails with ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRealNameAuthBinding((LinearLayout) rootView, frameLayout, contentLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the frame container is missing, id still holds R.id.L5 when the block exits, so the title
    // bar is never checked and only L5 is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root and three child views of an inflated login icon layout: two images and one text
 * label. inflate builds the layout without attaching it and hands the root to bind. bind looks the
 * children up in order and throws, naming the first one absent; the holder is built only when all
 * three are present.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewWechatLoginIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final SDTextView loginText;

  private ViewWechatLoginIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIcon, @NonNull ImageView wechatIcon,
      @NonNull SDTextView loginText) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.wechatIcon = wechatIcon;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWechatLoginIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWechatLoginIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root the layout's own top view. The manual addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWechatLoginIconBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it set to the failing ID for the
    // message below.
    missingId: {
      id = R.id.Ee;
      ImageView logoIcon = ViewFinder.findView(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.cl;
      ImageView wechatIcon = ViewFinder.findView(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.JI;
      SDTextView loginText = ViewFinder.findView(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in a
      // ClassCastException.
      return new ViewWechatLoginIconBinding((ConstraintLayout) rootView, logoIcon, wechatIcon,
          loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

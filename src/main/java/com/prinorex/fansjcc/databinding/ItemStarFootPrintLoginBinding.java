/*
 * Wraps the view tree of R.layout.dd, rooted at a LinearLayout, and exposes its two ImageViews and
 * two SDTextViews as final fields. inflate builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order and either returns a fully filled binding or throws with the
 * first id it could not find.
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

public final class ItemStarFootPrintLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView loginText;

  private ItemStarFootPrintLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull SDTextView nameText, @NonNull SDTextView loginText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dd, parent, false);
    // The view is attached by hand after inflation, so asking to attach with a null parent fails
    // on addView with a NullPointerException. attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintLoginBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order bh, ai, lR, YU. Because id is set before each search, a
    // break leaves the failing id in place for the message below.
    missingId: {
      id = R.id.bh;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.YU;
      SDTextView loginText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The unchecked cast to LinearLayout means a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemStarFootPrintLoginBinding((LinearLayout) rootView, iconImage, arrowImage,
          nameText, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

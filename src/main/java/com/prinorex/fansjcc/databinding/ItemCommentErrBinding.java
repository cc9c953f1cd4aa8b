/*
 * Binds the item layout R.layout.w8, a LinearLayout root that must contain an ImageView under
 * R.id.gg and a TextView under R.id.aT. bind checks them in that order and either returns a
 * binding holding both or throws a NullPointerException naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemCommentErrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  private ItemCommentErrBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from parent,
    // while bind still receives the layout's own root. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.w8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentErrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id in place. Example: if only
    // R.id.aT is absent, iconImage was found but is discarded, and the message names R.id.aT.
    missingId: {
      id = R.id.gg;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.aT;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after both children have passed their null
      // checks.
      return new ItemCommentErrBinding((LinearLayout) rootView, iconImage, messageText);
    }
    // getResourceName throws Resources.NotFoundException itself if the id does not resolve, so
    // that exception can replace the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

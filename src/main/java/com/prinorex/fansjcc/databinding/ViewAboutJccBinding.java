/*
 * Binds the views of layout R.layout.ze to typed fields so callers can reach them without looking
 * each one up. Both inflate overloads end in bind, which finds three children by id under the
 * root. The private constructor then stores them together with the root, cast to SDLinearLayout. A
 * view inflated elsewhere can be passed straight to bind, and the same checks apply to it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewAboutJccBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView versionText;

  private ViewAboutJccBinding(@NonNull SDLinearLayout root, @NonNull ImageView logoImage,
      @NonNull SDTextView nameText, @NonNull SDTextView versionText) {
    this.root = root;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAboutJccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutJccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies
    // LayoutParams here and addView is done explicitly; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutJccBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.A0;
      ImageView logoImage = ViewFinder.findView(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ev;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.E00;
      SDTextView versionText = ViewFinder.findView(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ViewAboutJccBinding((SDLinearLayout) rootView, logoImage, nameText, versionText);
    }
    // id still holds the lookup that failed, because each id is assigned just before its check; if
    // R.id.ev finds nothing, the message names R.id.ev and R.id.E00 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

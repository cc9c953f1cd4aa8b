/*
 * Holds typed references to seven child views of an inflated layout whose root is a LinearLayout.
 * Both inflate overloads delegate to the three-argument form, which inflates the layout,
 * optionally attaches it, and then calls bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent. It then throws a NullPointerException naming that id
 * rather than returning a partly filled binding.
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

public final class IncludeUserDynamicActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  private IncludeUserDynamicActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserDynamicActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserDynamicActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params while the caller decides on attaching. When attachToParent is true, parent
    // must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.G7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserDynamicActionBarBinding bind(@NonNull View rootView) {
    // id always holds the last id that was looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return and
    // landing on the throw below. The binding is built only when all seven lookups succeed.
    missingId: {
      id = R.id.M1;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.q2;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.N2;
      LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.vh;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.LM;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.jQ;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.QT;
      TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new IncludeUserDynamicActionBarBinding((LinearLayout) rootView,
          firstLayout, secondLayout, thirdLayout, avatarImage, nameText, timeText, contentText);
    }
    // For example, if the lookup for R.id.LM returns null, id still equals R.id.LM, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

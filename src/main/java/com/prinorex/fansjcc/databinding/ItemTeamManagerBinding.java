/*
 * Holds typed references to an icon and two text views inside an inflated layout whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the root to bind. bind resolves each child by id and is the only caller of the
 * private constructor, so a returned object always has all three views set; a missing child ends
 * in a NullPointerException carrying that id's resource name.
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

public final class ItemTeamManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Both TextView parameters share a type, so swapping subtitle and title at a call site still
   * compiles; the call in bind must keep this parameter order.
   */
  private ItemTeamManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the optional addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.Kd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.yf;
      ImageView icon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both title and subtitle absent, id still
      // holds R.id.rR at the break, so that name goes into the message.
      id = R.id.rR;
      TextView title = (TextView) ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uT;
      TextView subtitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemTeamManagerBinding((LinearLayout) rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

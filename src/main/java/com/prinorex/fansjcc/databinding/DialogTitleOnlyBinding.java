/*
 * Binds a dialog layout with a LinearLayout root and three TextViews found by id. inflate builds
 * the view tree and passes it to bind, which checks the children in order and throws on the first
 * one missing. The linearLayout field is the root itself, so it and rootView are the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogTitleOnlyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind passes the root twice, as rootView and as linearLayout.
   */
  private DialogTitleOnlyBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching happens below only when the flag is true, which also
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for which error appears: a missing P3 or K5 ends the block with a
      // NullPointerException before the root is ever cast.
      id = R.id.P3;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.K5;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after the first two children were found; a root that is not a LinearLayout then
      // throws ClassCastException before WI is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.WI;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found and the root cast succeeded.
      return new DialogTitleOnlyBinding((LinearLayout) rootView, textView1, textView2, linearLayout,
          textView3);
    }
    // The id left set by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

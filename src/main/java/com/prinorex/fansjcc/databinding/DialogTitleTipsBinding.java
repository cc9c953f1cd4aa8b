/*
 * Binds a dialog layout with a LinearLayout root and two TextViews found by id. inflate builds the
 * view tree and calls bind, which checks the children in order and throws on the first one
 * missing. The linearLayout field is the root itself, so it always equals rootView.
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

public final class DialogTitleTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private DialogTitleTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the inflater never attaches by itself here.
    View root = inflater.inflate(R.layout.y4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If K5 is missing the block ends here, and neither the root cast nor the WI lookup runs.
      id = R.id.K5;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Runs between the two lookups, so a non-LinearLayout root throws ClassCastException only
      // after K5 was found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.WI;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Every required child is present at this point, so the binding is complete.
      return new DialogTitleTipsBinding((LinearLayout) rootView, textView1, linearLayout, textView2);
    }
    // Names the failed id through its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

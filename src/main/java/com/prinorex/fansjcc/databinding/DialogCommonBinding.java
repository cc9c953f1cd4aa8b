/*
 * Binds a layout whose root is an SDLinearLayout holding four SDTextViews and one plain View.
 * bind, reached directly or through inflate, looks up the five children by id. It passes the root
 * twice to the private constructor, once as root and once as linearLayout. A child that cannot be
 * found stops binding with a NullPointerException naming its id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout root;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final View view;

  /**
   * The same object as root: bind casts rootView for this field rather than looking up a child, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final SDLinearLayout linearLayout;

  @NonNull
  public final SDTextView textView4;

  private DialogCommonBinding(@NonNull SDLinearLayout rootView, @NonNull SDTextView textView1,
      @NonNull SDTextView textView2, @NonNull SDTextView textView3, @NonNull View view,
      @NonNull SDLinearLayout linearLayout, @NonNull SDTextView textView4) {
    this.root = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the layout root because attachToRoot false is passed to the inflater; attachToParent
   * true needs a non-null parent for the addView call.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.P3;
      SDTextView textView1 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.K5;
      SDTextView textView2 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.N5;
      SDTextView textView3 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.L7;
      View view = ViewFinder.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // No lookup is made for this field, so id is not updated and a later failure still reports
      // the next id, WI. The cast throws ClassCastException if the root is not an SDLinearLayout,
      // before WI is even checked.
      SDLinearLayout linearLayout = (SDLinearLayout) rootView;

      id = R.id.WI;
      SDTextView textView4 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView is cast again for root, and both casts yield the same reference.
      return new DialogCommonBinding((SDLinearLayout) rootView, textView1, textView2, textView3,
          view, linearLayout, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

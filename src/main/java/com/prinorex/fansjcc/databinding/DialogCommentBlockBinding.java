/*
 * Wraps a FrameLayout-rooted layout with typed handles to a LinearLayout, four TextViews and four
 * plain Views. inflate inflates the layout and hands its root to bind, or callers can call bind
 * directly with a root they already have. bind resolves each child by id in a fixed order and
 * builds the instance through the private constructor only when all nine are present. A missing
 * child ends in a NullPointerException that carries the resource name of the first id not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogCommentBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * view1 through view4 are typed as View, so bind accepts any view class under their ids and
   * never casts them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null.
   */
  private DialogCommentBlockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.view1 = view1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so that it returns the layout root for bind. A
   * non-null parent still provides layout params, and the view is added to it only when
   * attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static DialogCommentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // For example, if if__2, jw and JL resolve but LL does not, the break leaves id set to
    // R.id.LL, and that name is the one reported.
    missingId: {
      id = R.id.if__2;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      View view1 = ViewFinder.findChildView(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.JL;
      TextView textView1 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.LL;
      TextView textView2 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView textView3 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.WQ;
      TextView textView4 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // DialogDeleteCommentBinding.bind requires views under T00, U00 and n10 as well, along with
      // every other id looked up here.
      id = R.id.T00;
      View view2 = ViewFinder.findChildView(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.U00;
      View view3 = ViewFinder.findChildView(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.n10;
      View view4 = ViewFinder.findChildView(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another class
      // throws ClassCastException instead of the missing-view error.
      return new DialogCommentBlockBinding((FrameLayout) rootView, linearLayout, view1, textView1,
          textView2, textView3, textView4, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

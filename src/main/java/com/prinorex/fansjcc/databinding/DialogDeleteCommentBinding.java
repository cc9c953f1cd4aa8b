/*
 * Binds a FrameLayout-rooted layout with a LinearLayout, six TextViews and six plain Views, all
 * exposed as final fields. bind, called directly or from inflate, resolves the thirteen children
 * by id in a fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. Every id that
 * DialogCommentBlockBinding.bind requires appears here too, with four more: sN, UQ, S00 and m10.
 * The plain View fields are never cast, so any view class satisfies those ids.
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

public final class DialogDeleteCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * view1 through view6 are plain Views, numbered in bind's lookup order, with jw first and n10
   * last.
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
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only bind invokes this, with every argument already checked to be non-null.
   */
  private DialogDeleteCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.view1 = view1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given attachToRoot false so that it returns the layout root that bind expects;
   * the parent supplies only layout params, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // For example, if the first eight lookups succeed but S00 fails, id is R.id.S00 at the break
    // and the message names it; later ids such as T00 are never examined.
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

      // sN and UQ come between UL and WQ in the lookup order, so they become textView4 and
      // textView5 and WQ becomes textView6, whereas in DialogCommentBlockBinding WQ maps to
      // textView4.
      id = R.id.sN;
      TextView textView4 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.UQ;
      TextView textView5 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.WQ;
      TextView textView6 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Likewise, S00 comes before T00 and m10 before n10, which moves T00, U00 and n10 to view3,
      // view4 and view6.
      id = R.id.S00;
      View view2 = ViewFinder.findChildView(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.T00;
      View view3 = ViewFinder.findChildView(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.U00;
      View view4 = ViewFinder.findChildView(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.m10;
      View view5 = ViewFinder.findChildView(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.n10;
      View view6 = ViewFinder.findChildView(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all thirteen lookups, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new DialogDeleteCommentBinding((FrameLayout) rootView, linearLayout, view1,
          textView1, textView2, textView3, textView4, textView5, textView6, view2, view3, view4,
          view5, view6);
    }
    // Built only on failure; getResourceName resolves the id left over from the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a screen layout whose root is a FrameLayout in an object that exposes fourteen required
 * child views as public final fields. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by resource id in a fixed order and stops at the first one that is
 * absent, turning that id into an exception message. The constructor runs only when every lookup
 * succeeds, so no field of a built binding is left null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityDiyDollAdoptBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind gets it by casting the view it was given, so
   * that view must be a FrameLayout.
   */
  @NonNull public final FrameLayout rootFrame;

  @NonNull public final SDLinearLayout sdLinearLayout;  @NonNull public final EditText editText;

  /**
   * The five image views are numbered in the same order that bind looks them up.
   */
  @NonNull public final ImageView imageView1;  @NonNull public final ImageView imageView2;
  @NonNull public final ImageView imageView3;  @NonNull public final ImageView imageView4;
  @NonNull public final ImageView imageView5;
  /**
   * linearLayout1 is filled from the constructor parameter named linearLayout, which bind takes
   * from the lookup of R.id.Tx.
   */
  @NonNull public final LinearLayout linearLayout1; @NonNull public final LinearLayout linearLayout2;
  @NonNull public final StatusBarSpace statusBarSpace;
  @NonNull public final SDTextView sdTextView1;
  @NonNull public final SDTextView sdTextView2;
  @NonNull public final SDTextView sdTextView3;
  @NonNull public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores each view.
   */
  private ActivityDiyDollAdoptBinding(
      @NonNull FrameLayout rootFrame,
      @NonNull SDLinearLayout sdLinearLayout,
      @NonNull EditText editText,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull StatusBarSpace statusBarSpace,
      @NonNull SDTextView sdTextView1,
      @NonNull SDTextView sdTextView2,
      @NonNull SDTextView sdTextView3,
      @NonNull TextView textView
      ) {
    this.rootFrame = rootFrame;
    this.sdLinearLayout = sdLinearLayout;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout1 = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.statusBarSpace = statusBarSpace;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.textView = textView;
  }

  /**
   * Meets the ViewBinding contract by returning the same root view that bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityDiyDollAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyDollAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only supplies layout params.
    // Attaching is done by hand below, so bind always receives this layout's own root and not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.D, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyDollAdoptBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id first and then breaks out on null, so the first missing child ends the
    // search and later ids are not checked. For example, if the view for R.id.w9 is absent, id
    // stays at R.id.w9 and the exception names that resource.
    missingId: {
      id = R.id.D1;
      SDLinearLayout sdLinearLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (sdLinearLayout == null) {
        break missingId;
      }

      id = R.id.w9;
      EditText editText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Bf;
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Hf;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.If;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Ug;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Vg;
      ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.Tx;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Ux;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.SG;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.lL;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.QL;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.XO;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.NP;
      TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast of rootView throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityDiyDollAdoptBinding((FrameLayout) rootView, sdLinearLayout, editText,
          imageView1, imageView2, imageView3, imageView4, imageView5,
          linearLayout, linearLayout2, statusBarSpace, sdTextView1, sdTextView2, sdTextView3, textView);
    }
    // Reached only by a break. getResourceName turns the int id into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

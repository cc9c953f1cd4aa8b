/*
 * Holds the views of a layout whose root is a FrameLayout: four image views, a plain View, two
 * LinearLayouts, a StatusBarSpace and a mix of TextView and SDTextView children, eighteen
 * constructor arguments in all. inflate builds the tree and passes the root to bind, which
 * resolves seventeen children by id in a fixed order and throws on the first one that is missing.
 * Four more fields are aliases: the constructor copies an argument it already stored into a second
 * name, so both names point to the same view object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityDressUpDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final ImageView imageView1;

  /**
   * A second name for imageView1, set from the same argument. It has no constructor parameter or
   * lookup of its own.
   */
  @NonNull
  public final ImageView back;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final ImageView imageView4;

  /**
   * Alias of imageView4, set from the same argument.
   */
  @NonNull
  public final ImageView ivQua;
  /**
   * Typed as plain View, so bind looks it up without a cast and accepts any view type that has
   * this id.
   */
  @NonNull
  public final View view;
  @NonNull
  public final LinearLayout linearLayout1;
  @NonNull
  public final LinearLayout linearLayout2;
  @NonNull
  public final StatusBarSpace statusBarSpace;
  @NonNull
  public final SDTextView sdTextView1;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;

  /**
   * Alias of textView3, so both fields point to one view.
   */
  @NonNull
  public final TextView tvDkpQa;
  @NonNull
  public final SDTextView sdTextView2;

  /**
   * Alias of sdTextView2; a change made through either field affects the same view.
   */
  @NonNull
  public final SDTextView tvNowExhange;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final SDTextView sdTextView3;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;

  /**
   * The parameter order must match the call in bind exactly, because several neighbouring
   * parameters share a type and a swap would still compile. The four alias fields take no
   * parameters of their own.
   */
  private ActivityDressUpDetailBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull View view, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull StatusBarSpace statusBarSpace, @NonNull SDTextView sdTextView1, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull SDTextView sdTextView2, @NonNull TextView textView4, @NonNull SDTextView sdTextView3, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootFrame = rootFrame;
    this.imageView1 = imageView1;
    // back is set from the imageView1 argument, not from a separate view.
    this.back = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivQua = imageView4;
    this.view = view;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.statusBarSpace = statusBarSpace;
    this.sdTextView1 = sdTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDkpQa = textView3;
    this.sdTextView2 = sdTextView2;
    this.tvNowExhange = sdTextView2;
    this.textView4 = textView4;
    this.sdTextView3 = sdTextView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull 
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityDressUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. When attaching is
    // wanted, addView below does it.
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDressUpDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that a break here reports R.id.F0.
      id = R.id.F0;
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mh;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nh;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.oi;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Yn;
      // No cast is needed because the field type is View.
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.Ko;
      LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.kq;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.bJ;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.yN;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.GN;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.IN;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.BR;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.iS;
      TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.PT;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.eV;
      TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.fV;
      TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view. The arguments follow the
      // constructor's order, and rootView must be a FrameLayout for the cast to succeed.
      return new ActivityDressUpDetailBinding((FrameLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, view, linearLayout1, linearLayout2, statusBarSpace, sdTextView1,
          textView1, textView2, textView3, sdTextView2, textView4, sdTextView3, textView5, textView6);
    }
    // Reached only by a break, with id holding the lookup that found nothing. For example, if the
    // textView3 lookup fails, the message names R.id.IN.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

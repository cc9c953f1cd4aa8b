/*
 * Wraps an inflated R.layout.o0 tree whose root is a LinearLayout and exposes the root plus
 * nineteen of its descendants as final typed fields. Callers either use one of the two inflate
 * overloads, which build the view tree and hand its root to bind, or call bind directly on a tree
 * they already hold. bind looks up each required child by resource id in a fixed order and builds
 * the instance only when every lookup succeeds. The first absent id stops the lookups and is
 * reported by name in a NullPointerException. After construction the object holds no mutable state
 * of its own.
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

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same LinearLayout object here and
   * in rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutFifth;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  /**
   * Not looked up by id: it is the root view cast to LinearLayout, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SDTextView sdTextViewEighth;

  @NonNull
  public final SDTextView sdTextViewEleventh;

  @NonNull
  public final SDTextView sdTextViewFifth;

  @NonNull
  public final SDTextView sdTextViewFirst;

  @NonNull
  public final SDTextView sdTextViewFourth;

  @NonNull
  public final SDTextView sdTextViewNinth;

  @NonNull
  public final SDTextView sdTextViewSecond;

  @NonNull
  public final SDTextView sdTextViewSeventh;

  @NonNull
  public final SDTextView sdTextViewSixth;

  @NonNull
  public final SDTextView sdTextViewTenth;

  @NonNull
  public final SDTextView sdTextViewThird;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order follows the lookup order in bind rather than the field order above. Many
   * parameters share the type SDTextView or LinearLayout, so swapped arguments would still
   * compile; the call in bind must keep this exact order.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout linearLayoutFirst, @NonNull SDTextView sdTextViewFirst,
      @NonNull SDTextView sdTextViewSecond, @NonNull SDTextView sdTextViewThird,
      @NonNull LinearLayout linearLayoutSecond, @NonNull SDTextView sdTextViewFourth,
      @NonNull SDTextView sdTextViewFifth, @NonNull LinearLayout linearLayoutThird,
      @NonNull SDTextView sdTextViewSixth, @NonNull LinearLayout linearLayoutFourth,
      @NonNull SDTextView sdTextViewSeventh, @NonNull SDTextView sdTextViewEighth,
      @NonNull SDTextView sdTextViewNinth, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutFifth, @NonNull SDTextView sdTextViewTenth,
      @NonNull SDTextView sdTextViewEleventh, @NonNull TitleBarView titleBarView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.linearLayoutFirst = linearLayoutFirst;
    this.sdTextViewFirst = sdTextViewFirst;
    this.sdTextViewSecond = sdTextViewSecond;
    this.sdTextViewThird = sdTextViewThird;
    this.linearLayoutSecond = linearLayoutSecond;
    this.sdTextViewFourth = sdTextViewFourth;
    this.sdTextViewFifth = sdTextViewFifth;
    this.linearLayoutThird = linearLayoutThird;
    this.sdTextViewSixth = sdTextViewSixth;
    this.linearLayoutFourth = linearLayoutFourth;
    this.sdTextViewSeventh = sdTextViewSeventh;
    this.sdTextViewEighth = sdTextViewEighth;
    this.sdTextViewNinth = sdTextViewNinth;
    this.imageView = imageView;
    this.linearLayoutFifth = linearLayoutFifth;
    this.sdTextViewTenth = sdTextViewTenth;
    this.sdTextViewEleventh = sdTextViewEleventh;
    this.titleBarView = titleBarView;
    this.textView = textView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without
   * casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout params are not resolved against any parent, and the tree
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is forced off here so the inflater returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.o0, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids. The root must be a LinearLayout, or
   * the cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and then searches, and a null result breaks out to the error path
    // after the block. Because the order is fixed, when several views are absent only the first in
    // this sequence is reported; for example, R.id.ys is reported before R.id.zs.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ys;
      // The result is assigned to the declared local type without a cast, and the code treats a
      // null result as a required view being absent.
      LinearLayout linearLayoutFirst = ViewFinder.findChildView(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.zs;
      SDTextView sdTextViewFirst = ViewFinder.findChildView(rootView, id);
      if (sdTextViewFirst == null) {
        break missingId;
      }

      id = R.id.Ds;
      SDTextView sdTextViewSecond = ViewFinder.findChildView(rootView, id);
      if (sdTextViewSecond == null) {
        break missingId;
      }

      id = R.id.Es;
      SDTextView sdTextViewThird = ViewFinder.findChildView(rootView, id);
      if (sdTextViewThird == null) {
        break missingId;
      }

      id = R.id.Fs;
      LinearLayout linearLayoutSecond = ViewFinder.findChildView(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.Gs;
      SDTextView sdTextViewFourth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewFourth == null) {
        break missingId;
      }

      id = R.id.Hs;
      SDTextView sdTextViewFifth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewFifth == null) {
        break missingId;
      }

      id = R.id.Is;
      LinearLayout linearLayoutThird = ViewFinder.findChildView(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = R.id.Js;
      SDTextView sdTextViewSixth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewSixth == null) {
        break missingId;
      }

      id = R.id.Ks;
      LinearLayout linearLayoutFourth = ViewFinder.findChildView(rootView, id);
      if (linearLayoutFourth == null) {
        break missingId;
      }

      id = R.id.Ls;
      SDTextView sdTextViewSeventh = ViewFinder.findChildView(rootView, id);
      if (sdTextViewSeventh == null) {
        break missingId;
      }

      id = R.id.Ps;
      SDTextView sdTextViewEighth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewEighth == null) {
        break missingId;
      }

      id = R.id.Rs;
      SDTextView sdTextViewNinth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewNinth == null) {
        break missingId;
      }

      id = R.id.Ss;
      ImageView imageView = ViewFinder.findChildView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Ts;
      LinearLayout linearLayoutFifth = ViewFinder.findChildView(rootView, id);
      if (linearLayoutFifth == null) {
        break missingId;
      }

      id = R.id.Ws;
      SDTextView sdTextViewTenth = ViewFinder.findChildView(rootView, id);
      if (sdTextViewTenth == null) {
        break missingId;
      }

      id = R.id.Xs;
      SDTextView sdTextViewEleventh = ViewFinder.findChildView(rootView, id);
      if (sdTextViewEleventh == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.LV;
      TextView textView = ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is passed twice, once as
      // rootView and once as rootLayout.
      return new ActivityMineBinding(rootLayout, rootLayout, linearLayoutFirst, sdTextViewFirst,
          sdTextViewSecond, sdTextViewThird, linearLayoutSecond, sdTextViewFourth, sdTextViewFifth,
          linearLayoutThird, sdTextViewSixth, linearLayoutFourth, sdTextViewSeventh,
          sdTextViewEighth, sdTextViewNinth, imageView, linearLayoutFifth, sdTextViewTenth,
          sdTextViewEleventh, titleBarView, textView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so a missing R.id.Ds yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated dialog layout and holds typed references to fifteen of its child views,
 * looked up by id. Callers either call inflate, which inflates the layout and passes the result to
 * bind, or call bind directly on a view tree they already have. bind checks every required child
 * in a fixed order and throws on the first one it cannot find, so a returned binding always has
 * every field set. Eight public fields are second names for views that already have a field, so
 * reading either name gives the same view object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogTakeOutOneBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, returned by getRoot; every child below was found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Same ImageView object as imageView1; both fields are set from one constructor argument.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Same object as imageView3.
   */
  @NonNull
  public final ImageView ivNormalBg;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Same object as imageView5.
   */
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Same object as relativeLayout1.
   */
  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Same object as relativeLayout2.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final SDTextView sdTextView;

  /**
   * Same SDTextView object as sdTextView.
   */
  @NonNull
  public final SDTextView tvLookAt;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Same object as textView6.
   */
  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView textView7;

  /**
   * Same object as textView7.
   */
  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to build one; its 16 arguments fill 24 fields because eight
   * fields repeat an argument already stored.
   */
  private DialogTakeOutOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull SDTextView sdTextView, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivClose = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivNormalBg = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivTopBg = imageView5;
    this.relativeLayout1 = relativeLayout1;
    this.rlNormal = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.rlTop = relativeLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.sdTextView = sdTextView;
    this.tvLookAt = sdTextView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvPost = textView6;
    this.textView7 = textView7;
    this.tvShare = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeOutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeOutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attachToRoot is false
    // so the binding controls attaching below.
    View root = inflater.inflate(R.layout.t4, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeOutOneBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still holding the id that failed, which the code after
    // the block uses for its message.
    missingId: {
      // id is assigned before each lookup so a failed lookup can be named; for example, if cg, Ph
      // and Qh resolve but Xi does not, id still holds R.id.Xi when the break runs.
      id = R.id.cg;
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Ph;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Qh;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Xi;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Yi;
      ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.SB;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.VB;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.aM;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.bM;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.fM;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.gM;
      TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.sQ;
      SDTextView sdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.lR;
      TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.cS;
      TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.PT;
      TextView textView7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogTakeOutOneBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, relativeLayout1, relativeLayout2, textView1, textView2, textView3,
          textView4, sdTextView, textView5, textView6, textView7);
    }
    // Resources.getResourceName turns the numeric id into its full resource name, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

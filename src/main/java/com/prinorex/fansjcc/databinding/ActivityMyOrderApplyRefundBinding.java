/*
 * Holds typed references to twenty-one views of the layout R.layout.B0 plus its root, so callers
 * reach each view through a final field instead of looking it up by id. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up every required id in a fixed
 * order, stops at the first one it cannot find, and otherwise passes all the views to the private
 * constructor. The fields are set once there and never change afterwards.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyOrderApplyRefundBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.D9, the first lookup in bind, so a layout lacking it is reported by that id
   * before any other check runs.
   */
  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutSection1;

  @NonNull
  public final LinearLayout layoutSection2;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final SDTextView textView4;

  @NonNull
  public final SDTextView textView5;

  @NonNull
  public final SDTextView textView6;

  @NonNull
  public final SDTextView textView7;

  @NonNull
  public final SDTextView textView8;

  @NonNull
  public final SDTextView textView9;

  @NonNull
  public final SDTextView textView10;

  @NonNull
  public final SDTextView textView11;

  @NonNull
  public final SDTextView textView12;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private ActivityMyOrderApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText reasonInput, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutSection1, @NonNull LinearLayout layoutSection2,
      @NonNull NestedScrollView scrollContainer, @NonNull TitleBarView titleBar,
      @NonNull SDTextView textView1, @NonNull SDTextView textView2, @NonNull SDTextView textView3,
      @NonNull SDTextView textView4, @NonNull SDTextView textView5, @NonNull SDTextView textView6,
      @NonNull SDTextView textView7, @NonNull SDTextView textView8, @NonNull SDTextView textView9,
      @NonNull SDTextView textView10, @NonNull SDTextView textView11, @NonNull SDTextView textView12,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.reasonInput = reasonInput;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutSection1 = layoutSection1;
    this.layoutSection2 = layoutSection2;
    this.scrollContainer = scrollContainer;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Returns the object stored by the constructor, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached to anything.
   */
  @NonNull
  public static ActivityMyOrderApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.B0, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so both paths run the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderApplyRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path
    // below, with id still holding the lookup that failed. Lookups stop at the first miss, so with
    // both R.id.ck and R.id.Yo absent, only R.id.ck is reported.
    missingId: {
      id = R.id.D9;
      // Each cast assumes the view under that id has the named class. A view of another class
      // makes the cast throw ClassCastException before the null check is reached.
      EditText reasonInput = (EditText) ViewFinder.findViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.ck;
      ImageView imageView1 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.nk;
      ImageView imageView2 = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Yo;
      LinearLayout layoutSection1 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (layoutSection1 == null) {
        break missingId;
      }

      id = R.id.ep;
      LinearLayout layoutSection2 = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (layoutSection2 == null) {
        break missingId;
      }

      id = R.id.ED;
      NestedScrollView scrollContainer = (NestedScrollView) ViewFinder.findViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xW;
      SDTextView textView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.BX;
      SDTextView textView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.CX;
      SDTextView textView3 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.nY;
      SDTextView textView4 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.MY;
      SDTextView textView5 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.QY;
      SDTextView textView6 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.RY;
      SDTextView textView7 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.YY;
      SDTextView textView8 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.ZY;
      SDTextView textView9 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.aZ;
      SDTextView textView10 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.bZ;
      SDTextView textView11 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.HZ;
      SDTextView textView12 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.C10;
      // The dividers need no cast because they are only held as plain View.
      View divider1 = ViewFinder.findViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.D10;
      View divider2 = ViewFinder.findViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout fails here
      // with ClassCastException, even though every child was found.
      return new ActivityMyOrderApplyRefundBinding((ConstraintLayout) rootView, reasonInput,
          imageView1, imageView2, layoutSection1, layoutSection2, scrollContainer, titleBar,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, textView12, divider1, divider2);
    }
    // Converts the recorded numeric id to its package:type/entry resource name so the message
    // names the missing view. If the id has no name, getResourceName throws
    // Resources.NotFoundException instead. The NullPointerException that follows reaches whoever
    // called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

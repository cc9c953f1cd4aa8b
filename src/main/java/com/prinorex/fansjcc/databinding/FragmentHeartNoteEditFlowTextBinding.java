/*
 * Binds layout R.layout.A5, a ConstraintLayout root holding an ImageView, an SDTextView, an
 * EditText, an untyped View, a StatusBarSpace and a LinearLayout. inflate creates the tree and
 * delegates to bind. bind resolves the six children in field order and throws at the first missing
 * one. The final fields are set once through the private constructor, so each binding stays tied
 * to the tree it checked.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;

public final class FragmentHeartNoteEditFlowTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageView from R.id.F0, the first child that bind checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView textView;

  /**
   * EditText from R.id.D8. A view of another class under that id fails the cast in bind.
   */
  @NonNull
  public final EditText editText;

  /**
   * Kept as a plain View because bind applies no cast to R.id.Yk. Any view class is accepted
   * there, and only its absence fails.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  /**
   * Taken from R.id.XI and cast to LinearLayout, so the view under that id in this layout must be
   * a LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentHeartNoteEditFlowTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SDTextView textView, @NonNull EditText editText,
      @NonNull View dividerView, @NonNull StatusBarSpace statusBarSpace,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.editText = editText;
    this.dividerView = dividerView;
    this.statusBarSpace = statusBarSpace;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartNoteEditFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is not attached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartNoteEditFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while leaving attachment to the
    // check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.A5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartNoteEditFlowTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order F0, K5, D8, Yk, mF, XI, and the first null ends the search. For
    // example, if D8 is missing, Yk, mF and XI are never looked up, and the message names D8.
    missingId: {
      id = R.id.F0;
      ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.K5;
      SDTextView textView = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.D8;
      EditText editText = (EditText) ViewFinder.findChildView(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Yk;
      // There is no cast here, so the only way this step can fail is a null result.
      View dividerView = ViewFinder.findChildView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.XI;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // All six children were found before this point, so a failure here can only be the cast of
      // the root to ConstraintLayout.
      return new FragmentHeartNoteEditFlowTextBinding((ConstraintLayout) rootView, imageView,
          textView, editText, dividerView, statusBarSpace, linearLayout);
    }
    // The resource name of the id that broke out of the block goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds eleven required children: an image, a divider,
 * seven SDTextViews, an SDLinearLayout and an inner ConstraintLayout. Inflating and binding are
 * split, so a caller can either create the tree here or bind one it already has. bind looks the
 * children up one at a time in a fixed order and leaves the labeled block at the first one
 * missing. It then throws with that view's resource name. Only when all eleven are found does it
 * build the holder, so every field is non-null for the life of the object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemCommonFanClubMgrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Kept as a plain View, so bind accepts any view type that carries this id, without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDLinearLayout linearLayout;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * view.
   */
  private ItemCommonFanClubMgrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View divider, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
      @NonNull SDLinearLayout linearLayout, @NonNull SDTextView sixthText,
      @NonNull SDTextView seventhText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.linearLayout = linearLayout;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens next only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.B8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFanClubMgrBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error names. For example, if both the divider and
      // contentLayout are absent, the break happens at the divider check while id still holds the
      // divider's id, and contentLayout is never looked up.
      id = R.id.A0;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.L7;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ja;
      SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Qa;
      SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.nf;
      SDTextView thirdText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ov;
      SDTextView fourthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.yy;
      SDTextView fifthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.UB;
      SDLinearLayout linearLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.qE;
      SDTextView sixthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.jT;
      SDTextView seventhText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.N00;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. It is cast only here, after all eleven
      // children were found, so a wrong root type surfaces as ClassCastException rather than the
      // missing-view error.
      return new ItemCommonFanClubMgrBinding((ConstraintLayout) rootView, imageView, divider,
          firstText, secondText, thirdText, fourthText, fifthText, linearLayout, sixthText,
          seventhText, contentLayout);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds eleven required children: two images, a
 * divider, six SDTextViews, an SDLinearLayout and an inner ConstraintLayout. Eight of the ids it
 * looks up are the same ones ItemCommonFanClubMgrBinding uses. The same field name can still map
 * to a different id; linearLayout is fc here and UB there. bind checks the children in order,
 * stops at the first missing one and throws with its resource name. Otherwise it builds a holder
 * whose fields are all non-null and never reassigned.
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

public final class ItemCommonFansClubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SDLinearLayout linearLayout;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so bind is the only caller, and it passes a found view for every parameter.
   */
  private ItemCommonFansClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View divider, @NonNull SDTextView firstText,
      @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull ImageView secondImage, @NonNull SDLinearLayout linearLayout,
      @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
      @NonNull SDTextView sixthText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
    this.linearLayout = linearLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFansClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFansClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false), so the parent only shapes layout parameters. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.C8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFansClubBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names exactly the view that
      // was not found. For example, if imageView is present but the divider is missing, id is the
      // divider's, and the nine later lookups never run.
      id = R.id.A0;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.L7;
      // No cast is made, so whatever view type carries this id is accepted as the divider.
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

      id = R.id.cc;
      SDTextView thirdText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.dc;
      ImageView secondImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.fc;
      SDLinearLayout linearLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.qE;
      SDTextView sixthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.N00;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemCommonFansClubBinding((ConstraintLayout) rootView, imageView, divider,
          firstText, secondText, thirdText, secondImage, linearLayout, fourthText, fifthText,
          sixthText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes twenty-five descendant views of an inflated tree rooted at a ConstraintLayout. They
 * range over several layout types, five ImageViews, a RoundImageView, a plain View and nine text
 * widgets. Instances come only from bind, which resolves each id in a fixed order inside a labeled
 * block. It either returns a fully populated binding or throws, naming the first id it could not
 * find. The two inflate overloads create the tree and then call bind, so every path to an instance
 * goes through the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDollDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after every child lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDLinearLayout firstLayout;

  @NonNull
  public final SDLinearLayout secondLayout;

  @NonNull
  public final SDLinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Typed as RoundImageView rather than ImageView, so callers get that class's API without a cast.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * These two ConstraintLayout fields are children inside the tree; getRoot returns only rootView.
   */
  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * Declared as plain View; bind checks only that it exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final TextView label;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  @NonNull
  public final SDTextView eighthText;

  /**
   * Twenty-six parameters, eight of them SDTextView and five ImageView. A misordered argument in
   * bind would compile but wire the wrong view, so both lists must stay aligned.
   */
  private DialogDollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDLinearLayout firstLayout, @NonNull SDLinearLayout secondLayout,
      @NonNull SDLinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull RoundImageView avatarImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull LinearLayout firstLinearLayout, @NonNull View divider,
      @NonNull LinearLayout secondLinearLayout, @NonNull SDTextView firstText,
      @NonNull TextView label, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull SDTextView fourthText, @NonNull SDTextView fifthText, @NonNull SDTextView sixthText,
      @NonNull SDTextView seventhText, @NonNull SDTextView eighthText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.avatarImage = avatarImage;
    this.fifthImage = fifthImage;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.divider = divider;
    this.secondLinearLayout = secondLinearLayout;
    this.firstText = firstText;
    this.label = label;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and nothing attached; the caller places the returned root itself.
   */
  @NonNull
  public static DialogDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is attached afterwards
    // by addView, which requires a non-null parent. A non-null parent also lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-five lookups run in a fixed order, and id is overwritten before each one, so on a null
   * result the break leaves it holding the failing id. For instance, if the first seven lookups
   * succeed and the eighth returns null, the message names the eighth id and the remaining
   * seventeen lookups are skipped.
   */
  @NonNull
  public static DialogDollDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.m2;
      SDLinearLayout firstLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.p2;
      SDLinearLayout secondLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.W3;
      SDLinearLayout thirdLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.G7;
      LinearLayout fourthLayout = ViewFinder.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.id;
      FrameLayout frameLayout = ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.cg;
      ImageView firstImage = ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.ng;
      ImageView secondImage = ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.vg;
      ImageView thirdImage = ViewFinder.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ah;
      ImageView fourthImage = ViewFinder.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.ch;
      // Stored in a RoundImageView variable, unlike the ImageView lookups around it.
      RoundImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lh;
      ImageView fifthImage = ViewFinder.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.xl;
      ConstraintLayout firstConstraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.Al;
      ConstraintLayout secondConstraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rm;
      LinearLayout firstLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ZB;
      LinearLayout secondLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.mL;
      SDTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.pN;
      // A plain TextView among SDTextView lookups, matching the label field's declared type.
      TextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.LN;
      SDTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.nP;
      SDTextView thirdText = ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.pP;
      SDTextView fourthText = ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.uP;
      SDTextView fifthText = ViewFinder.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.IP;
      SDTextView sixthText = ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView seventhText = ViewFinder.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.OR;
      SDTextView eighthText = ViewFinder.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // All twenty-five lookups passed; the only failure left is the root cast, which throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new DialogDollDetailBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, frameLayout, firstImage, secondImage, thirdImage, fourthImage,
          avatarImage, fifthImage, firstConstraintLayout, secondConstraintLayout, firstLinearLayout,
          divider, secondLinearLayout, firstText, label, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps layout R.layout.U1 in a binding object that holds its FrameLayout root and twenty-five
 * child views, each found by id and cast to the type of its final field. inflate produces the view
 * tree and passes it to bind, and bind can also be used on its own with a root inflated elsewhere.
 * bind checks the ids one by one in field order inside a labeled block. On the first null it
 * leaves the block and throws with that id's resource name, so a returned binding never holds a
 * null view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActorConfirmGiftSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView dateText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView amountText;

  @NonNull
  public final EditText signatureInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final SDTextView labelOne;

  @NonNull
  public final SDTextView labelTwo;

  @NonNull
  public final SDTextView labelThree;

  @NonNull
  public final SDTextView labelFour;

  @NonNull
  public final SDTextView labelFive;

  @NonNull
  public final SDTextView labelSix;

  @NonNull
  public final SDTextView labelSeven;

  @NonNull
  public final SDTextView labelEight;

  @NonNull
  public final View dividerView;

  /**
   * Takes twenty-six parameters, thirteen of them SDTextView and five ImageView. The call in bind
   * must list them in exactly this order, because swapping two of the same type still compiles but
   * wires fields to the wrong views. Private, so only bind builds instances, after its null
   * checks.
   */
  private DialogActorConfirmGiftSignBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull SDTextView titleText,
      @NonNull CardView cardContainer, @NonNull SDTextView subtitleText,
      @NonNull SDTextView dateText, @NonNull SDTextView nameText, @NonNull SDTextView amountText,
      @NonNull EditText signatureInput, @NonNull ImageView closeButton,
      @NonNull ImageView avatarImage, @NonNull ImageView giftImage, @NonNull ImageView badgeImage,
      @NonNull FrameLayout footerLayout, @NonNull ImageView arrowImage,
      @NonNull FlexboxLayout tagsLayout, @NonNull LinearLayout actionLayout,
      @NonNull SDTextView labelOne, @NonNull SDTextView labelTwo, @NonNull SDTextView labelThree,
      @NonNull SDTextView labelFour, @NonNull SDTextView labelFive, @NonNull SDTextView labelSix,
      @NonNull SDTextView labelSeven, @NonNull SDTextView labelEight, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.amountText = amountText;
    this.signatureInput = signatureInput;
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.giftImage = giftImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
    this.tagsLayout = tagsLayout;
    this.actionLayout = actionLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout rather than the View declared by ViewBinding, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogActorConfirmGiftSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself, and the root's layout_* attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActorConfirmGiftSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToRoot stays false so the inflater returns the
    // layout root that bind expects, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActorConfirmGiftSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when any check breaks out it still holds the id that
    // failed; the lookups after that one are skipped.
    missingId: {
      // R.id.L1 is looked up again by DialogActorHandwritePatternBinding, and R.id.qw, R.id.eV and
      // R.id.l10 also appear in other bindings here; what is found depends on the rootView passed,
      // not on the id alone.
      id = R.id.L1;
      FrameLayout dialogContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.R1;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.X3;
      CardView cardContainer = (CardView) ViewFinder.findView(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.m5;
      SDTextView subtitleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.n5;
      SDTextView dateText = (SDTextView) ViewFinder.findView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.o5;
      SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.p5;
      SDTextView amountText = (SDTextView) ViewFinder.findView(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Cast to EditText, so the view under R.id.z9 must be an EditText or a subclass; the
      // ImageView, FrameLayout and LinearLayout casts below follow the same rule.
      id = R.id.z9;
      EditText signatureInput = (EditText) ViewFinder.findView(rootView, id);
      if (signatureInput == null) {
        break missingId;
      }

      id = R.id.vf;
      ImageView closeButton = (ImageView) ViewFinder.findView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.Of;
      ImageView avatarImage = (ImageView) ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Vf;
      ImageView giftImage = (ImageView) ViewFinder.findView(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.Ah;
      ImageView badgeImage = (ImageView) ViewFinder.findView(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Ao;
      FrameLayout footerLayout = (FrameLayout) ViewFinder.findView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.js;
      ImageView arrowImage = (ImageView) ViewFinder.findView(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.qs;
      // FlexboxLayout comes from the flexbox library, so that library must be on the classpath for
      // this cast and the field type to resolve.
      FlexboxLayout tagsLayout = (FlexboxLayout) ViewFinder.findView(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.qw;
      LinearLayout actionLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Eight SDTextView lookups in a row follow. If both R.id.uL and R.id.cM are missing, the
      // message names only R.id.uL, since the block exits at the first null.
      id = R.id.sL;
      SDTextView labelOne = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.uL;
      SDTextView labelTwo = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.XL;
      SDTextView labelThree = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.cM;
      SDTextView labelFour = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.fN;
      SDTextView labelFive = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.tO;
      SDTextView labelSix = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.BQ;
      SDTextView labelSeven = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView labelEight = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.l10;
      View dividerView = ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. rootView is cast to FrameLayout here, which
      // throws ClassCastException if the view given to bind has any other class.
      return new DialogActorConfirmGiftSignBinding((FrameLayout) rootView, dialogContainer,
          titleText, cardContainer, subtitleText, dateText, nameText, amountText, signatureInput,
          closeButton, avatarImage, giftImage, badgeImage, footerLayout, arrowImage, tagsLayout,
          actionLayout, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight, dividerView);
    }
    // Worked case: dialogContainer through tagsLayout are found, but R.id.qw returns null. id is
    // R.id.qw at the break, so the exception text is the fixed prefix followed by getResourceName
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card-body tree, rooted in a ConstraintLayout, to a holder of final references. It
 * holds the root twice, four nested field bindings, five icons, seven TextViews, two plain views
 * and the layouts between them. inflate creates the tree and always hands it to bind. bind casts
 * the root first, then finds each child by ID in a fixed order. For each of the four field slots
 * it passes the found view to ItemDiyDollPublicIdCardFieldBinding.bind. The first absent child
 * stops the walk with a NullPointerException naming it, so a returned binding has every field set.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutDiyDollPublicIdCardBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The same ConstraintLayout object as root; bind takes it from the root view itself instead of
   * looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout fieldsContainer;

  /**
   * Holds the result of ItemDiyDollPublicIdCardFieldBinding.bind for the child with ID R.id.Va.
   * fieldTwo to fieldFour follow the same pattern with R.id.Wa, R.id.Xa and R.id.Ya.
   */
  @NonNull
  public final ItemDiyDollPublicIdCardFieldBinding fieldOne;

  @NonNull
  public final ItemDiyDollPublicIdCardFieldBinding fieldTwo;

  @NonNull
  public final ItemDiyDollPublicIdCardFieldBinding fieldThree;

  @NonNull
  public final ItemDiyDollPublicIdCardFieldBinding fieldFour;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView footerText;

  /**
   * Typed only as View, so bind applies no cast and accepts a view of any class under R.id.W00.
   * dividerTwo does the same for R.id.X00.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Private and reached only from bind once every lookup and nested bind has succeeded. Each
   * argument is therefore non-null, and each field is assigned once here.
   */
  private LayoutDiyDollPublicIdCardBodyBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull LinearLayout fieldsContainer,
      @NonNull ItemDiyDollPublicIdCardFieldBinding fieldOne,
      @NonNull ItemDiyDollPublicIdCardFieldBinding fieldTwo,
      @NonNull ItemDiyDollPublicIdCardFieldBinding fieldThree,
      @NonNull ItemDiyDollPublicIdCardFieldBinding fieldFour, @NonNull LinearLayout row,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull FrameLayout photoFrame,
      @NonNull ImageView photoView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView dateText,
      @NonNull TextView addressText, @NonNull TextView footerText, @NonNull View dividerOne,
      @NonNull View dividerTwo) {
    this.root = root;
    this.container = container;
    this.fieldsContainer = fieldsContainer;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
    this.fieldFour = fieldFour;
    this.row = row;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.photoFrame = photoFrame;
    this.photoView = photoView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.footerText = footerText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDiyDollPublicIdCardBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes from the XML. The
    // caller must attach the returned root and supply its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyDollPublicIdCardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build layout params for the root
    // from parent. The manual addView below then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyDollPublicIdCardBodyBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break leaves it holding the ID that failed. The code
    // after the block uses it for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing-ID check happens.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Y3;
      LinearLayout fieldsContainer = (LinearLayout) ViewFinder.find(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.Va;
      // Looked up as a plain View because only the nested binding needs the concrete type. The
      // null check below keeps the nested bind from ever receiving null.
      View fieldOneView = ViewFinder.find(rootView, id);
      if (fieldOneView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method and skips all the
      // remaining lookups.
      ItemDiyDollPublicIdCardFieldBinding fieldOne = ItemDiyDollPublicIdCardFieldBinding.bind(fieldOneView);

      id = R.id.Wa;
      View fieldTwoView = ViewFinder.find(rootView, id);
      if (fieldTwoView == null) {
        break missingId;
      }
      ItemDiyDollPublicIdCardFieldBinding fieldTwo = ItemDiyDollPublicIdCardFieldBinding.bind(fieldTwoView);

      id = R.id.Xa;
      View fieldThreeView = ViewFinder.find(rootView, id);
      if (fieldThreeView == null) {
        break missingId;
      }
      ItemDiyDollPublicIdCardFieldBinding fieldThree = ItemDiyDollPublicIdCardFieldBinding.bind(fieldThreeView);

      id = R.id.Ya;
      View fieldFourView = ViewFinder.find(rootView, id);
      if (fieldFourView == null) {
        break missingId;
      }
      ItemDiyDollPublicIdCardFieldBinding fieldFour = ItemDiyDollPublicIdCardFieldBinding.bind(fieldFourView);

      id = R.id.Zc;
      LinearLayout row = (LinearLayout) ViewFinder.find(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.Sf;
      ImageView iconOne = (ImageView) ViewFinder.find(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView iconTwo = (ImageView) ViewFinder.find(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.Xh;
      ImageView iconThree = (ImageView) ViewFinder.find(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.ji;
      ImageView iconFour = (ImageView) ViewFinder.find(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.ni;
      ImageView iconFive = (ImageView) ViewFinder.find(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.zl;
      // leftColumn and rightColumn are separate IDs and separate checks. If the layout has only
      // one of them, the binding still fails as a whole.
      LinearLayout leftColumn = (LinearLayout) ViewFinder.find(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.am;
      LinearLayout rightColumn = (LinearLayout) ViewFinder.find(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.em;
      FrameLayout photoFrame = (FrameLayout) ViewFinder.find(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.hM;
      ImageView photoView = (ImageView) ViewFinder.find(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.KN;
      TextView titleText = (TextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.LN;
      TextView subtitleText = (TextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mR;
      TextView nameText = (TextView) ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nR;
      TextView numberText = (TextView) ViewFinder.find(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.QR;
      TextView dateText = (TextView) ViewFinder.find(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.uS;
      TextView addressText = (TextView) ViewFinder.find(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.RT;
      TextView footerText = (TextView) ViewFinder.find(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.W00;
      // No cast is applied, so any view class found under this ID is accepted as long as it is
      // present.
      View dividerOne = ViewFinder.find(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.X00;
      View dividerTwo = ViewFinder.find(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // rootView is passed once directly as root and once through the container variable cast at
      // the start, so both fields point at the same view.
      return new LayoutDiyDollPublicIdCardBodyBinding((ConstraintLayout) rootView, container,
          fieldsContainer, fieldOne, fieldTwo, fieldThree, fieldFour, row, iconOne, iconTwo,
          iconThree, iconFour, iconFive, leftColumn, rightColumn, photoFrame, photoView, titleText,
          subtitleText, nameText, numberText, dateText, addressText, footerText, dividerOne,
          dividerTwo);
    }
    // Example: if every child up to addressText is found but the view for dateText is absent, id
    // still holds R.id.QR, so the exception names that entry. The views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

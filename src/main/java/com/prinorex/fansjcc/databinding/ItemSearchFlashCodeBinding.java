/*
 * Binds a list-item layout rooted in a LinearLayout to two images and five text views, which bind
 * finds by id and passes to the private constructor. Each child is exposed under two field names,
 * and both names in a pair point at the same view object, so state set through one name is visible
 * through the other. inflate creates the tree and hands it to bind, and bind can also be called on
 * a tree inflated elsewhere.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemSearchFlashCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * image1 and ivProduct are set from the same argument; the same pairing holds for image2/ivUser,
   * text1/tvCardCode, label1/tvCardType, text2/tvProductName, label2/tvTime and label3/tvUserName.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final SDTextView text1;

  @NonNull
  public final SDTextView tvCardCode;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final SDTextView text2;

  @NonNull
  public final SDTextView tvProductName;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes only the seven distinct views and fills the fourteen child fields from them, two fields
   * per argument.
   */
  private ItemSearchFlashCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull SDTextView text1, @NonNull TextView label1,
      @NonNull SDTextView text2, @NonNull TextView label2, @NonNull TextView label3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.ivProduct = image1;
    this.image2 = image2;
    this.ivUser = image2;
    this.text1 = text1;
    this.tvCardCode = text1;
    this.label1 = label1;
    this.tvCardType = label1;
    this.text2 = text2;
    this.tvProductName = text2;
    this.label2 = label2;
    this.tvTime = label2;
    this.label3 = label3;
    this.tvUserName = label3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFlashCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFlashCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind casts to
    // LinearLayout; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.Zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFlashCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The seven lookups run in the order image1, image2, text1, label1, text2, label2, label3; if
    // label1 is missing, for example, id holds R.id.YL at the break and the last three are never
    // searched.
    missingId: {
      id = R.id.Lf;
      ImageView image1 = (ImageView) ViewFinder.findView(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.ej;
      ImageView image2 = (ImageView) ViewFinder.findView(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.yL;
      SDTextView text1 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.YL;
      TextView label1 = (TextView) ViewFinder.findView(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.mS;
      SDTextView text2 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView label2 = (TextView) ViewFinder.findView(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.HV;
      TextView label3 = (TextView) ViewFinder.findView(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      return new ItemSearchFlashCodeBinding((LinearLayout) rootView, image1, image2, text1, label1,
          text2, label2, label3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list-item layout rooted in an SDLinearLayout to seven SDTextViews and two ImageViews.
 * bind looks the nine children up one by one and stops at the first id with no view, so only a
 * complete set reaches the private constructor. inflate creates the tree from the layout resource
 * and forwards the root to bind, so both entry points enforce the same checks.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemShopElectricityScreenBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView text1;

  @NonNull
  public final SDTextView text2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final SDTextView text3;

  @NonNull
  public final SDTextView text4;

  @NonNull
  public final SDTextView text5;

  @NonNull
  public final SDTextView text6;

  @NonNull
  public final SDTextView text7;

  /**
   * The parameter order (text1, text2, image1, image2, then text3 to text7) follows the lookup
   * order in bind rather than grouping by type, and the call at the end of bind passes them in
   * that order.
   */
  private ItemShopElectricityScreenBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView text1, @NonNull SDTextView text2, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull SDTextView text3, @NonNull SDTextView text4,
      @NonNull SDTextView text5, @NonNull SDTextView text6, @NonNull SDTextView text7) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.image1 = image1;
    this.image2 = image2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopElectricityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopElectricityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as this item's SDLinearLayout root, which
    // bind casts; attaching to parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopElectricityScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run text1, text2, image1, image2, then text3 through text7; if, for instance, the
    // view under R.id.hw is absent, id still holds R.id.hw at the break, so the error names it and
    // the four remaining lookups are skipped.
    missingId: {
      id = R.id.A1;
      SDTextView text1 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.R6;
      SDTextView text2 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.l8;
      ImageView image1 = (ImageView) ViewFinder.findView(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.Ee;
      ImageView image2 = (ImageView) ViewFinder.findView(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.hw;
      SDTextView text3 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.rB;
      SDTextView text4 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.QH;
      SDTextView text5 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView text6 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.ZU;
      SDTextView text7 = (SDTextView) ViewFinder.findView(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      return new ItemShopElectricityScreenBinding((SDLinearLayout) rootView, text1, text2, image1,
          image2, text3, text4, text5, text6, text7);
    }
    // getResourceName converts the stored numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

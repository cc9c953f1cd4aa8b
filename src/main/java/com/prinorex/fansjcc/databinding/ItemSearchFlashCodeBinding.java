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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R$layout.Zb: a LinearLayout root with two images, two SDTextViews and three plain
 * TextViews, all required.
 */
public final class ItemSearchFlashCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final SDTextView tvCardCode;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final SDTextView tvProductName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSearchFlashCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull ImageView ivUser, @NonNull SDTextView tvCardCode, @NonNull TextView tvCardType,
      @NonNull SDTextView tvProductName, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ivUser = ivUser;
    this.tvCardCode = tvCardCode;
    this.tvCardType = tvCardType;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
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
    // Inflating against the parent without attaching keeps its layout params on the root.
    // Attaching is done below and needs a non-null parent.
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
    missingId: {
      id = R.id.Lf;
      // Each found view is cast to its field type. A view of the wrong type throws
      // ClassCastException, which the missing-view path does not catch.
      ImageView ivProduct = (ImageView) ViewFinder.findView(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ej;
      ImageView ivUser = (ImageView) ViewFinder.findView(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.yL;
      SDTextView tvCardCode = (SDTextView) ViewFinder.findView(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.YL;
      // The label fields are typed as TextView, so a view of any TextView subclass under this id
      // also passes the cast.
      TextView tvCardType = (TextView) ViewFinder.findView(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.mS;
      SDTextView tvProductName = (SDTextView) ViewFinder.findView(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView tvTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.HV;
      TextView tvUserName = (TextView) ViewFinder.findView(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast can still throw if the layout's
      // root is not a LinearLayout.
      return new ItemSearchFlashCodeBinding((LinearLayout) rootView, ivProduct, ivUser, tvCardCode, tvCardType,
          tvProductName, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the fifteen required child views of the item layout R.layout.Ic, so
 * callers can update them without repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves every child by id in a fixed order and builds the
 * binding only if all of them are found. A binding belongs to one root view, and getRoot returns
 * that same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicExchangeBinding implements ViewBinding {
  /**
   * The layout root itself, not a child found by id: bind casts the view it was given to
   * LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivDynamicExchange;

  @NonNull
  public final ImageView ivDynamicExchangeRecommend;

  @NonNull
  public final SDLinearLayout llDynamicExchange;

  @NonNull
  public final ImageView riDynamicExchangeRecommendImage;

  @NonNull
  public final LinearLayout sdLlDynamicExchangeBox;

  /**
   * Typed as plain View, so bind accepts any view class under this id and performs no cast; the
   * same holds for the next two fields.
   */
  @NonNull
  public final View sdLlDynamicExchangeBoxShowView;

  @NonNull
  public final View sdLlDynamicExchangeFgy;

  @NonNull
  public final View taDynamicExchangeFgy;

  @NonNull
  public final SDTextView tvDynamicExchangeRecommendGoldPrice;

  @NonNull
  public final SDTextView tvDynamicExchangeRecommendLimit;

  @NonNull
  public final SDTextView tvDynamicExchangeRecommendNumber;

  @NonNull
  public final SDTextView tvDynamicExchangeRecommendTime;

  @NonNull
  public final SDTextView tvDynamicExchangeStatus;

  @NonNull
  public final SDTextView tvDynamicExchangeStatusHeadline;

  @NonNull
  public final SDTextView tvDynamicExchangeStatusMinute;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once
   * construction succeeds.
   */
  private ItemStarDynamicExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivDynamicExchange, @NonNull ImageView ivDynamicExchangeRecommend,
      @NonNull SDLinearLayout llDynamicExchange,
      @NonNull ImageView riDynamicExchangeRecommendImage,
      @NonNull LinearLayout sdLlDynamicExchangeBox,
      @NonNull View sdLlDynamicExchangeBoxShowView, @NonNull View sdLlDynamicExchangeFgy,
      @NonNull View taDynamicExchangeFgy,
      @NonNull SDTextView tvDynamicExchangeRecommendGoldPrice,
      @NonNull SDTextView tvDynamicExchangeRecommendLimit,
      @NonNull SDTextView tvDynamicExchangeRecommendNumber,
      @NonNull SDTextView tvDynamicExchangeRecommendTime,
      @NonNull SDTextView tvDynamicExchangeStatus,
      @NonNull SDTextView tvDynamicExchangeStatusHeadline,
      @NonNull SDTextView tvDynamicExchangeStatusMinute) {
    this.rootView = rootView;
    this.ivDynamicExchange = ivDynamicExchange;
    this.ivDynamicExchangeRecommend = ivDynamicExchangeRecommend;
    this.llDynamicExchange = llDynamicExchange;
    this.riDynamicExchangeRecommendImage = riDynamicExchangeRecommendImage;
    this.sdLlDynamicExchangeBox = sdLlDynamicExchangeBox;
    this.sdLlDynamicExchangeBoxShowView = sdLlDynamicExchangeBoxShowView;
    this.sdLlDynamicExchangeFgy = sdLlDynamicExchangeFgy;
    this.taDynamicExchangeFgy = taDynamicExchangeFgy;
    this.tvDynamicExchangeRecommendGoldPrice = tvDynamicExchangeRecommendGoldPrice;
    this.tvDynamicExchangeRecommendLimit = tvDynamicExchangeRecommendLimit;
    this.tvDynamicExchangeRecommendNumber = tvDynamicExchangeRecommendNumber;
    this.tvDynamicExchangeRecommendTime = tvDynamicExchangeRecommendTime;
    this.tvDynamicExchangeStatus = tvDynamicExchangeStatus;
    this.tvDynamicExchangeStatusHeadline = tvDynamicExchangeStatusHeadline;
    this.tvDynamicExchangeStatusMinute = tvDynamicExchangeStatusMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ItemStarDynamicExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take the root's layout
    // parameters from the parent while leaving attachment to the flag below. It also makes the
    // call return the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.Ic, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in declaration order and stops at the first one that is not
   * found, so only that first missing id is reported even when several are absent. A view that is
   * found but has another class fails at its cast with ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static ItemStarDynamicExchangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    // The return at the end of this block is its only success exit; every break falls through to
    // the error path after it.
    missingId: {
      id = R.id.E9;
      LinearLayout ivDynamicExchange = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (ivDynamicExchange == null) {
        break missingId;
      }

      id = R.id.F9;
      ImageView ivDynamicExchangeRecommend = (ImageView) ViewFinder.findViewById(rootView, id);
      if (ivDynamicExchangeRecommend == null) {
        break missingId;
      }

      id = R.id.ba;
      SDLinearLayout llDynamicExchange = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (llDynamicExchange == null) {
        break missingId;
      }

      id = R.id.Rj;
      ImageView riDynamicExchangeRecommendImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (riDynamicExchangeRecommendImage == null) {
        break missingId;
      }

      // R.id.gG is also the id used for the box view in the fan-level, group-gather and
      // interaction bindings.
      id = R.id.gG;
      LinearLayout sdLlDynamicExchangeBox = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (sdLlDynamicExchangeBox == null) {
        break missingId;
      }

      id = R.id.SI;
      View sdLlDynamicExchangeBoxShowView = ViewFinder.findViewById(rootView, id);
      if (sdLlDynamicExchangeBoxShowView == null) {
        break missingId;
      }

      id = R.id.TI;
      View sdLlDynamicExchangeFgy = ViewFinder.findViewById(rootView, id);
      if (sdLlDynamicExchangeFgy == null) {
        break missingId;
      }

      id = R.id.UI;
      View taDynamicExchangeFgy = ViewFinder.findViewById(rootView, id);
      if (taDynamicExchangeFgy == null) {
        break missingId;
      }

      id = R.id.aX;
      SDTextView tvDynamicExchangeRecommendGoldPrice = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeRecommendGoldPrice == null) {
        break missingId;
      }

      id = R.id.bX;
      SDTextView tvDynamicExchangeRecommendLimit = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeRecommendLimit == null) {
        break missingId;
      }

      id = R.id.cX;
      SDTextView tvDynamicExchangeRecommendNumber = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeRecommendNumber == null) {
        break missingId;
      }

      id = R.id.d00;
      SDTextView tvDynamicExchangeRecommendTime = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeRecommendTime == null) {
        break missingId;
      }

      id = R.id.e00;
      SDTextView tvDynamicExchangeStatus = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeStatus == null) {
        break missingId;
      }

      id = R.id.f00;
      SDTextView tvDynamicExchangeStatusHeadline = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeStatusHeadline == null) {
        break missingId;
      }

      id = R.id.g00;
      SDTextView tvDynamicExchangeStatusMinute = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicExchangeStatusMinute == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top-level view is not a
      // LinearLayout fails here with ClassCastException even after every child was found.
      return new ItemStarDynamicExchangeBinding((LinearLayout) rootView, ivDynamicExchange,
          ivDynamicExchangeRecommend, llDynamicExchange, riDynamicExchangeRecommendImage,
          sdLlDynamicExchangeBox, sdLlDynamicExchangeBoxShowView, sdLlDynamicExchangeFgy,
          taDynamicExchangeFgy, tvDynamicExchangeRecommendGoldPrice,
          tvDynamicExchangeRecommendLimit, tvDynamicExchangeRecommendNumber,
          tvDynamicExchangeRecommendTime, tvDynamicExchangeStatus,
          tvDynamicExchangeStatusHeadline, tvDynamicExchangeStatusMinute);
    }
    // id still holds the value from the failed lookup. For example, if the R.id.E9 and R.id.F9
    // lookups succeed and R.id.ba returns null, the message names R.id.ba. getResourceName turns
    // the int into its package:type/entry name, and it throws Resources.NotFoundException for an
    // id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

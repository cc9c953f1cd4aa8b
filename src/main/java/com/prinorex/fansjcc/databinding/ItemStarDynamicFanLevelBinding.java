/*
 * Holds references to the six required children of the item layout R.layout.Jc, among them a
 * RecyclerView for a label list. inflate builds the view tree and always passes its root to bind.
 * bind checks each child in a fixed order and either returns a fully populated binding or throws
 * for the first child it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicFanLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView llDynamicLevelIc;

  @NonNull
  public final ImageView llDynamicLevelImg;

  @NonNull
  public final SDLinearLayout llDynamicLevelIcLayout;

  @NonNull
  public final RecyclerView rvDynamicLevelLabelList;

  @NonNull
  public final LinearLayout sdPopWindDynamicLevelBox;

  @NonNull
  public final SDTextView tvDynamicLevelInfo;

  /**
   * Private, so every instance comes from bind with all six children already resolved.
   */
  private ItemStarDynamicFanLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView llDynamicLevelIc, @NonNull ImageView llDynamicLevelImg,
      @NonNull SDLinearLayout llDynamicLevelIcLayout,
      @NonNull RecyclerView rvDynamicLevelLabelList,
      @NonNull LinearLayout sdPopWindDynamicLevelBox,
      @NonNull SDTextView tvDynamicLevelInfo) {
    this.rootView = rootView;
    this.llDynamicLevelIc = llDynamicLevelIc;
    this.llDynamicLevelImg = llDynamicLevelImg;
    this.llDynamicLevelIcLayout = llDynamicLevelIcLayout;
    this.rvDynamicLevelLabelList = rvDynamicLevelLabelList;
    this.sdPopWindDynamicLevelBox = sdPopWindDynamicLevelBox;
    this.tvDynamicLevelInfo = tvDynamicLevelInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicFanLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicFanLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root rather than the parent;
    // bind depends on that. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.Jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order, so a layout missing several of them reports only
   * the earliest one. A wrong view class surfaces as ClassCastException at the cast, not as a
   * missing view.
   */
  @NonNull
  public static ItemStarDynamicFanLevelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.Wj;
      ImageView llDynamicLevelIc = (ImageView) ViewFinder.findViewById(rootView, id);
      if (llDynamicLevelIc == null) {
        break missingId;
      }

      id = R.id.Xj;
      ImageView llDynamicLevelImg = (ImageView) ViewFinder.findViewById(rootView, id);
      if (llDynamicLevelImg == null) {
        break missingId;
      }

      id = R.id.Um;
      SDLinearLayout llDynamicLevelIcLayout = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (llDynamicLevelIcLayout == null) {
        break missingId;
      }

      id = R.id.fD;
      RecyclerView rvDynamicLevelLabelList = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (rvDynamicLevelLabelList == null) {
        break missingId;
      }

      // The same id R.id.gG is resolved in the exchange, group-gather and interaction bindings.
      id = R.id.gG;
      LinearLayout sdPopWindDynamicLevelBox = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (sdPopWindDynamicLevelBox == null) {
        break missingId;
      }

      id = R.id.nX;
      SDTextView tvDynamicLevelInfo = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvDynamicLevelInfo == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; any other root class throws
      // ClassCastException here after all lookups have succeeded.
      return new ItemStarDynamicFanLevelBinding((LinearLayout) rootView, llDynamicLevelIc,
          llDynamicLevelImg, llDynamicLevelIcLayout, rvDynamicLevelLabelList,
          sdPopWindDynamicLevelBox, tvDynamicLevelInfo);
    }
    // Reports the id left from the last lookup, e.g. R.id.fD when the RecyclerView is absent but
    // the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a user-info layout whose root is a ConstraintLayout. inflate creates the view tree and
 * hands the root to bind, which fetches eleven required children by ID in a fixed order and stores
 * them with the root in public final fields. If any lookup returns null, bind stops there and
 * throws a NullPointerException with that ID's resource name, so a returned binding has every
 * field set. The lookups use the same IDs as ViewBuSignSendUserInfoBinding, except the one for
 * tvTxt1.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewBuRecommendSendUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llNameRole;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvState;

  /**
   * Looked up under a different ID from the field of the same name in
   * ViewBuSignSendUserInfoBinding, although the field type is the same.
   */
  @NonNull
  public final SDTextView tvTxt1;

  @NonNull
  public final SDTextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  @NonNull
  public final TextView tvTxt4;

  private ViewBuRecommendSendUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull LinearLayout llNameRole,
      @NonNull LinearLayout llRecommend, @NonNull TextView tvName, @NonNull TextView tvSendTime,
      @NonNull TextView tvState, @NonNull SDTextView tvTxt1, @NonNull SDTextView tvTxt2,
      @NonNull TextView tvTxt3, @NonNull TextView tvTxt4) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.llNameRole = llNameRole;
    this.llRecommend = llRecommend;
    this.tvName = tvName;
    this.tvSendTime = tvSendTime;
    this.tvState = tvState;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
    this.tvTxt4 = tvTxt4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuRecommendSendUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given and nothing is attached, so the root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuRecommendSendUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, yet a non-null parent still
    // provides its layout parameters. Attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.De, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuRecommendSendUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break out of the labeled block leaves id
    // naming the missing view. For example, if tvState is absent, id still holds the tvState ID,
    // and tvTxt1 onward are never looked up.
    missingId: {
      id = R.id.nj;
      ImageView ivAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ij;
      ImageView ivVip = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ap;
      LinearLayout llNameRole = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llNameRole == null) {
        break missingId;
      }

      id = R.id.cp;
      LinearLayout llRecommend = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.iW;
      TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.jW;
      TextView tvSendTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.zW;
      TextView tvState = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.wO;
      SDTextView tvTxt1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.AX;
      SDTextView tvTxt2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.gY;
      TextView tvTxt3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTxt3 == null) {
        break missingId;
      }

      id = R.id.t00;
      TextView tvTxt4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTxt4 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of returning a binding.
      return new ViewBuRecommendSendUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ivVip,
          llNameRole, llRecommend, tvName, tvSendTime, tvState, tvTxt1, tvTxt2, tvTxt3, tvTxt4);
    }
    // Only reached through a break. The numeric ID is converted to its resource name so the
    // exception message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

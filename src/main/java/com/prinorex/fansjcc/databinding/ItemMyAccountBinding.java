/*
 * Inflates or wraps item_my_account and looks up its five child views, failing fast with the
 * resource name of the first one that is absent. inflate passes the new root to bind, and bind
 * checks the children in a fixed order before calling the private constructor. Each of the five
 * children is stored in two public final fields, a descriptive one and a one-letter one, that
 * reference the same view, so code may read either.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_my_account: the LinearLayout root and the views the code binds.
 */
public final class ItemMyAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Refers to the same view as contentLayout; likewise c, g, f, e and d alias ivAvatar,
   * tvNickname, tvAccountId, ivSelected and accessory.
   */
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView accessory;

  @NonNull
  public final ImageView d;

  private ItemMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickname,
      @NonNull TextView tvAccountId,
      @NonNull ImageView ivSelected,
      @NonNull ImageView accessory) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // Both fields of each pair are final and set together here, so a pair can never point at
    // different views.
    this.b = contentLayout;
    this.ivAvatar = ivAvatar;
    this.c = ivAvatar;
    this.tvNickname = tvNickname;
    this.g = tvNickname;
    this.tvAccountId = tvAccountId;
    this.f = tvAccountId;
    this.ivSelected = ivSelected;
    this.e = ivSelected;
    this.accessory = accessory;
    this.d = accessory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent; attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.item_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view; e.g. if tv_nickname is absent the chain stops there and
    // tv_account_id is never looked up.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.find(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewFinder.find(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewFinder.find(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewFinder.find(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.accessory;
      ImageView accessory = ViewFinder.find(rootView, id);
      if (accessory == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemMyAccountBinding((LinearLayout) rootView, contentLayout, ivAvatar, tvNickname, tvAccountId, ivSelected, accessory);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

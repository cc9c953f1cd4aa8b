/*
 * Holds typed, final references to the root and four child views of the layout pd, so list code
 * can fill a row without lookups. Both inflate overloads end in bind, which resolves the children
 * in declared order, throws a NullPointerException naming the first absent id, and requires a
 * LinearLayout root.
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
 * Binding for layout pd: one star-light sending record of a star rally (avatar, nickname, role tag, star count).
 */
public final class ItemStarLightGatheringSendLightListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoleTag;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Private; bind calls it only after all four lookups have returned non-null.
   */
  private ItemStarLightGatheringSendLightListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvRoleTag, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvRoleTag = tvRoleTag;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightGatheringSendLightListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightGatheringSendLightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightGatheringSendLightListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check below exits this block with id still naming that view.
    missingId: {
      id = R.id.send_light_iv_avatar;
      ImageView ivAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.send_light_tv_nick_name;
      TextView tvNickName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }
      // Checked like the others: a layout without this id throws here, even if the star count view
      // exists.
      id = R.id.send_light_tv_role_tag;
      TextView tvRoleTag = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRoleTag == null) {
        break missingId;
      }
      id = R.id.send_light_tv_star_count;
      TextView tvStarCount = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }
      return new ItemStarLightGatheringSendLightListBinding((LinearLayout) rootView, ivAvatar, tvNickName, tvRoleTag, tvStarCount);
    }
    // Yields a package:id/entry name, for example package:id/send_light_tv_star_count when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

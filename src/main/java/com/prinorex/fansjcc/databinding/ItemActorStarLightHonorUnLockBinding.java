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
 * Binding for layout item_actor_star_light_honor_un_lock: one unlock condition row of the honor
 * unlock dialog (icon, title, description, action button).
 */
public final class ItemActorStarLightHonorUnLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView titleText;

  private ItemActorStarLightHonorUnLockBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull ImageView iconImage, @NonNull TextView actionButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorStarLightHonorUnLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorStarLightHonorUnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_actor_star_light_honor_un_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorStarLightHonorUnLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unlock_desc;
      TextView descText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.unlock_icon;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.unlock_action;
      TextView actionButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.unlock_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ItemActorStarLightHonorUnLockBinding((LinearLayout) rootView, descText, iconImage, actionButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

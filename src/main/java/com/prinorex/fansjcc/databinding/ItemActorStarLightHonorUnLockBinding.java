/*
 * Binds the item_actor_star_light_honor_un_lock layout: a LinearLayout root with one ImageView and
 * three TextViews, held in the fields b, c, d and e. The inflate overloads inflate the layout
 * unattached, add it to the parent on request and call bind. bind looks up unlock_desc,
 * unlock_icon, unlock_action and unlock_title in that order and throws for the first absent id.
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
 * Binding for layout item_actor_star_light_honor_un_lock: one unlock condition row of the honor
 * unlock dialog (icon, title, description, action button).
 */
public final class ItemActorStarLightHonorUnLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the view under R.id.unlock_desc; c, d and e come from unlock_icon, unlock_action and
   * unlock_title.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  private ItemActorStarLightHonorUnLockBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull ImageView c, @NonNull TextView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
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
    // A true attachToParent with a null parent fails at addView.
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
      // If unlock_desc is absent, the break fires before any other lookup, so the message names
      // unlock_desc even when other views are missing too.
      id = R.id.unlock_desc;
      TextView b = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.unlock_icon;
      ImageView c = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.unlock_action;
      TextView d = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.unlock_title;
      TextView e = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout, and all four child views must have been non-null to
      // get here.
      return new ItemActorStarLightHonorUnLockBinding((LinearLayout) rootView, b, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

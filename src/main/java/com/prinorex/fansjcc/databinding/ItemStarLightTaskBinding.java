/*
 * Holds the views of the item_star_light_task layout: a ConstraintLayout root, two ImageViews and
 * three SDTextViews, each found by id. inflate creates the view tree and passes it to bind. bind
 * looks up the five children one at a time and throws on the first one missing. Only after all
 * five are found does it build the binding, so its final fields hold views that were located. The
 * root must itself be a ConstraintLayout, or the last cast fails.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_star_light_task.xml}. */
public final class ItemStarLightTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SDTextView countText;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView valueText;

  /**
   * Parameter order differs from the lookup order in bind, and the call at the end of bind must
   * follow this signature.
   */
  private ItemStarLightTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeIcon, @NonNull ImageView iconView, @NonNull SDTextView countText,
      @NonNull SDTextView titleText, @NonNull SDTextView valueText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.iconView = iconView;
    this.countText = countText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_star_light_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightTaskBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, task_icon first and task_count last, so when several ids are
    // missing only the first in this order is reported.
    int id = R.id.task_icon;
    ImageView iconView = (ImageView) ViewFinder.findChildView(rootView, id);
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/task_icon, so the exception says which view the layout lacks.
    if (iconView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.task_title;
    SDTextView titleText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (titleText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.task_badge;
    ImageView badgeIcon = (ImageView) ViewFinder.findChildView(rootView, id);
    if (badgeIcon == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.task_value;
    SDTextView valueText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (valueText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.task_count;
    SDTextView countText = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (countText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root element is a ConstraintLayout; any other root type throws
    // ClassCastException here, after all child lookups passed.
    return new ItemStarLightTaskBinding((ConstraintLayout) rootView, badgeIcon, iconView, countText,
        titleText, valueText);
  }
}

/*
 * Turns an inflated header tree with a LinearLayout root into a holder of nine child views: one
 * ImageView, two inner LinearLayouts, four TextViews and two SDTextViews. Both inflate methods end
 * in bind, which fetches the children by ID in the order the fields are declared. bind aborts at
 * the first child that is absent. Code that fills the header then writes through these final
 * fields without repeating any lookup.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutFansGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout leftBox;

  @NonNull
  public final LinearLayout rightBox;

  @NonNull
  public final TextView levelText;

  /**
   * Declared as SDTextView rather than TextView, so bind casts to that class. The same holds for
   * actionText.
   */
  @NonNull
  public final SDTextView badgeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SDTextView actionText;

  /**
   * Private and called only from bind after all nine lookups succeed, so no field is ever null and
   * each is assigned once.
   */
  private LayoutFansGroupHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull TextView nameText, @NonNull LinearLayout leftBox, @NonNull LinearLayout rightBox,
      @NonNull TextView levelText, @NonNull SDTextView badgeText, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull SDTextView actionText) {
    this.root = root;
    this.avatar = avatar;
    this.nameText = nameText;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.levelText = levelText;
    this.badgeText = badgeText;
    this.countText = countText;
    this.dateText = dateText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFansGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater ignores the root's layout_
    // attributes from the XML. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params built from
    // parent. The manual addView that follows needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansGroupHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.Yg;
      ImageView avatar = (ImageView) ViewFinder.find(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.Tn;
      TextView nameText = (TextView) ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Eq;
      LinearLayout leftBox = (LinearLayout) ViewFinder.find(rootView, id);
      if (leftBox == null) {
        break missingId;
      }

      id = R.id.Fq;
      LinearLayout rightBox = (LinearLayout) ViewFinder.find(rootView, id);
      if (rightBox == null) {
        break missingId;
      }

      id = R.id.kP;
      TextView levelText = (TextView) ViewFinder.find(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.lP;
      // A view of another class under R.id.lP would throw ClassCastException at this cast rather
      // than reaching the null check.
      SDTextView badgeText = (SDTextView) ViewFinder.find(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.CQ;
      TextView countText = (TextView) ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.TQ;
      TextView dateText = (TextView) ViewFinder.find(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.BV;
      SDTextView actionText = (SDTextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type therefore fails at this point with ClassCastException.
      return new LayoutFansGroupHeaderBinding((LinearLayout) rootView, avatar, nameText, leftBox,
          rightBox, levelText, badgeText, countText, dateText, actionText);
    }
    // Example: if the avatar and name are found but the view for leftBox is absent, id still holds
    // R.id.Eq. getResourceName then turns it into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item from R.layout.jb to thirteen typed child views under a LinearLayout root. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, then
 * pass the root to bind. bind looks the children up one by one in field order and returns the
 * binding only when all are found. The first null lookup ends the search and throws a
 * NullPointerException naming that id. The private constructor stores the results, so no field is
 * null on a returned binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemPersonalFireWorkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final SDTextView descText;

  @NonNull
  public final ImageView flameImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SDTextView timeText;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so each argument is non-null.
   */
  private ItemPersonalFireWorkBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull FrameLayout badgeLayout, @NonNull ImageView badgeIcon,
      @NonNull FrameLayout iconLayout, @NonNull ImageView iconImage, @NonNull SDTextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView borderImage, @NonNull SDTextView descText,
      @NonNull ImageView flameImage, @NonNull TextView countText, @NonNull SDTextView timeText,
      @NonNull ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
    this.iconLayout = iconLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.borderImage = borderImage;
    this.descText = descText;
    this.flameImage = flameImage;
    this.countText = countText;
    this.timeText = timeText;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalFireWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalFireWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, while parent still supplies layout params; addView
    // attaches below and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return casts it; any other root type fails with
   * ClassCastException once all lookups pass.
   */
  @NonNull
  public static ItemPersonalFireWorkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Success returns inside this block, and a break skips to the throw. Example: if R.id.Qa
    // through R.id.ls are found but R.id.ov gives null, id equals R.id.ov at the break, so the
    // exception names R.id.ov and no later id is looked up.
    missingId: {
      id = R.id.Qa;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ic;
      FrameLayout badgeLayout = ViewFinder.findView(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.Ah;
      ImageView badgeIcon = ViewFinder.findView(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.Ao;
      FrameLayout iconLayout = ViewFinder.findView(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ls;
      ImageView iconImage = ViewFinder.findView(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ov;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vF;
      ImageView avatarImage = ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.pG;
      ImageView borderImage = ViewFinder.findView(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.qG;
      SDTextView descText = ViewFinder.findView(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.rG;
      ImageView flameImage = ViewFinder.findView(rootView, id);
      if (flameImage == null) {
        break missingId;
      }

      id = R.id.sG;
      TextView countText = ViewFinder.findView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.BQ;
      SDTextView timeText = ViewFinder.findView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.N00;
      ConstraintLayout cardLayout = ViewFinder.findView(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      return new ItemPersonalFireWorkBinding((LinearLayout) rootView, titleText, badgeLayout,
          badgeIcon, iconLayout, iconImage, nameText, avatarImage, borderImage, descText, flameImage,
          countText, timeText, cardLayout);
    }
    // Only a break reaches here, so id is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

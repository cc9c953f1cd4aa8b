/*
 * Binds the actor fans layout, rooted in a LinearLayout, to an avatar frame, an SDConstraintLayout
 * info panel, a badge image and five SDTextView fields. inflate loads R.layout.Z4 and calls bind,
 * which looks up the eight children in order. bind returns a binding only when all eight are
 * present; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentActorFansDomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SDConstraintLayout infoPanel;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView fansCountText;

  @NonNull
  public final SDTextView likeCountText;

  @NonNull
  public final SDTextView followText;

  @NonNull
  public final SDTextView dateText;

  /**
   * Private; bind is the sole caller, so a binding cannot exist with any field left null.
   */
  private FragmentActorFansDomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull SDConstraintLayout infoPanel,
      @NonNull ImageView badgeIcon, @NonNull SDTextView nameText,
      @NonNull SDTextView fansCountText, @NonNull SDTextView likeCountText,
      @NonNull SDTextView followText, @NonNull SDTextView dateText) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.infoPanel = infoPanel;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.followText = followText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorFansDomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorFansDomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate; addView is called on parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.Z4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorFansDomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id at the view that was missing; for
      // example, a missing R.id.xa leaves id equal to R.id.xa and skips the five lookups after it.
      id = R.id.L5;
      FrameLayout avatarFrame = ViewFinder.find(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.wa;
      SDConstraintLayout infoPanel = ViewFinder.find(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.xa;
      ImageView badgeIcon = ViewFinder.find(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.hl;
      SDTextView nameText = ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Fy;
      SDTextView fansCountText = ViewFinder.find(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.Oy;
      SDTextView likeCountText = ViewFinder.find(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.Sy;
      SDTextView followText = ViewFinder.find(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.VA;
      SDTextView dateText = ViewFinder.find(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast requires the root, whether inflated from R.layout.Z4 or passed to bind directly,
      // to be a LinearLayout; another root type throws ClassCastException.
      return new FragmentActorFansDomBinding((LinearLayout) rootView, avatarFrame, infoPanel,
          badgeIcon, nameText, fansCountText, likeCountText, followText, dateText);
    }
    // getResourceName resolves the id through the root's resources, and the name is appended to a
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

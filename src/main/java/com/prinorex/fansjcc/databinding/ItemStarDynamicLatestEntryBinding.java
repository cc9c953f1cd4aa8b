/*
 * Binds the six required children of the layout R.layout.Nc. The root here is an SDLinearLayout
 * rather than a plain LinearLayout. inflate builds the tree and calls bind. bind resolves each
 * child in a fixed order and either returns the full binding or throws for the first one missing.
 * The container binding in this package also calls bind directly on a view it finds.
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

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicLatestEntryBinding implements ViewBinding {
  /**
   * Typed SDLinearLayout, so bind requires the root view it receives to be that class.
   */
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SDTextView titleText;

  /**
   * A plain TextView, unlike titleText, so the layout may use any TextView subclass under this id.
   */
  @NonNull
  public final TextView timeText;

  private ItemStarDynamicLatestEntryBinding(@NonNull SDLinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout textLayout, @NonNull LinearLayout infoLayout,
      @NonNull SDTextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.textLayout = textLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    // Returns the SDLinearLayout itself, narrower than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicLatestEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicLatestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false, and is attached below only on
    // request; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.Nc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view that is not a freshly inflated root, as the container binding does for
   * its child view. Checks run in declaration order and stop at the first missing id.
   */
  @NonNull
  public static ItemStarDynamicLatestEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.Eg;
      ImageView coverImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Fg;
      ImageView badgeImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Hl;
      LinearLayout textLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.Il;
      LinearLayout infoLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.dO;
      SDTextView titleText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.eO;
      TextView timeText = (TextView) ViewFinder.findViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be an SDLinearLayout; a plain LinearLayout root throws ClassCastException
      // here.
      return new ItemStarDynamicLatestEntryBinding((SDLinearLayout) rootView, coverImage, badgeImage,
          textLayout, infoLayout, titleText, timeText);
    }
    // For example, if R.id.Eg resolves but R.id.Fg does not, id still holds R.id.Fg and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

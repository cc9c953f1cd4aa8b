/*
 * Binds an honor card whose root is an SDConstraintLayout, exposing eight required children: five
 * ImageViews, two RoundImageViews and a RecyclerView. inflate inflates detached, attaches by hand
 * on request, and delegates to bind. bind looks the children up in a fixed order and builds the
 * instance only once all eight are non-null. A missing child stops binding at the first failure
 * with a NullPointerException carrying that ID's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindStarLightHonorBinding implements ViewBinding {
  /**
   * getRoot returns this as SDConstraintLayout, so callers get that type without a cast; bind
   * fails with a ClassCastException if the inflated root is any other type.
   */
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Only the reference is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView honorList;

  @NonNull
  public final RoundImageView badgeImage;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ItemMainFindStarLightHonorBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RoundImageView avatarImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull RecyclerView honorList, @NonNull RoundImageView badgeImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.avatarImage = avatarImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.honorList = honorList;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFindStarLightHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindStarLightHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card root rather than parent, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.za, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindStarLightHonorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup breaks out to the throw below, and id is set before each
    // lookup so it names the failing one.
    missingId: {
      id = R.id.Zy;
      ImageView firstImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.NF;
      ImageView secondImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.PF;
      // RoundImageView lookups cast to that type; if the view under this ID is a plain ImageView,
      // the cast throws a ClassCastException rather than the missing-ID exception.
      RoundImageView avatarImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.QF;
      ImageView thirdImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.RF;
      ImageView fourthImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.SF;
      ImageView fifthImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.VF;
      RecyclerView honorList = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (honorList == null) {
        break missingId;
      }

      id = R.id.WF;
      RoundImageView badgeImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ItemMainFindStarLightHonorBinding((SDConstraintLayout) rootView, firstImage,
          secondImage, avatarImage, thirdImage, fourthImage, fifthImage, honorList, badgeImage);
    }
    // Example: if R.id.Zy through R.id.SF resolve but R.id.VF does not, id holds R.id.VF and the
    // message names it; R.id.WF is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

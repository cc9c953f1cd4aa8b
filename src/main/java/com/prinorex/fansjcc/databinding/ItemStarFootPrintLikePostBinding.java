/*
 * Binds the view tree of R.layout.cd, whose root is a LinearLayout, to typed references for its
 * seven child views: two ImageViews, a RecyclerView, two SDTextViews and two TextViews. inflate
 * builds the tree and hands it to bind, and bind can also be called on a tree that already exists.
 * bind resolves each child by id once, so later code reads the final fields instead of searching
 * the tree again. A missing child stops construction with an exception, so a binding only exists
 * with every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarFootPrintLikePostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView timeText;

  private ItemStarFootPrintLikePostBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull RecyclerView mediaList, @NonNull SDTextView titleText,
      @NonNull SDTextView nameText, @NonNull TextView postText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.mediaList = mediaList;
    this.titleText = titleText;
    this.nameText = nameText;
    this.postText = postText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintLikePostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and without layout params from a parent, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintLikePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // params that match the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintLikePostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a null check breaks out of this
    // block, id therefore holds the id of the view that was missing. Lookups run in field order
    // and stop at the first failure.
    missingId: {
      id = R.id.bh;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.Lx;
      RecyclerView mediaList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.TK;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cS;
      TextView postText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemStarFootPrintLikePostBinding((LinearLayout) rootView, iconImage, arrowImage,
          mediaList, titleText, nameText, postText, timeText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. For
    // example, if R.id.Lx is absent, only that name is reported, even if titleText or later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

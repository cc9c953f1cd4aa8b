/*
 * Binds a recommended-follow item whose ConstraintLayout root holds seven required children: an
 * avatar ImageView, a plain View, four SDTextViews and a LinearLayout. inflate builds the layout
 * detached, attaches it by hand if asked, and passes the root to bind; bind can also be called on
 * a root inflated elsewhere. bind checks each child for null in turn and throws a
 * NullPointerException with the first missing view's resource name, so a returned instance always
 * has every field set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindRecommendFollowActorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as plain View, so bind takes the lookup result without a cast and any view type under
   * that ID is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView descriptionText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SDTextView firstStatText;

  @NonNull
  public final SDTextView secondStatText;

  /**
   * Private, so only bind creates instances, and only after all seven children passed their null
   * checks.
   */
  private ItemMainFindRecommendFollowActorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull View dividerView, @NonNull SDTextView nameText,
      @NonNull SDTextView descriptionText, @NonNull LinearLayout tagLayout,
      @NonNull SDTextView firstStatText, @NonNull SDTextView secondStatText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.tagLayout = tagLayout;
    this.firstStatText = firstStatText;
    this.secondStatText = secondStatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFindRecommendFollowActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindRecommendFollowActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root, which bind casts; the manual addView below
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindRecommendFollowActorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the throw, skipping the return, and id always
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.A0;
      ImageView avatarImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.L7;
      // No cast here, unlike the other lookups; only a null result aborts.
      View dividerView = ViewFinder.findViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.Ja;
      SDTextView nameText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cc;
      SDTextView descriptionText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.bf;
      LinearLayout tagLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.nf;
      SDTextView firstStatText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (firstStatText == null) {
        break missingId;
      }

      id = R.id.pv;
      SDTextView secondStatText = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (secondStatText == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout, even when all
      // children were found.
      return new ItemMainFindRecommendFollowActorBinding((ConstraintLayout) rootView, avatarImage,
          dividerView, nameText, descriptionText, tagLayout, firstStatText, secondStatText);
    }
    // Example: if R.id.A0, R.id.L7 and R.id.Ja resolve but R.id.cc does not, id holds R.id.cc and
    // its resource name ends the message; R.id.bf, R.id.nf and R.id.pv are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

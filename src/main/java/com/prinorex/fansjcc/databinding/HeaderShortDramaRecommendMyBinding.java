/*
 * Inflates R.layout.i7 and exposes typed references to its views through final fields, so callers
 * reach eighteen descendant views and one nested binding without repeated id lookups. Both inflate
 * overloads lead into bind. bind looks up every required id under the root in a fixed order and
 * hands the results to the private constructor. Construction succeeds only when every lookup
 * returns a view; otherwise it fails with a NullPointerException naming the first id that came
 * back null. The object holds nothing beyond those references and never reassigns them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderShortDramaRecommendMyBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the passed root to ConstraintLayout, so it
   * is never another layout type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDLinearLayout contentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * This is not a view but the binding that ItemShortDramaRecommendChildBinding.bind builds from
   * the view with id R.id.qf, so its own fields reach into that sub-tree.
   */
  @NonNull
  public final ItemShortDramaRecommendChildBinding childItem;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView infoText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SDTextView actionText;

  @NonNull
  public final SDTextView priceText;

  @NonNull
  public final SDTextView timeText;

  @NonNull
  public final SDTextView likeText;

  @NonNull
  public final SDTextView shareText;

  @NonNull
  public final SDTextView commentText;

  @NonNull
  public final SDTextView followText;

  /**
   * The constructor is private so that only bind creates instances, which means each looked-up
   * view was checked for null before it got here.
   */
  private HeaderShortDramaRecommendMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDLinearLayout contentLayout, @NonNull LinearLayout tagLayout,
      @NonNull HorizontalScrollView horizontalScroll,
      @NonNull ItemShortDramaRecommendChildBinding childItem, @NonNull RoundImageView coverImage,
      @NonNull View divider, @NonNull MultiStatusView statusView, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull SDTextView infoText, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull SDTextView actionText, @NonNull SDTextView priceText,
      @NonNull SDTextView timeText, @NonNull SDTextView likeText, @NonNull SDTextView shareText,
      @NonNull SDTextView commentText, @NonNull SDTextView followText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.horizontalScroll = horizontalScroll;
    this.childItem = childItem;
    this.coverImage = coverImage;
    this.divider = divider;
    this.statusView = statusView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.countText = countText;
    this.nameText = nameText;
    this.actionText = actionText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.commentText = commentText;
    this.followText = followText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's XML layout params are not resolved
   * against any parent and the view stays detached.
   */
  @NonNull
  public static HeaderShortDramaRecommendMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShortDramaRecommendMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and attached by hand afterwards, so
    // inflate returns this layout's own root rather than the parent, which is what bind needs.
    // Passing parent still lets the root's layout params be generated for that parent.
    View root = inflater.inflate(R.layout.i7, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind resolves every required child under rootView and returns a populated binding, or throws
   * if any lookup returns null. rootView must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static HeaderShortDramaRecommendMyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps from this labeled block straight to the error path below, while id
    // still holds the id that failed; a full pass leaves through the return instead. The label and
    // the later String share the name missingId without clashing, because Java keeps labels in
    // their own namespace.
    missingId: {
      id = R.id.U3;
      // Each ViewFinder.find result is null-checked, and a null result is treated as a missing
      // view. Lookups run in declaration order and stop at the first miss: if R.id.me returns
      // null, id still equals R.id.me when the block is left, and that name is reported.
      SDLinearLayout contentLayout = (SDLinearLayout) ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.me;
      LinearLayout tagLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.ve;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewFinder.find(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.qf;
      // The result is kept as a plain View so the null check happens before
      // ItemShortDramaRecommendChildBinding.bind runs. That nested bind finishes before any later
      // lookup here starts.
      View childView = ViewFinder.find(rootView, id);
      if (childView == null) {
        break missingId;
      }
      ItemShortDramaRecommendChildBinding childItem = ItemShortDramaRecommendChildBinding.bind(childView);

      id = R.id.Ei;
      RoundImageView coverImage = (RoundImageView) ViewFinder.find(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Yn;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.Ot;
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Pt;
      SDTextView subtitleText = (SDTextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Qt;
      SDTextView infoText = (SDTextView) ViewFinder.find(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.sR;
      TextView countText = (TextView) ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.SS;
      TextView nameText = (TextView) ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.TS;
      SDTextView actionText = (SDTextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.UT;
      SDTextView priceText = (SDTextView) ViewFinder.find(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.WT;
      SDTextView timeText = (SDTextView) ViewFinder.find(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.XT;
      SDTextView likeText = (SDTextView) ViewFinder.find(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.YT;
      SDTextView shareText = (SDTextView) ViewFinder.find(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.ZT;
      SDTextView commentText = (SDTextView) ViewFinder.find(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.dU;
      SDTextView followText = (SDTextView) ViewFinder.find(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast of rootView comes last, so a
      // wrong root type shows up only after every id was found.
      return new HeaderShortDramaRecommendMyBinding((ConstraintLayout) rootView, contentLayout,
          tagLayout, horizontalScroll, childItem, coverImage, divider, statusView, titleText,
          subtitleText, infoText, countText, nameText, actionText, priceText, timeText, likeText,
          shareText, commentText, followText);
    }
    // The failing integer id is converted to its full resource name for the message.
    // getResourceName throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the header view tree inflated from R.layout.hb and gives callers typed references to
 * sixteen views: the LinearLayout root plus fifteen children found by id. Either inflate overload
 * builds the tree and passes its root to bind. Callers that already hold an inflated root can call
 * bind directly. bind looks up each child in a fixed order, stops at the first null lookup and
 * throws with that id's resource name. Every field is set once in the private constructor, which
 * only bind calls, so a returned binding never holds a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.widget.PriorityViewPagerContainer;

public final class ItemNewsDetailHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout metaLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final SDTextView likeCountText;

  @NonNull
  public final SDTextView commentCountText;

  @NonNull
  public final SDTextView shareCountText;

  @NonNull
  public final SDTextView viewCountText;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final PriorityViewPagerContainer pagerContainer;

  /**
   * Private, so every instance comes from bind after all fifteen lookups returned non-null; the
   * arguments arrive in the order bind collects them.
   */
  private ItemNewsDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout sectionLayout, @NonNull ImageView coverImage,
      @NonNull LinearLayout authorLayout, @NonNull ImageView avatarImage,
      @NonNull TextView titleText, @NonNull LinearLayout metaLayout,
      @NonNull LinearLayout actionLayout, @NonNull SDTextView likeCountText,
      @NonNull SDTextView commentCountText, @NonNull SDTextView shareCountText,
      @NonNull SDTextView viewCountText, @NonNull ViewPager2 imagePager,
      @NonNull PriorityViewPagerContainer pagerContainer) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.infoLayout = infoLayout;
    this.sectionLayout = sectionLayout;
    this.coverImage = coverImage;
    this.authorLayout = authorLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.metaLayout = metaLayout;
    this.actionLayout = actionLayout;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.viewCountText = viewCountText;
    this.imagePager = imagePager;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the explicit addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding every listed id, since the return casts it and
   * would throw ClassCastException otherwise.
   */
  @NonNull
  public static ItemNewsDetailHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each lookup that finds nothing breaks out of this block to the throw below, and a full run
    // returns from inside it. Example: if the first four lookups succeed and R.id.Zn gives null,
    // id still equals R.id.Zn at the break, no later id is looked up, and the message ends with
    // R.id.Zn's resource name.
    missingId: {
      id = R.id.ac;
      FlexboxLayout flexLayout = ViewFinder.findView(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.fd;
      LinearLayout infoLayout = ViewFinder.findView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.We;
      LinearLayout sectionLayout = ViewFinder.findView(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.Hh;
      ImageView coverImage = ViewFinder.findView(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Zn;
      LinearLayout authorLayout = ViewFinder.findView(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.co;
      ImageView avatarImage = ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.eo;
      TextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Zq;
      LinearLayout metaLayout = ViewFinder.findView(rootView, id);
      if (metaLayout == null) {
        break missingId;
      }

      id = R.id.Fz;
      LinearLayout actionLayout = ViewFinder.findView(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.LQ;
      SDTextView likeCountText = ViewFinder.findView(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.MQ;
      SDTextView commentCountText = ViewFinder.findView(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.qS;
      SDTextView shareCountText = ViewFinder.findView(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.MV;
      SDTextView viewCountText = ViewFinder.findView(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.q20;
      ViewPager2 imagePager = ViewFinder.findView(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.r20;
      PriorityViewPagerContainer pagerContainer = ViewFinder.findView(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ItemNewsDetailHeaderBinding((LinearLayout) rootView, flexLayout, infoLayout,
          sectionLayout, coverImage, authorLayout, avatarImage, titleText, metaLayout, actionLayout,
          likeCountText, commentCountText, shareCountText, viewCountText, imagePager,
          pagerContainer);
    }
    // Only a break reaches here, so id is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

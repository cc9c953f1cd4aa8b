/*
 * Holds the activity_continue_rank layout: a LinearLayout root with image, text, status, list,
 * refresh and title bar views. inflate inflates without attaching, adds the view to parent only
 * when attachToParent is true, and passes it to bind. bind looks up fifteen children by id in a
 * fixed order, stops at the first one that is absent and throws with its resource name, and
 * otherwise builds the binding. Three fields are second names for views already held: ivHeader for
 * firstImage, ivHeaderBottom for secondImage and tvDays for sdTextView2.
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
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityContinueRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView sdTextView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Same object as firstImage because it is set from the same constructor argument, so a change
   * made through either field affects one view.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView secondImage;

  /**
   * Same object as secondImage, with no lookup of its own.
   */
  @NonNull
  public final ImageView ivHeaderBottom;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView sdTextView2;

  /**
   * Same object as sdTextView2; bind looks up no id for it.
   */
  @NonNull
  public final SDTextView tvDays;

  @NonNull
  public final SDTextView sdTextView3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SDTextView sdTextView4;

  @NonNull
  public final SDTextView sdTextView5;

  /**
   * Takes each view once, and the three alias fields are filled from firstImage, secondImage and
   * sdTextView2 rather than from extra parameters.
   */
  private ActivityContinueRankBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView sdTextView, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull SDTextView sdTextView2, @NonNull SDTextView sdTextView3, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull SDTextView sdTextView4,
      @NonNull SDTextView sdTextView5) {
    this.rootView = rootView;
    this.sdTextView = sdTextView;
    this.firstImage = firstImage;
    this.ivHeader = firstImage;
    this.secondImage = secondImage;
    this.ivHeaderBottom = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.sdTextView2 = sdTextView2;
    this.tvDays = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.textView = textView;
    this.textView2 = textView2;
    this.sdTextView4 = sdTextView4;
    this.sdTextView5 = sdTextView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_continue_rank, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinueRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent view is named. If rankThirdImage and
      // titleBar are both missing, the message names rankThirdImage and titleBar is never searched
      // for.
      id = R.id.rankSdTextView;
      SDTextView sdTextView = ViewFinder.find(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.rankFirstImage;
      ImageView firstImage = ViewFinder.find(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rankSecondImage;
      ImageView secondImage = ViewFinder.find(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rankThirdImage;
      ImageView thirdImage = ViewFinder.find(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.rankFourthImage;
      ImageView fourthImage = ViewFinder.find(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // statusView, recyclerView and titleBar use ids without the rank prefix, the same ids that
      // other bindings in this package look up.
      id = R.id.statusView;
      MultiStatusView statusView = ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rankRefreshLayout;
      // The refresh layout is required like every other child, so a layout without it fails the
      // whole bind.
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rankSdTextView2;
      SDTextView sdTextView2 = ViewFinder.find(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.rankSdTextView3;
      SDTextView sdTextView3 = ViewFinder.find(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView textView = ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.rankTextView2;
      TextView textView2 = ViewFinder.find(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.rankSdTextView4;
      SDTextView sdTextView4 = ViewFinder.find(rootView, id);
      if (sdTextView4 == null) {
        break missingId;
      }

      id = R.id.rankSdTextView5;
      SDTextView sdTextView5 = ViewFinder.find(rootView, id);
      if (sdTextView5 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found their view. The arguments follow the
      // constructor's parameter order, and the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityContinueRankBinding((LinearLayout) rootView, sdTextView, firstImage,
          secondImage, thirdImage, fourthImage, statusView, recyclerView, refreshLayout, titleBar,
          sdTextView2, sdTextView3, textView, textView2, sdTextView4, sdTextView5);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

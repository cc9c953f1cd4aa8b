/*
 * Holds the activity_create_pg_compaign layout: a ConstraintLayout root with six text views, two
 * images, a status view, a nested scroll view, two lists and a title bar. inflate inflates without
 * attaching, adds the view to parent only when attachToParent is true, and hands it to bind. bind
 * looks up thirteen children by id in a fixed order and either builds the binding or throws naming
 * the first view it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityCreatePgCompaignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final SDTextView sdTextView2;

  @NonNull
  public final SDTextView sdTextView3;

  @NonNull
  public final SDTextView sdTextView4;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final SDTextView sdTextView5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SDTextView sdTextView6;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters come in the same order as the lookups in bind, and each is stored in the field of
   * the same name, with no aliases.
   */
  private ActivityCreatePgCompaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView sdTextView1, @NonNull SDTextView sdTextView2,
      @NonNull SDTextView sdTextView3, @NonNull SDTextView sdTextView4,
      @NonNull ImageView imageView1, @NonNull SDTextView sdTextView5,
      @NonNull ImageView imageView2, @NonNull SDTextView sdTextView6,
      @NonNull MultiStatusView statusView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.sdTextView3 = sdTextView3;
    this.sdTextView4 = sdTextView4;
    this.imageView1 = imageView1;
    this.sdTextView5 = sdTextView5;
    this.imageView2 = imageView2;
    this.sdTextView6 = sdTextView6;
    this.statusView = statusView;
    this.scrollView = scrollView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePgCompaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePgCompaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_pg_compaign, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failed bind still leaves it in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePgCompaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that was
      // absent. For example, if campaignSdTextView1 is found but campaignSdTextView2 is missing,
      // id stays campaignSdTextView2 and the later lookups never run.
      id = R.id.campaignSdTextView1;
      SDTextView sdTextView1 = ViewFinder.find(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.campaignSdTextView2;
      SDTextView sdTextView2 = ViewFinder.find(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.campaignSdTextView3;
      SDTextView sdTextView3 = ViewFinder.find(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      id = R.id.campaignSdTextView4;
      SDTextView sdTextView4 = ViewFinder.find(rootView, id);
      if (sdTextView4 == null) {
        break missingId;
      }

      id = R.id.campaignImageView1;
      ImageView imageView1 = ViewFinder.find(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.campaignSdTextView5;
      SDTextView sdTextView5 = ViewFinder.find(rootView, id);
      if (sdTextView5 == null) {
        break missingId;
      }

      id = R.id.campaignImageView2;
      ImageView imageView2 = ViewFinder.find(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.campaignSdTextView6;
      SDTextView sdTextView6 = ViewFinder.find(rootView, id);
      if (sdTextView6 == null) {
        break missingId;
      }

      // statusView and titleBar use ids without the campaign prefix, the same ids that other
      // bindings in this package look up.
      id = R.id.statusView;
      MultiStatusView statusView = ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The scroll view and both lists are required, so a layout that drops either list cannot be
      // bound.
      id = R.id.campaignScrollView;
      NestedScrollView scrollView = ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.campaignRecyclerView1;
      RecyclerView recyclerView1 = ViewFinder.find(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.campaignRecyclerView2;
      RecyclerView recyclerView2 = ViewFinder.find(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // titleBar is checked last, so a missing title bar is reported only when all twelve earlier
      // views were found.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityCreatePgCompaignBinding((ConstraintLayout) rootView, sdTextView1,
          sdTextView2, sdTextView3, sdTextView4, imageView1, sdTextView5, imageView2, sdTextView6,
          statusView, scrollView, recyclerView1, recyclerView2, titleBar);
    }
    // getResourceName maps the failed id to its package:type/entry name; an id with no resource
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

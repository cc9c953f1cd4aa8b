/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes ten required children: four
 * SDTextViews, a FrameLayout, two ImageViews, a ProgressBar, a RecyclerView and a TitleBarView.
 * Both inflate overloads inflate the layout detached and then call bind, which is also the entry
 * point for a view inflated elsewhere. Every field is final and set only after bind has confirmed
 * that each child exists, so a returned binding never holds a null reference.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityActorGiftSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView primaryText;

  @NonNull
  public final SDTextView secondaryText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  /**
   * Reached only from bind; the argument order must match the order in which bind passes the found
   * views, because several parameters share a type and a swap would still compile.
   */
  private ActivityActorGiftSignBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView primaryText, @NonNull SDTextView secondaryText,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBar,
      @NonNull SDTextView thirdText, @NonNull SDTextView fourthText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActorGiftSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a free-standing view tree that
    // the caller adds to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorGiftSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b, parent, false);
    // Adding the view here, instead of through the inflater, keeps root pointing at the inflated
    // layout; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActorGiftSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ten lookups run in this order, and the first null skips the rest, so later ids are never
    // checked and one call reports only one missing id.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.S1;
      SDTextView primaryText = ViewFinder.findView(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.o2;
      SDTextView secondaryText = ViewFinder.findView(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.Lb;
      FrameLayout frameLayout = ViewFinder.findView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ii;
      ImageView imageView = ViewFinder.findView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView secondImageView = ViewFinder.findView(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.tz;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.NC;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.KR;
      SDTextView thirdText = ViewFinder.findView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.eU;
      SDTextView fourthText = ViewFinder.findView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ActivityActorGiftSignBinding((LinearLayout) rootView, primaryText, secondaryText,
          frameLayout, imageView, secondImageView, progressBar, recyclerView, titleBar, thirdText,
          fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the lookup for R.id.tz returns null, id still equals R.id.tz, getResourceName
    // turns it into its package:type/entry name, and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

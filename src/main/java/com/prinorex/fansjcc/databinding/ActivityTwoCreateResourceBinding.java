/*
 * Binds the activity_two_create_resource layout to typed view fields. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up each required child id in a fixed
 * order and stops at the first one that is absent, turning that id into a resource name for a
 * NullPointerException message. When every lookup succeeds, the private constructor stores the
 * views. Most text, status and list views are stored twice, under a tv/status/recycle name and
 * under an ordinal name, so both fields reach one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * object exists; all fields are final and the class holds no other state.
 */
public final class ActivityTwoCreateResourceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView tvOne;

  /**
   * Holds the same object as tvOne, since the constructor has no separate parameter for it, so
   * text set through either field changes the one view. The later ordinal fields follow the same
   * pattern with their matching tv, status or recycle field: secondText through twelfthText,
   * firstStatusView through fourthStatusView, and firstRecyclerView through thirdRecyclerView.
   */
  @NonNull
  public final SDTextView firstText;

  /**
   * Has no ordinal alias; the same holds for imageView, linearLayout, tabLayout, layoutContent,
   * titleBar and contentLayout, which are reachable under one name only.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SDTextView tvTwo;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView tvThree;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final MultiStatusView statusOne;

  @NonNull
  public final MultiStatusView firstStatusView;

  @NonNull
  public final RecyclerView recycleOne;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultiStatusView statusTwo;

  @NonNull
  public final MultiStatusView secondStatusView;

  @NonNull
  public final MultiStatusView statusThree;

  @NonNull
  public final MultiStatusView thirdStatusView;

  @NonNull
  public final RecyclerView recycleTwo;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SDTextView tvFour;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView tvFive;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final MultiStatusView statusFour;

  @NonNull
  public final MultiStatusView fourthStatusView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycleThree;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final SDTextView tvSix;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final SDTextView tvSeven;

  @NonNull
  public final SDTextView seventhText;

  @NonNull
  public final SDTextView tvEight;

  @NonNull
  public final SDTextView eighthText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView tvNine;

  @NonNull
  public final SDTextView ninthText;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView tvTen;

  @NonNull
  public final SDTextView tenthText;

  @NonNull
  public final SDTextView tvEleven;

  @NonNull
  public final SDTextView eleventhText;

  @NonNull
  public final SDTextView tvTwelve;

  @NonNull
  public final SDTextView twelfthText;

  /**
   * Receives only the root and the 26 looked-up children, and the 19 alias fields are filled from
   * these same arguments. The argument order in bind must match this list exactly, because many
   * neighbouring parameters share a type and a swapped pair would still compile.
   */
  private ActivityTwoCreateResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView tvOne, @NonNull ConstraintLayout bottomLayout,
      @NonNull SDTextView tvTwo, @NonNull SDTextView tvThree,
      @NonNull MultiStatusView statusOne, @NonNull RecyclerView recycleOne,
      @NonNull ImageView imageView, @NonNull MultiStatusView statusTwo,
      @NonNull MultiStatusView statusThree, @NonNull RecyclerView recycleTwo,
      @NonNull SDTextView tvFour, @NonNull SDTextView tvFive,
      @NonNull MultiStatusView statusFour, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recycleThree, @NonNull SDTextView tvSix,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout layoutContent,
      @NonNull SDTextView tvSeven, @NonNull SDTextView tvEight, @NonNull TitleBarView titleBar,
      @NonNull SDTextView tvNine, @NonNull SDConstraintLayout contentLayout,
      @NonNull SDTextView tvTen, @NonNull SDTextView tvEleven, @NonNull SDTextView tvTwelve) {
    this.rootView = rootView;
    this.tvOne = tvOne;
    this.firstText = tvOne;
    this.bottomLayout = bottomLayout;
    this.tvTwo = tvTwo;
    this.secondText = tvTwo;
    this.tvThree = tvThree;
    this.thirdText = tvThree;
    this.statusOne = statusOne;
    this.firstStatusView = statusOne;
    this.recycleOne = recycleOne;
    this.firstRecyclerView = recycleOne;
    this.imageView = imageView;
    this.statusTwo = statusTwo;
    this.secondStatusView = statusTwo;
    this.statusThree = statusThree;
    this.thirdStatusView = statusThree;
    this.recycleTwo = recycleTwo;
    this.secondRecyclerView = recycleTwo;
    this.tvFour = tvFour;
    this.fourthText = tvFour;
    this.tvFive = tvFive;
    this.fifthText = tvFive;
    this.statusFour = statusFour;
    this.fourthStatusView = statusFour;
    this.linearLayout = linearLayout;
    this.recycleThree = recycleThree;
    this.thirdRecyclerView = recycleThree;
    this.tvSix = tvSix;
    this.sixthText = tvSix;
    this.tabLayout = tabLayout;
    this.layoutContent = layoutContent;
    this.tvSeven = tvSeven;
    this.seventhText = tvSeven;
    this.tvEight = tvEight;
    this.eighthText = tvEight;
    this.titleBar = titleBar;
    this.tvNine = tvNine;
    this.ninthText = tvNine;
    this.contentLayout = contentLayout;
    this.tvTen = tvTen;
    this.tenthText = tvTen;
    this.tvEleven = tvEleven;
    this.eleventhText = tvEleven;
    this.tvTwelve = tvTwelve;
    this.twelfthText = tvTwelve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so the binding and its root always match.
    return rootView;
  }

  @NonNull
  public static ActivityTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout parameters for the root, while the return value stays the layout's own
    // root instead of parent, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_two_create_resource, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoCreateResourceBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Only the first missing view is reported. For example, if tv_one and bottom_layout are found
    // but tv_two is not, the break leaves id equal to R.id.tv_two, and the remaining 23 lookups
    // never run.
    missingId: {
      id = R.id.tv_one;
      // Each result is tested only for null. The order of these lookups decides which id is named
      // when several views are missing at once.
      SDTextView tvOne = ViewFinder.find(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewFinder.find(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_two;
      SDTextView tvTwo = ViewFinder.find(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_three;
      SDTextView tvThree = ViewFinder.find(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.status_one;
      MultiStatusView statusOne = ViewFinder.find(rootView, id);
      if (statusOne == null) {
        break missingId;
      }

      id = R.id.recycle_one;
      RecyclerView recycleOne = ViewFinder.find(rootView, id);
      if (recycleOne == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.status_two;
      MultiStatusView statusTwo = ViewFinder.find(rootView, id);
      if (statusTwo == null) {
        break missingId;
      }

      id = R.id.status_three;
      MultiStatusView statusThree = ViewFinder.find(rootView, id);
      if (statusThree == null) {
        break missingId;
      }

      id = R.id.recycle_two;
      RecyclerView recycleTwo = ViewFinder.find(rootView, id);
      if (recycleTwo == null) {
        break missingId;
      }

      id = R.id.tv_four;
      SDTextView tvFour = ViewFinder.find(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_five;
      SDTextView tvFive = ViewFinder.find(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.status_four;
      MultiStatusView statusFour = ViewFinder.find(rootView, id);
      if (statusFour == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewFinder.find(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycle_three;
      RecyclerView recycleThree = ViewFinder.find(rootView, id);
      if (recycleThree == null) {
        break missingId;
      }

      id = R.id.tv_six;
      SDTextView tvSix = ViewFinder.find(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewFinder.find(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewFinder.find(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      SDTextView tvSeven = ViewFinder.find(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      SDTextView tvEight = ViewFinder.find(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      SDTextView tvNine = ViewFinder.find(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      SDConstraintLayout contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      SDTextView tvTen = ViewFinder.find(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.tv_eleven;
      SDTextView tvEleven = ViewFinder.find(rootView, id);
      if (tvEleven == null) {
        break missingId;
      }

      id = R.id.tv_twelve;
      SDTextView tvTwelve = ViewFinder.find(rootView, id);
      if (tvTwelve == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after all 26 children were found.
      return new ActivityTwoCreateResourceBinding((ConstraintLayout) rootView, tvOne,
          bottomLayout, tvTwo, tvThree, statusOne, recycleOne, imageView, statusTwo, statusThree,
          recycleTwo, tvFour, tvFive, statusFour, linearLayout, recycleThree, tvSix, tabLayout,
          layoutContent, tvSeven, tvEight, titleBar, tvNine, contentLayout, tvTen, tvEleven,
          tvTwelve);
    }
    // Reached only through a break. getResourceName turns the int id into its package-qualified
    // name for the message, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever view is missing, so only the message tells callers
    // which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

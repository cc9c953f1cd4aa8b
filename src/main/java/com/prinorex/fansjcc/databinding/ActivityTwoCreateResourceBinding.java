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
 * Holds the root and 26 child views of activity_two_create_resource, each fetched once in bind.
 * Every field is final and non-null, because a binding is created only after all of them were
 * found.
 */
public final class ActivityTwoCreateResourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final MultiStatusView firstStatusView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultiStatusView secondStatusView;

  @NonNull
  public final MultiStatusView thirdStatusView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final MultiStatusView fourthStatusView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final SDTextView seventhText;

  @NonNull
  public final SDTextView eighthText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView ninthText;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView tenthText;

  @NonNull
  public final SDTextView eleventhText;

  @NonNull
  public final SDTextView twelfthText;

  /**
   * Private, so instances come only from bind, which never passes a null view.
   */
  private ActivityTwoCreateResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView firstText, @NonNull ConstraintLayout bottomLayout,
      @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull MultiStatusView firstStatusView, @NonNull RecyclerView firstRecyclerView,
      @NonNull ImageView imageView, @NonNull MultiStatusView secondStatusView,
      @NonNull MultiStatusView thirdStatusView, @NonNull RecyclerView secondRecyclerView,
      @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
      @NonNull MultiStatusView fourthStatusView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView thirdRecyclerView, @NonNull SDTextView sixthText,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout layoutContent,
      @NonNull SDTextView seventhText, @NonNull SDTextView eighthText, @NonNull TitleBarView titleBar,
      @NonNull SDTextView ninthText, @NonNull SDConstraintLayout contentLayout,
      @NonNull SDTextView tenthText, @NonNull SDTextView eleventhText, @NonNull SDTextView twelfthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.bottomLayout = bottomLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstStatusView = firstStatusView;
    this.firstRecyclerView = firstRecyclerView;
    this.imageView = imageView;
    this.secondStatusView = secondStatusView;
    this.thirdStatusView = thirdStatusView;
    this.secondRecyclerView = secondRecyclerView;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.fourthStatusView = fourthStatusView;
    this.linearLayout = linearLayout;
    this.thirdRecyclerView = thirdRecyclerView;
    this.sixthText = sixthText;
    this.tabLayout = tabLayout;
    this.layoutContent = layoutContent;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.titleBar = titleBar;
    this.ninthText = ninthText;
    this.contentLayout = contentLayout;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoCreateResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes resolve against it. Attaching is
    // always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_two_create_resource, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by id in a fixed order, and the first one not found stops the
   * search. rootView must be this layout's ConstraintLayout root. Otherwise the cast at the end
   * throws ClassCastException, and only after all 26 lookups succeed.
   */
  @NonNull
  public static ActivityTwoCreateResourceBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Reordering the lookups changes only which missing id is reported first. It makes no
    // difference when every view exists.
    missingId: {
      id = R.id.tv_one;
      SDTextView firstText = ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewFinder.find(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_two;
      SDTextView secondText = ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_three;
      SDTextView thirdText = ViewFinder.find(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.status_one;
      MultiStatusView firstStatusView = ViewFinder.find(rootView, id);
      if (firstStatusView == null) {
        break missingId;
      }

      id = R.id.recycle_one;
      RecyclerView firstRecyclerView = ViewFinder.find(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.status_two;
      MultiStatusView secondStatusView = ViewFinder.find(rootView, id);
      if (secondStatusView == null) {
        break missingId;
      }

      id = R.id.status_three;
      MultiStatusView thirdStatusView = ViewFinder.find(rootView, id);
      if (thirdStatusView == null) {
        break missingId;
      }

      id = R.id.recycle_two;
      RecyclerView secondRecyclerView = ViewFinder.find(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_four;
      SDTextView fourthText = ViewFinder.find(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_five;
      SDTextView fifthText = ViewFinder.find(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.status_four;
      MultiStatusView fourthStatusView = ViewFinder.find(rootView, id);
      if (fourthStatusView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewFinder.find(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycle_three;
      RecyclerView thirdRecyclerView = ViewFinder.find(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_six;
      SDTextView sixthText = ViewFinder.find(rootView, id);
      if (sixthText == null) {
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
      SDTextView seventhText = ViewFinder.find(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      SDTextView eighthText = ViewFinder.find(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      SDTextView ninthText = ViewFinder.find(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      SDConstraintLayout contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      SDTextView tenthText = ViewFinder.find(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.tv_eleven;
      SDTextView eleventhText = ViewFinder.find(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.tv_twelve;
      SDTextView twelfthText = ViewFinder.find(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // The root's type is checked only here, after every child was found.
      return new ActivityTwoCreateResourceBinding((ConstraintLayout) rootView, firstText,
          bottomLayout, secondText, thirdText, firstStatusView, firstRecyclerView, imageView, secondStatusView, thirdStatusView,
          secondRecyclerView, fourthText, fifthText, fourthStatusView, linearLayout, thirdRecyclerView, sixthText, tabLayout,
          layoutContent, seventhText, eighthText, titleBar, ninthText, contentLayout, tenthText, eleventhText,
          twelfthText);
    }
    // getResourceName turns the int id into readable "package:type/name" text for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so no @NonNull field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

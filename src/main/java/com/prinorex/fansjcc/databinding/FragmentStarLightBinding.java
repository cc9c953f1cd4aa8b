/*
 * Exposes the views of the R.layout.s6 layout, rooted at a ConstraintLayout, as nineteen final
 * fields. Besides the root they include an app bar with collapsing toolbar, toolbar and header
 * layout, two ImageViews, six TextViews, a DateLineView, a StatusBarSpace, a MultiStatusView,
 * tabs, a content frame and a ViewPager2. The inflate overloads inflate the layout, optionally
 * attach it and call bind. bind checks eighteen child ids one after another and throws a
 * NullPointerException naming the first missing one. Only when all are found does it call the
 * private constructor, which copies each argument into the field of the same name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.dateline.DateLineView;

public final class FragmentStarLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final DateLineView dateLine;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from both field order and lookup order. The six TextView and two
   * ImageView parameters are interchangeable to the compiler, so reordering them at the call in
   * bind would compile yet store views in the wrong fields.
   */
  private FragmentStarLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame,
      @NonNull MultiStatusView statusView, @NonNull DateLineView dateLine,
      @NonNull ConstraintLayout headerLayout, @NonNull StatusBarSpace statusBarSpace,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ImageView backgroundImage,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView followText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.statusView = statusView;
    this.firstText = firstText;
    this.dateLine = dateLine;
    this.fourthText = fourthText;
    this.followText = followText;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.secondText = secondText;
    this.statusBarSpace = statusBarSpace;
    this.tabLayout = tabLayout;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    // The two images are assigned last, but each of the nineteen final fields is set exactly once,
    // so assignment order has no effect.
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarLightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id at the absent view. With Xr
      // and OH both absent, Xr is reached first and is the one reported.
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.K6;
      TextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.z7;
      DateLineView dateLine = ViewFinder.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Xr;
      TextView followText = ViewFinder.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.Yr;
      // The ImageView under Yr becomes avatarImage, and the one under OH becomes backgroundImage
      // further down; the two are distinguished only by id.
      ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.eu;
      TextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.su;
      TextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.vG;
      TextView thirdText = ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.wG;
      TextView fourthText = ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.FG;
      ConstraintLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.NH;
      TabLayout tabLayout = ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.OH;
      ImageView backgroundImage = ViewFinder.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.PH;
      FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.R10;
      // Checked last, so a missing pager is reported only when the seventeen views before it were
      // all found.
      ViewPager2 viewPager = ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are in constructor order. For example, backgroundImage precedes avatarImage, and
      // nameText precedes the numbered texts, unlike the lookup order above. The root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentStarLightBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, contentFrame, statusView, dateLine, headerLayout,
          statusBarSpace, tabLayout, toolbar, backgroundImage, avatarImage, nameText, firstText,
          secondText, thirdText, fourthText, followText, viewPager);
    }
    // Runs only after a break. getResourceName yields the resource name for id, so the exception
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a CoordinatorLayout-rooted screen with an app bar, a collapsing toolbar,
 * tabs and a ViewPager2, exposing eleven required children as final fields. Calls flow from
 * inflate, which builds the tree from a layout resource and may attach it to a parent, into bind,
 * which resolves each child by ID through ViewFinder and either throws naming the first ID that
 * yields null or passes all views to the private constructor. Wiring between the tabs and the
 * pager, or between the toolbar and the app bar, is left to the caller; nothing here links them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Every field is final and set once in the constructor, so a binding instance always reflects the
 * tree it was created from, even if views are later removed from it.
 */
public final class ActivitySimpleCollapsingDemoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * The parameter order is independent of the lookup order in bind; the constructor call below
   * must match this signature position by position.
   */
  private ActivitySimpleCollapsingDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headerImage,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager, @NonNull TextView subtitleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleCollapsingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleCollapsingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs because it
    // casts that view to CoordinatorLayout.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleCollapsingDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits this labeled block with id still holding the failed lookup, skipping straight
    // to the exception.
    missingId: {
      id = R.id.i0;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView headerImage = ViewFinder.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.y5;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ed;
      LinearLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.yf;
      ImageView backImage = ViewFinder.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.vH;
      TabLayout tabLayout = ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The Toolbar here is the AppCompat type; a layout using a different toolbar class under
      // this ID would not match this field.
      id = R.id.tJ;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uJ;
      View dividerView = ViewFinder.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.yU;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.eV;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Looked up last, so if the pager and an earlier view such as tabLayout are both absent, the
      // error names the earlier ID.
      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only once all eleven children have been found.
      return new ActivitySimpleCollapsingDemoBinding((CoordinatorLayout) rootView, appBarLayout,
          backImage, collapsingToolbar, headerImage, headerLayout, tabLayout, toolbar, titleText,
          viewPager, subtitleText, dividerView);
    }
    // Converting the ID to its resource name gives a message such as package:id/entry, which
    // points straight at the view missing from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

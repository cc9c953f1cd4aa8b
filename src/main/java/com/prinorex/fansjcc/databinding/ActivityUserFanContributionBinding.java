/*
 * Binds the inflated user fan contribution layout to typed, public final view fields. The inflate
 * overloads build the tree from R.layout.K1 and pass its root to bind. bind looks up each child
 * view by resource id in a fixed order and hands them, with the root cast to ConstraintLayout, to
 * the private constructor. The first lookup that comes back null stops the search and becomes a
 * NullPointerException naming that id, so any binding that is returned has every field set.
 * Callers read views through the fields and take the whole tree from getRoot().
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserMyDKPView;

/** 用户饭贡页 ViewBinding。 */
public final class ActivityUserFanContributionBinding implements ViewBinding {
  /**
   * The layout root itself. bind never looks it up by id but casts the view it was given, and that
   * cast runs only after every child lookup has succeeded, so a root of another type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.A, the first id bind checks, so its absence is reported ahead of any other
   * missing view.
   */
  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final View firstView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final SDTextView secondTextView;

  /**
   * Bound by R.id.l6 as a plain TextView, unlike the SDTextView fields around it, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final SDTextView thirdTextView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final SDTextView fifthTextView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final SDTextView sixthTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.Ut and stored as the app's own UserMyDKPView type; bind does no setup on it
   * beyond the lookup.
   */
  @NonNull
  public final UserMyDKPView userMyDkpView;

  @NonNull
  public final TabLayout firstTabLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final SDLinearLayout sdLinearLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  /**
   * Found by R.id.R10, the last id bind checks, so it is reported missing only when every earlier
   * view was found.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. Parameter order must match the argument list in
   * bind, and because many neighbouring parameters share a type (several SDTextView, ImageView and
   * LinearLayout in a row), swapping two arguments would still compile and silently bind the wrong
   * views.
   */
  private ActivityUserFanContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrameLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull SDTextView firstTextView, @NonNull View firstView,
      @NonNull LinearLayout firstLinearLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull StatusBarSpace statusBarSpace,
      @NonNull ImageView firstImageView, @NonNull SDTextView secondTextView,
      @NonNull TextView textView, @NonNull SDTextView thirdTextView,
      @NonNull FrameLayout secondFrameLayout, @NonNull ImageView secondImageView,
      @NonNull SDTextView fourthTextView, @NonNull LinearLayout secondLinearLayout,
      @NonNull FrameLayout thirdFrameLayout, @NonNull ImageView thirdImageView,
      @NonNull LinearLayout thirdLinearLayout, @NonNull SDTextView fifthTextView,
      @NonNull ImageView fourthImageView, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull ImageView fifthImageView, @NonNull LinearLayout fourthLinearLayout,
      @NonNull SDTextView sixthTextView, @NonNull RecyclerView recyclerView,
      @NonNull UserMyDKPView userMyDkpView, @NonNull TabLayout firstTabLayout,
      @NonNull View secondView, @NonNull SDLinearLayout sdLinearLayout,
      @NonNull ConstraintLayout thirdConstraintLayout, @NonNull TabLayout secondTabLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.appBarLayout = appBarLayout;
    this.firstTextView = firstTextView;
    this.firstView = firstView;
    this.firstLinearLayout = firstLinearLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.statusBarSpace = statusBarSpace;
    this.firstImageView = firstImageView;
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.thirdTextView = thirdTextView;
    this.secondFrameLayout = secondFrameLayout;
    this.secondImageView = secondImageView;
    this.fourthTextView = fourthTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.thirdImageView = thirdImageView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fifthTextView = fifthTextView;
    this.fourthImageView = fourthImageView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fifthImageView = fifthImageView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.sixthTextView = sixthTextView;
    this.recyclerView = recyclerView;
    this.userMyDkpView = userMyDkpView;
    this.firstTabLayout = firstTabLayout;
    this.secondView = secondView;
    this.sdLinearLayout = sdLinearLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.secondTabLayout = secondTabLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout and returns the same object
   * bind cast, so no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout_ attributes are
   * ignored, since there is no parent to generate layout parameters; the caller must add getRoot()
   * to a window or container itself.
   */
  @NonNull
  public static ActivityUserFanContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so parent only supplies layout parameters and
   * LayoutInflater returns the layout root itself. Attaching by hand afterwards keeps bind working
   * on that root; asking LayoutInflater to attach would make it return parent instead.
   */
  @NonNull
  public static ActivityUserFanContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing the exception is
      // thrown after the tree is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose tree holds the expected ids, so it can wrap an already inflated layout as
   * well as the one built by inflate.
   */
  @NonNull
  public static ActivityUserFanContributionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id first, then looks the view up, and a null result breaks out of the block;
    // only a full pass reaches the return. For example, if the R.id.f0 view is absent, id is
    // R.id.f0 at the break and the lookups from R.id.Y0 on never run. The error then names R.id.f0
    // even if later views are also missing.
    missingId: {
      // The order of these steps decides which id is reported when several are missing; it follows
      // the constructor's parameter order.
      id = R.id.A;
      FrameLayout firstFrameLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Y0;
      SDTextView firstTextView = ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Z0;
      View firstView = ViewFinder.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.a1;
      LinearLayout firstLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.g6;
      CoordinatorLayout coordinatorLayout = ViewFinder.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.h6;
      ConstraintLayout firstConstraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.i6;
      StatusBarSpace statusBarSpace = ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.j6;
      ImageView firstImageView = ViewFinder.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.k6;
      SDTextView secondTextView = ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.l6;
      TextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.m6;
      SDTextView thirdTextView = ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.n6;
      FrameLayout secondFrameLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView secondImageView = ViewFinder.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.p6;
      SDTextView fourthTextView = ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout secondLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.s6;
      FrameLayout thirdFrameLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdFrameLayout == null) {
        break missingId;
      }

      id = R.id.t6;
      ImageView thirdImageView = ViewFinder.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.u6;
      LinearLayout thirdLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.v6;
      SDTextView fifthTextView = ViewFinder.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.w6;
      ImageView fourthImageView = ViewFinder.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.x6;
      ConstraintLayout secondConstraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView fifthImageView = ViewFinder.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.z6;
      LinearLayout fourthLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.g7;
      SDTextView sixthTextView = ViewFinder.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.kt;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ut;
      UserMyDKPView userMyDkpView = ViewFinder.findChildViewById(rootView, id);
      if (userMyDkpView == null) {
        break missingId;
      }

      id = R.id.iz;
      TabLayout firstTabLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.jz;
      View secondView = ViewFinder.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.kz;
      SDLinearLayout sdLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (sdLinearLayout == null) {
        break missingId;
      }

      id = R.id.RG;
      ConstraintLayout thirdConstraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.jH;
      TabLayout secondTabLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.kH;
      LinearLayout fifthLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local passed here was null-checked above, and that is the only thing backing the
      // @NonNull on the constructor's parameters and fields.
      return new ActivityUserFanContributionBinding((ConstraintLayout) rootView, firstFrameLayout,
          appBarLayout, firstTextView, firstView, firstLinearLayout, coordinatorLayout,
          firstConstraintLayout, statusBarSpace, firstImageView, secondTextView, textView,
          thirdTextView, secondFrameLayout, secondImageView, fourthTextView, secondLinearLayout,
          thirdFrameLayout, thirdImageView, thirdLinearLayout, fifthTextView, fourthImageView,
          secondConstraintLayout, fifthImageView, fourthLinearLayout, sixthTextView, recyclerView,
          userMyDkpView, firstTabLayout, secondView, sdLinearLayout, thirdConstraintLayout,
          secondTabLayout, fifthLinearLayout, viewPager);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, so the
    // message identifies the view. If the id has no name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares this failure; the message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

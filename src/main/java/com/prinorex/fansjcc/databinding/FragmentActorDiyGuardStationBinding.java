/*
 * Binds the guard-station fragment layout to typed fields so callers reach its views without
 * repeated lookups. A caller either inflates R.layout.W4 through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves
 * twenty-eight child views by id under the root and wraps four included sub-layouts in their own
 * binding objects. Only after all of that succeeds does it call the private constructor, so every
 * field of a returned instance is non-null. If any lookup comes back null, no instance is built
 * and a NullPointerException names the missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.loading.SDSpinnerLoadingView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding stays tied to the view tree it was created from.
 */
public final class FragmentActorDiyGuardStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView guardStationIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SDTextView titleText;

  /**
   * Holds a nested binding rather than a raw view; bind builds it from the view found under
   * R.id.Z3, and that view's own children are reached through this object.
   */
  @NonNull
  public final LayoutDiyDollGuardStationStatCardBinding statCardFirst;

  @NonNull
  public final LayoutDiyDollGuardStationStatCardBinding statCardSecond;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * Like the stat cards, both empty-state fields wrap included views, found under R.id.Cl and
   * R.id.gm, in their own binding objects.
   */
  @NonNull
  public final LayoutDiyDollGuardStationEmptyBinding emptyFirst;

  @NonNull
  public final LayoutDiyDollGuardStationEmptyBinding emptySecond;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SDSpinnerLoadingView loadingView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final SDTextView summaryText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SDTextView statusText;

  @NonNull
  public final SDTextView hintText;

  private FragmentActorDiyGuardStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull ImageView guardStationIcon,
      @NonNull LinearLayout contentLayout, @NonNull SDTextView titleText,
      @NonNull LayoutDiyDollGuardStationStatCardBinding statCardFirst,
      @NonNull LayoutDiyDollGuardStationStatCardBinding statCardSecond,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull ImageView emptyIcon, @NonNull LinearLayout listContainer,
      @NonNull FrameLayout loadingFrame, @NonNull LayoutDiyDollGuardStationEmptyBinding emptyFirst,
      @NonNull LayoutDiyDollGuardStationEmptyBinding emptySecond,
      @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout bottomLayout,
      @NonNull SDSpinnerLoadingView loadingView, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout actionLayout, @NonNull SDTextView summaryText,
      @NonNull TextView countText, @NonNull SDTextView statusText, @NonNull SDTextView hintText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.guardStationIcon = guardStationIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.statCardFirst = statCardFirst;
    this.statCardSecond = statCardSecond;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.emptyIcon = emptyIcon;
    this.listContainer = listContainer;
    this.loadingFrame = loadingFrame;
    this.emptyFirst = emptyFirst;
    this.emptySecond = emptySecond;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.loadingView = loadingView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.scrollView = scrollView;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.summaryText = summaryText;
    this.countText = countText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  /**
   * Returns the root given to bind, cast to ConstraintLayout; this is the view to attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until someone adds it.
   */
  @NonNull
  public static FragmentActorDiyGuardStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorDiyGuardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below; passing parent
    // still lets the inflater create layout parameters for the root from it.
    View root = inflater.inflate(R.layout.W4, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id fails here after the view
    // may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActorDiyGuardStationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step writes id before looking it up, and the first null exits at once, so the order
      // of these steps decides which id is reported when several views are missing. For example,
      // if R.id.C2 and R.id.F2 are both absent, id is R.id.C2 at the break and only that one is
      // named.
      id = R.id.g1;
      View headerDivider = ViewFinder.find(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.C2;
      ImageView guardStationIcon = ViewFinder.find(rootView, id);
      if (guardStationIcon == null) {
        break missingId;
      }

      id = R.id.F2;
      LinearLayout contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.S2;
      SDTextView titleText = ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Z3;
      View statCardFirst = ViewFinder.find(rootView, id);
      if (statCardFirst == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the remaining lookups, so it is
      // called even when a later lookup fails and no outer binding is returned.
      LayoutDiyDollGuardStationStatCardBinding binding_statCardFirst = LayoutDiyDollGuardStationStatCardBinding.bind(statCardFirst);

      id = R.id.b4;
      View statCardSecond = ViewFinder.find(rootView, id);
      if (statCardSecond == null) {
        break missingId;
      }
      LayoutDiyDollGuardStationStatCardBinding binding_statCardSecond = LayoutDiyDollGuardStationStatCardBinding.bind(statCardSecond);

      id = R.id.s8;
      FrameLayout topFrame = ViewFinder.find(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.Hb;
      FrameLayout bottomFrame = ViewFinder.find(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.Ve;
      View leftDivider = ViewFinder.find(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.Xe;
      View rightDivider = ViewFinder.find(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.ti;
      ImageView emptyIcon = ViewFinder.find(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.pl;
      LinearLayout listContainer = ViewFinder.find(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.Bl;
      FrameLayout loadingFrame = ViewFinder.find(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.Cl;
      View emptyFirst = ViewFinder.find(rootView, id);
      if (emptyFirst == null) {
        break missingId;
      }
      LayoutDiyDollGuardStationEmptyBinding binding_emptyFirst = LayoutDiyDollGuardStationEmptyBinding.bind(emptyFirst);

      id = R.id.gm;
      View emptySecond = ViewFinder.find(rootView, id);
      if (emptySecond == null) {
        break missingId;
      }
      LayoutDiyDollGuardStationEmptyBinding binding_emptySecond = LayoutDiyDollGuardStationEmptyBinding.bind(emptySecond);

      id = R.id.hm;
      LinearLayout toolbarLayout = ViewFinder.find(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.im;
      LinearLayout bottomLayout = ViewFinder.find(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Ew;
      SDSpinnerLoadingView loadingView = ViewFinder.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.EC;
      RecyclerView firstRecycler = ViewFinder.find(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.JC;
      RecyclerView secondRecycler = ViewFinder.find(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.ED;
      NestedScrollView scrollView = ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.FD;
      LinearLayout infoLayout = ViewFinder.find(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.qH;
      LinearLayout footerLayout = ViewFinder.find(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.wH;
      LinearLayout actionLayout = ViewFinder.find(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.MN;
      SDTextView summaryText = ViewFinder.find(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.bT;
      TextView countText = ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.DU;
      SDTextView statusText = ViewFinder.find(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.IU;
      SDTextView hintText = ViewFinder.find(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast requires the root passed to
      // bind to be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentActorDiyGuardStationBinding((ConstraintLayout) rootView, headerDivider,
          guardStationIcon, contentLayout, titleText, binding_statCardFirst, binding_statCardSecond,
          topFrame, bottomFrame, leftDivider, rightDivider, emptyIcon, listContainer, loadingFrame,
          binding_emptyFirst, binding_emptySecond, toolbarLayout, bottomLayout, loadingView,
          firstRecycler, secondRecycler, scrollView, infoLayout, footerLayout, actionLayout,
          summaryText, countText, statusText, hintText);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to the fixed prefix; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fourteen views of a layout whose root is a LinearLayout: three column layouts, two status
 * views, a refresh layout, two RecyclerViews and five SDTextViews. Both inflate overloads end in
 * bind. bind resolves thirteen children in a fixed order and reaches the private constructor only
 * when none is missing. The first absent child ends the call with a NullPointerException naming
 * its resource. All fields are final, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind is the only path to an instance; inflate feeds into it.
 */
public final class FragmentStarlightBoxBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final LinearLayout thirdColumn;

  @NonNull
  public final MultiStatusView firstStatusView;

  @NonNull
  public final MultiStatusView secondStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SDTextView sdText1;

  @NonNull
  public final SDTextView sdText2;

  @NonNull
  public final SDTextView sdText3;

  @NonNull
  public final SDTextView sdText4;

  @NonNull
  public final SDTextView sdText5;

  /**
   * Assigns the references as given. Null checks are left to bind, which runs them before this
   * call.
   */
  private FragmentStarlightBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstColumn, @NonNull LinearLayout secondColumn,
      @NonNull LinearLayout thirdColumn, @NonNull MultiStatusView firstStatusView,
      @NonNull MultiStatusView secondStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull SDTextView sdText1, @NonNull SDTextView sdText2, @NonNull SDTextView sdText3,
      @NonNull SDTextView sdText4, @NonNull SDTextView sdText5) {
    this.rootView = rootView;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.thirdColumn = thirdColumn;
    this.firstStatusView = firstStatusView;
    this.secondStatusView = secondStatusView;
    this.refreshLayout = refreshLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sdText1 = sdText1;
    this.sdText2 = sdText2;
    this.sdText3 = sdText3;
    this.sdText4 = sdText4;
    this.sdText5 = sdText5;
  }

  /**
   * Returns the root as a LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, which leaves the returned root detached.
   */
  @NonNull
  public static FragmentStarlightBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarlightBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attachToRoot is false, so attaching happens
    // only in the explicit step below.
    View root = inflater.inflate(R.layout.x6, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all thirteen ids checked below. The lookup order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentStarlightBoxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // On a failed lookup the break exits this block with id still set to that lookup's id. For
    // example, if R.id.xC and R.id.AV are both absent, the break comes at xC, so AV is never
    // checked and xC is what gets reported.
    missingId: {
      id = R.id.oo;
      LinearLayout firstColumn = ViewFinder.findView(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.Go;
      LinearLayout secondColumn = ViewFinder.findView(rootView, id);
      if (secondColumn == null) {
        break missingId;
      }

      id = R.id.So;
      LinearLayout thirdColumn = ViewFinder.findView(rootView, id);
      if (thirdColumn == null) {
        break missingId;
      }

      id = R.id.Ft;
      MultiStatusView firstStatusView = ViewFinder.findView(rootView, id);
      if (firstStatusView == null) {
        break missingId;
      }

      id = R.id.Gt;
      MultiStatusView secondStatusView = ViewFinder.findView(rootView, id);
      if (secondStatusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xC;
      RecyclerView firstRecyclerView = ViewFinder.findView(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.QC;
      RecyclerView secondRecyclerView = ViewFinder.findView(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.tM;
      SDTextView sdText1 = ViewFinder.findView(rootView, id);
      if (sdText1 == null) {
        break missingId;
      }

      id = R.id.uM;
      SDTextView sdText2 = ViewFinder.findView(rootView, id);
      if (sdText2 == null) {
        break missingId;
      }

      id = R.id.IR;
      SDTextView sdText3 = ViewFinder.findView(rootView, id);
      if (sdText3 == null) {
        break missingId;
      }

      id = R.id.gS;
      SDTextView sdText4 = ViewFinder.findView(rootView, id);
      if (sdText4 == null) {
        break missingId;
      }

      id = R.id.AV;
      SDTextView sdText5 = ViewFinder.findView(rootView, id);
      if (sdText5 == null) {
        break missingId;
      }

      // Only reachable after every lookup returned non-null. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new FragmentStarlightBoxBinding((LinearLayout) rootView, firstColumn, secondColumn,
          thirdColumn, firstStatusView, secondStatusView, refreshLayout, firstRecyclerView,
          secondRecyclerView, sdText1, sdText2, sdText3, sdText4, sdText5);
    }
    // Converts the failing id into its resource name for the error text.
    // Resources.NotFoundException is thrown instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

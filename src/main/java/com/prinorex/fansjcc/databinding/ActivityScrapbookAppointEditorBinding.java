/*
 * Binds an editor layout whose LinearLayout root holds two text views, a fragment container, a
 * search field and a title bar. Both inflate overloads create the tree and pass it to bind. bind
 * looks up the five children in a fixed order and fails fast at the first missing one, throwing an
 * exception that names its resource. On success it hands them to the private constructor, which
 * keeps them in final fields for the life of the binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityScrapbookAppointEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * textPrimary and textSecondary share the SDTextView type, so only their ids, K2 and CQ, decide
   * which view each field holds.
   */
  @NonNull
  public final SDTextView textPrimary;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SDSearch searchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView textSecondary;

  /**
   * The two SDTextView parameters sit first and last; swapping them at a call would still compile
   * but would bind the views the wrong way round.
   */
  private ActivityScrapbookAppointEditorBinding(@NonNull LinearLayout root,
      @NonNull SDTextView textPrimary, @NonNull FragmentContainerView fragmentContainer,
      @NonNull SDSearch searchView, @NonNull TitleBarView titleBar,
      @NonNull SDTextView textSecondary) {
    this.root = root;
    this.textPrimary = textPrimary;
    this.fragmentContainer = fragmentContainer;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScrapbookAppointEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrapbookAppointEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself; the
    // parent, when given, only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrapbookAppointEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run K2, ks, ND, XI, CQ; this order decides which id is reported when more than
      // one is missing.
      id = R.id.K2;
      SDTextView textPrimary = ViewFinder.find(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.ks;
      FragmentContainerView fragmentContainer = ViewFinder.find(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ND;
      SDSearch searchView = ViewFinder.find(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.CQ;
      SDTextView textSecondary = ViewFinder.find(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // The cast assumes the top-level element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityScrapbookAppointEditorBinding((LinearLayout) rootView, textPrimary,
          fragmentContainer, searchView, titleBar, textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only the second text view is absent, all earlier checks pass and id is R.id.CQ when the
    // block exits, so that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted layout to four required children: a fragment container, a search
 * box, a title bar and a text view. inflate builds the tree from R.layout.z1 and optionally
 * attaches it. Both entry points finish through bind, so both check the same four ids.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTeamMembersMgrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SDSearch searchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView infoText;

  private ActivityTeamMembersMgrBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SDSearch searchView,
      @NonNull TitleBarView titleBar, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMembersMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached, and its XML layout
    // params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMembersMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so addView runs only
    // after inflation has returned.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMembersMgrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ks, OD, XI, iU. The first null exits the labeled block by break,
    // and id still holds that view's id for the message.
    missingId: {
      id = R.id.ks;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findRequiredView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.OD;
      SDSearch searchView = (SDSearch) ViewFinder.findRequiredView(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iU;
      TextView infoText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only when all four lookups were non-null; the root must be a LinearLayout or the
      // cast fails.
      return new ActivityTeamMembersMgrBinding((LinearLayout) rootView, fragmentContainer,
          searchView, titleBar, infoText);
    }
    // getResourceName maps the int id back to a package:type/name string, for example one ending
    // in id/OD when the search box was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

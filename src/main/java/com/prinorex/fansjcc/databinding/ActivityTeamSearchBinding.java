/*
 * Binds R.layout.C1, a LinearLayout-rooted layout, to eight children: an EditText, a content
 * LinearLayout, a MultiStatusView, a RecyclerView, a SmartRefreshLayout, a title bar and two
 * TextViews. The static inflate overloads create the tree and hand it to bind. bind resolves all
 * eight children before constructing the binding, or throws with the name of the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTeamSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot so the caller can attach the whole tree.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ActivityTeamSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull LinearLayout contentLayout,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is decided by the flag on the next line.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSearchBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run top to bottom; the first null breaks out past the constructor call with id
    // naming that view.
    missingId: {
      id = R.id.y9;
      EditText searchInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.Yq;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ht;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findRequiredView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // PA and YA are also the recycler and refresh ids in ActivityTreaBoxPreviewBinding and
      // ActivityTreaBoxReceiveBinding, so the same ids recur across these layouts.
      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findRequiredView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.hN;
      TextView firstText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.EO;
      TextView secondText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Receives the root as a LinearLayout cast; a root of another type throws ClassCastException
      // even when all eight children were found.
      return new ActivityTeamSearchBinding((LinearLayout) rootView, searchInput, contentLayout,
          statusView, recyclerView, refreshLayout, titleBar, firstText, secondText);
    }
    // Example: a layout missing R.id.Ht passes the first two lookups, breaks at the third, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

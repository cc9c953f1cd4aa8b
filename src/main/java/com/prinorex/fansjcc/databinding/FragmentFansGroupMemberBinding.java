/*
 * Binds the fragment_fans_group_member layout: a LinearLayout root with a search row, an ImageView
 * and a FrameLayout container. inflate builds the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up the three children by id through ViewFinder.findView in
 * that order. The first one missing raises a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout fragment_fans_group_member: the fans-team Members tab: search entry, help icon and the member list container.
 */
public final class FragmentFansGroupMemberBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final ImageView ivQa;

  /**
   * A FrameLayout that callers can use as a target for placing child content by id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentFansGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lySearch, @NonNull ImageView ivQa, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.lySearch = lySearch;
    this.ivQa = ivQa;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_fans_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id holding the failed id for the message after
    // it.
    missingId: {
      // Each id is stored before its lookup so a failure names the exact missing view.
      id = R.id.ly_search;
      LinearLayout lySearch = ViewFinder.findView(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.iv_qa;
      ImageView ivQa = ViewFinder.findView(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewFinder.findView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentFansGroupMemberBinding((LinearLayout) rootView, lySearch, ivQa, fragmentContainer);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

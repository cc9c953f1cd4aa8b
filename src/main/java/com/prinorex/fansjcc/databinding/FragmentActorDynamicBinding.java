/*
 * Binds the actor dynamic layout to typed fields. Its root is a SmartRefreshLayout with a title, a
 * post list and a comment list under it, each list paired with a MultiStatusView, plus a post
 * section container. The inflate methods load R.layout.X4 and hand the root to bind, which looks
 * up each child by id. The binding is built only when none of those lookups is null; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActorDynamicBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final MultiStatusView postStatus;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final MultiStatusView commentStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout postSection;

  /**
   * Private, so bind is the only creator; rootView and refreshLayout always receive the same
   * object.
   */
  private FragmentActorDynamicBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SDTextView titleText, @NonNull RecyclerView postList,
      @NonNull MultiStatusView postStatus, @NonNull RecyclerView commentList,
      @NonNull MultiStatusView commentStatus, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout postSection) {
      this.postSection = postSection;
    this.rootView = rootView;
    this.titleText = titleText;
    this.postList = postList;
    this.postStatus = postStatus;
    this.commentList = commentList;
    this.commentStatus = commentStatus;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout parameters come from parent while
    // attachment follows the attachToParent flag; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.X4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pe;
      SDTextView titleText = ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.se;
      RecyclerView postList = ViewFinder.find(rootView, id);
      if (postList == null) {
        break missingId;
      }

      id = R.id.te;
      MultiStatusView postStatus = ViewFinder.find(rootView, id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.ho;
      RecyclerView commentList = ViewFinder.find(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.io;
      MultiStatusView commentStatus = ViewFinder.find(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is the root itself, so a root that is not a
      // SmartRefreshLayout throws ClassCastException at this cast rather than the missing-view
      // error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.actor_dynamic_post_section;
      // This lookup uses a named id and ViewFinder.findView instead of find, but a null result is
      // still treated as a missing view.
      LinearLayout postSection = ViewFinder.findView(rootView, id);
      if (postSection == null) {
          break missingId;
      }

      return new FragmentActorDynamicBinding((SmartRefreshLayout) rootView, titleText, postList,
          postStatus, commentList, commentStatus, refreshLayout, postSection);
    }
    // id holds the last id assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

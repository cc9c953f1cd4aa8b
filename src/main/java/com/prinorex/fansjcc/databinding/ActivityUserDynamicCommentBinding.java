package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the LinearLayout root of activity_user_dynamic_comment: the title bar, the refreshable
 * comment list and the bottom bar (the write-comment entry, then comment, like and share, each
 * with its count label; the like button's first child is its icon).
 */
public final class ActivityUserDynamicCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView etWriteComment;

  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final TextView thirdLabel;

  private ActivityUserDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView etWriteComment,
      @NonNull LinearLayout lyComment,
      @NonNull TextView firstLabel,
      @NonNull LinearLayout btnLike,
      @NonNull TextView secondLabel,
      @NonNull LinearLayout lyShare,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.etWriteComment = etWriteComment;
    this.lyComment = lyComment;
    this.firstLabel = firstLabel;
    this.btnLike = btnLike;
    this.secondLabel = secondLabel;
    this.lyShare = lyShare;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.et_write_comment;
      TextView etWriteComment = ViewFinder.find(rootView, id);
      if (etWriteComment == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = ViewFinder.find(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewFinder.find(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.btn_like;
      LinearLayout btnLike = ViewFinder.find(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewFinder.find(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = ViewFinder.find(rootView, id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewFinder.find(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new ActivityUserDynamicCommentBinding((LinearLayout) rootView, titleBar, refreshLayout, recyclerView, etWriteComment, lyComment, firstLabel, btnLike, secondLabel, lyShare, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

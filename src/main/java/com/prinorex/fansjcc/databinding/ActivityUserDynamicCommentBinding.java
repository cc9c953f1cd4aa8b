/*
 * Binds the activity_user_dynamic_comment layout. inflate builds the tree, and bind looks up every
 * required child id in a fixed order, stopping at the first absent one and naming it in a
 * NullPointerException. Once all are found, the constructor stores them and fills two alias fields
 * from the same arguments. As a result, etWriteComment and content point to one view, and so do
 * secondLabel and tvPraise.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the LinearLayout root of activity_user_dynamic_comment and 11 required children. Among
 * them are the comment EditText and the three text views for collect, praise and the praise user
 * list.
 * The screen names the comment EditText etWriteComment and the praise text view secondLabel.
 */
public final class ActivityUserDynamicCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseUserList;

  /**
   * Declared as TextView but holds the EditText from content, so code reading this field sees only
   * the TextView API, while the text it reads and writes is content's text.
   */
  @NonNull
  public final TextView etWriteComment;

  @NonNull
  public final LinearLayout lyComment;

  /**
   * Looked up under its own id, unlike secondLabel.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout btnLike;

  /**
   * Never looked up itself, because bind searches no separate id for it. This field exists only
   * when tv_praise is found, and it always equals tvPraise.
   */
  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The parameter list has no entries for etWriteComment and secondLabel, which are derived from
   * content and tvPraise. The arguments in bind must keep this order, because several LinearLayout
   * and TextView parameters sit side by side and a swapped pair would still compile.
   */
  private ActivityUserDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull EditText content, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llHead,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView tvCollect, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseUserList, @NonNull LinearLayout lyComment,
      @NonNull TextView firstLabel, @NonNull LinearLayout btnLike, @NonNull LinearLayout lyShare,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.ll = ll;
    this.content = content;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvPraise = tvPraise;
    this.tvPraiseUserList = tvPraiseUserList;
    // Both fields are final, so this alias and content stay the same object for the binding's
    // whole lifetime.
    this.etWriteComment = content;
    this.lyComment = lyComment;
    this.firstLabel = firstLabel;
    this.btnLike = btnLike;
    this.secondLabel = tvPraise;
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
    // parent only provides layout parameters here. The root is attached below by hand so that bind
    // receives the layout root, and an attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicCommentBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewFinder.find(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // This EditText is the object that the etWriteComment alias receives in the constructor.
      id = R.id.content;
      EditText content = ViewFinder.find(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewFinder.find(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewFinder.find(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewFinder.find(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewFinder.find(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewFinder.find(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_user_list;
      TextView tvPraiseUserList = ViewFinder.find(rootView, id);
      if (tvPraiseUserList == null) {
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

      // Needs a LinearLayout root; any other root type throws ClassCastException here, after every
      // child has been found.
      return new ActivityUserDynamicCommentBinding((LinearLayout) rootView, ll, content, llBottom,
          llEdit, llHead, recyclerView, refreshLayout, titleBar, tvCollect, tvPraise,
          tvPraiseUserList, lyComment, firstLabel, btnLike, lyShare, thirdLabel);
    }
    // For example, if tv_praise is missing, the block exits with id equal to R.id.tv_praise, so
    // the message names that id and the lookups from tv_praise_user_list onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to a LinearLayout root and seven children of layout G0: an SDTextView, an
 * EditText, a LinearLayout, a RecyclerView, a SmartRefreshLayout, a TitleBarView and a plain View.
 * inflate passes the inflated root to bind. bind checks each ID in order and throws naming the
 * first one not found, so a constructed binding has no null fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalSignWallCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Declared as plain View, so any widget class used at K10 fits this field.
   */
  @NonNull
  public final View dividerView;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private ActivityPersonalSignWallCommentBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull EditText commentInput,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.commentInput = commentInput;
    this.bottomBar = bottomBar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSignWallCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSignWallCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, which bind casts to
    // LinearLayout, rather than the parent.
    View root = inflater.inflate(R.layout.G0, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSignWallCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Any null lookup breaks to the throw below, with id still set to the ID that failed.
    missingId: {
      id = R.id.M2;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText commentInput = ViewFinder.findView(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // ol is requested as a LinearLayout here, as in both news-detail bindings, where it is
      // stored under other field names.
      id = R.id.ol;
      LinearLayout bottomBar = ViewFinder.findView(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView listView = ViewFinder.findView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.K10;
      View dividerView = ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException if G0's root is not a LinearLayout.
      return new ActivityPersonalSignWallCommentBinding((LinearLayout) rootView, titleText,
          commentInput, bottomBar, listView, refreshLayout, titleBar, dividerView);
    }
    // Reached only via break; the resource name makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

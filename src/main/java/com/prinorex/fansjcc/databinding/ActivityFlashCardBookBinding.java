/*
 * Turns the flash-card-book layout into typed references to its views. inflate() builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands the root to bind().
 * bind() looks up each of the eight required children by id in a fixed order and creates the
 * binding only once all of them are found. A missing child ends the lookup with a
 * NullPointerException naming its resource id, and the root must be a LinearLayout for the final
 * cast to succeed.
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
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_flash_card_book (FlashCardBookActivity).
 */
public final class ActivityFlashCardBookBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root directly as well as through getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView btnGiveawayBundle;

  @NonNull
  public final SDTextView btnGiveawayRecord;

  @NonNull
  public final SDTextView btnRule;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind(), after every argument has passed its null check.
   */
  private ActivityFlashCardBookBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView btnGiveawayBundle,
      @NonNull SDTextView btnGiveawayRecord,
      @NonNull SDTextView btnRule,
      @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStatusView statusView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnGiveawayBundle = btnGiveawayBundle;
    this.btnGiveawayRecord = btnGiveawayRecord;
    this.btnRule = btnRule;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashCardBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCardBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent still lets the inflater build fitting layout
    // params, while the addView below does the attaching itself.
    View root = inflater.inflate(R.layout.activity_flash_card_book, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashCardBookBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; the block itself
    // ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.btnGiveawayBundle;
      SDTextView btnGiveawayBundle = ViewFinder.findViewById(rootView, id);
      if (btnGiveawayBundle == null) {
        break missingId;
      }

      id = R.id.btnGiveawayRecord;
      SDTextView btnGiveawayRecord = ViewFinder.findViewById(rootView, id);
      if (btnGiveawayRecord == null) {
        break missingId;
      }

      id = R.id.btnRule;
      SDTextView btnRule = ViewFinder.findViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewFinder.findViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewFinder.findViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultiStatusView statusView = ViewFinder.findViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewFinder.findViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFlashCardBookBinding((LinearLayout) rootView, btnGiveawayBundle, btnGiveawayRecord, btnRule, llBottom, recyclerView, refreshLayout, statusView, titleBar);
    }
    // Resolves the numeric id to its resource name for the message; this local and the block label
    // share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

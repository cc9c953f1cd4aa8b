/*
 * Binds item_daemon_rank_list_foot, a LinearLayout root holding a footer TextView and a
 * ProgressBar, both found with ViewFinder.findView. The constructor stores each found view under
 * two field names. The two names of a pair are the same object, so a change made through one is
 * seen through the other.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The footer of the daemon tab's guard rank: load-more text and its progress.
 */
public final class ItemDaemonRankListFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  /**
   * Same TextView as footerText; the constructor assigns one argument to both fields.
   */
  @NonNull
  public final TextView c;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Same ProgressBar as loadingView, set from the same constructor argument.
   */
  @NonNull
  public final ProgressBar b;

  /**
   * Private, so instances come only from bind, which has already checked both views are non-null.
   */
  private ItemDaemonRankListFootBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.c = footerText;
    this.loadingView = loadingView;
    this.b = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaemonRankListFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaemonRankListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daemon_rank_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaemonRankListFootBinding bind(@NonNull View rootView) {
    int id;
    // The text lookup runs first. If daemon_foot_text is missing, the progress lookup never runs
    // and the exception names daemon_foot_text, even when daemon_foot_loading is absent too.
    missingId: {
      id = R.id.daemon_foot_text;
      TextView footerText = ViewFinder.findView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.daemon_foot_loading;
      ProgressBar loadingView = ViewFinder.findView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDaemonRankListFootBinding((LinearLayout) rootView, footerText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose LinearLayout root holds a title bar and a WebView. inflate builds the tree
 * without attaching it, optionally adds it to the given parent, and then calls bind. bind finds
 * both children by id in a fixed order and returns the binding, or throws with the name of the
 * first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityRichTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final WebView webView;

  private ActivityRichTextBinding(@NonNull LinearLayout root, @NonNull TitleBarView titleBar,
      @NonNull WebView webView) {
    this.root = root;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // manual attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rT;
      WebView webView = ViewFinder.find(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityRichTextBinding((LinearLayout) rootView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking both children reports only R.id.XI, because the title bar is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

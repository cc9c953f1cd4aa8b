/*
 * Binds a FrameLayout root that wraps one nested panel binding. bind finds the child under R.id.YE
 * and delegates to LayoutSignedFlashCardPanelBinding.bind, and the result is stored under two
 * field names.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutFlashSignedPostSnapshotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LayoutSignedFlashCardPanelBinding panel;

  /**
   * Always the same object as panel, since the constructor assigns both from one argument, so
   * either name can be used.
   */
  @NonNull
  public final LayoutSignedFlashCardPanelBinding signedCardPanel;

  private LayoutFlashSignedPostSnapshotBinding(@NonNull FrameLayout root,
      @NonNull LayoutSignedFlashCardPanelBinding panel) {
    this.root = root;
    this.panel = panel;
    this.signedCardPanel = panel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFlashSignedPostSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashSignedPostSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashSignedPostSnapshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.YE;
      View panel_ = ViewFinder.find(rootView, id);
      if (panel_ == null) {
        break missingId;
      }
      // Runs only after the null check. An exception from the nested bind propagates unchanged,
      // and no binding is built.
      LayoutSignedFlashCardPanelBinding panel = LayoutSignedFlashCardPanelBinding.bind(panel_);

      return new LayoutFlashSignedPostSnapshotBinding((FrameLayout) rootView, panel);
    }
    // Only one ID is checked, so when this runs id is always R.id.YE.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

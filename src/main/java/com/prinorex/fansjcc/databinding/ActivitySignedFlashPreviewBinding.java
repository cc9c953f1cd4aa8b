/*
 * Builds a typed holder for one FrameLayout-rooted layout: five child views plus an included
 * sub-layout, which is exposed through its own binding object rather than as a raw view. inflate
 * creates the tree from a layout resource, optionally attaches it, and calls bind; bind looks up
 * each child by ID, throws with the first unresolved ID's name, and otherwise hands everything to
 * the private constructor.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivitySignedFlashPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a nested binding, so callers reach the included layout's children through cardPanel
   * rather than looking them up again.
   */
  @NonNull
  public final LayoutSignedFlashCardPanelBinding cardPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SDTextView signButtonText;

  @NonNull
  public final SDTextView titleText;

  private ActivitySignedFlashPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LayoutSignedFlashCardPanelBinding cardPanel,
      @NonNull View dividerView, @NonNull ImageView previewImage,
      @NonNull SDTextView signButtonText, @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardPanel = cardPanel;
    this.dividerView = dividerView;
    this.previewImage = previewImage;
    this.signButtonText = signButtonText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignedFlashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignedFlashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignedFlashPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cg;
      ImageView previewImage = ViewFinder.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.Wp;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View first, because it is only checked
      // for presence here before being wrapped.
      id = R.id.YE;
      View cardPanel = ViewFinder.findChildViewById(rootView, id);
      if (cardPanel == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups, so the nested bind runs on the
      // sub-tree even when a later child of this layout turns out to be missing.
      LayoutSignedFlashCardPanelBinding cardPanelBinding = LayoutSignedFlashCardPanelBinding.bind(cardPanel);

      id = R.id.cS;
      SDTextView signButtonText = ViewFinder.findChildViewById(rootView, id);
      if (signButtonText == null) {
        break missingId;
      }

      id = R.id.PT;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this ID satisfies the lookup.
      id = R.id.l10;
      View dividerView = ViewFinder.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The nested binding, not the raw card view, is what gets stored; the root is cast to
      // FrameLayout only after all lookups succeed.
      return new ActivitySignedFlashPreviewBinding((FrameLayout) rootView, contentLayout,
          cardPanelBinding, dividerView, previewImage, signButtonText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the inflated dialog_my_order_membership_validity layout into typed view references.
 * inflate builds the view tree and hands its root to bind. bind looks up the mask, panel and close
 * views by id, then either returns a binding that holds them with the root or throws an exception
 * naming the first id it could not find. The binding keeps no other state, so each call to inflate
 * or bind yields a fresh instance over whatever tree it was given.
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
 * Binding for dialog_my_order_membership_validity: the FrameLayout root and the views the code binds.
 */
public final class DialogMyOrderMembershipValidityBinding implements ViewBinding {
  /**
   * Public here, while the sibling bindings keep their root private, so callers can reach the
   * FrameLayout directly as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final ImageView closeButton;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private DialogMyOrderMembershipValidityBinding(@NonNull FrameLayout rootView, @NonNull View maskView, @NonNull LinearLayout panelRoot, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.panelRoot = panelRoot;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyOrderMembershipValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyOrderMembershipValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than the parent, and
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_my_order_membership_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyOrderMembershipValidityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view that was
    // not found. The checks run mask, panel, close in that order.
    missingId: {
      id = R.id.mask_view;
      View maskView = ViewFinder.findView(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.panel_root;
      LinearLayout panelRoot = (LinearLayout) ViewFinder.findView(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewFinder.findView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot, so a layout with another root type
      // throws ClassCastException here.
      return new DialogMyOrderMembershipValidityBinding((FrameLayout) rootView, maskView, panelRoot, closeButton);
    }
    // For a missing close_button the message reads Missing required view with ID:
    // <package>:id/close_button, using the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

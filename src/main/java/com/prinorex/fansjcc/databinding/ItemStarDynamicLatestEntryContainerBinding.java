/*
 * Binds the container layout R.layout.Oc. One child view, found by id, is itself bound as an entry
 * binding and nested in this one. After inflating, bind resolves that child and hands it to the
 * entry binding's bind. It then resolves the frame container, so building this binding also
 * validates every child of the nested entry.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicLatestEntryContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A whole nested binding rather than a view, created by passing the view under R.id.el to the
   * entry binding's bind.
   */
  @NonNull
  public final ItemStarDynamicLatestEntryBinding entryBinding;

  @NonNull
  public final FrameLayout entryContainer;

  private ItemStarDynamicLatestEntryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStarDynamicLatestEntryBinding entryBinding,
      @NonNull FrameLayout entryContainer) {
    this.rootView = rootView;
    this.entryBinding = entryBinding;
    this.entryContainer = entryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicLatestEntryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicLatestEntryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.Oc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicLatestEntryContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.el;
      // Fetched as a plain View because the nested bind performs its own cast of it to
      // SDLinearLayout.
      View entryBinding = ViewFinder.findViewById(rootView, id);
      if (entryBinding == null) {
        break missingId;
      }
      // Any failure inside this call throws straight out of the nested bind. Its message names the
      // missing inner id, not R.id.el, and it never reaches the error path below. The R.id.fl
      // check only runs after the whole entry has been validated.
      ItemStarDynamicLatestEntryBinding binding_entryBinding = ItemStarDynamicLatestEntryBinding.bind(entryBinding);

      id = R.id.fl;
      FrameLayout entryContainer = (FrameLayout) ViewFinder.findViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout rooted in another class throws
      // ClassCastException here.
      return new ItemStarDynamicLatestEntryContainerBinding((LinearLayout) rootView, binding_entryBinding,
          entryContainer);
    }
    // Only R.id.el or R.id.fl can be reported from here, since misses inside the nested entry
    // throw from its own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

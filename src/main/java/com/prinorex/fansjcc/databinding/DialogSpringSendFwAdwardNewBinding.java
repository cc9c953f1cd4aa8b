/*
 * Holds typed references to the children of layout R.layout.h4, whose root is an SDLinearLayout
 * serving as both rootView and contentLayout. bind looks up K5, IC and aN in that order. The first
 * null lookup sends control out of the labeled block to a NullPointerException naming the ID;
 * otherwise all found views go into the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSpringSendFwAdwardNewBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SDLinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * rootView and contentLayout receive the same argument from bind.
   */
  private DialogSpringSendFwAdwardNewBinding(@NonNull SDLinearLayout rootView,
      @NonNull ImageView icon, @NonNull SDLinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringSendFwAdwardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringSendFwAdwardNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; the optional attach
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.h4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringSendFwAdwardNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.K5;
      // R.id.K5 is cast to ImageView here, so the view with that ID in this layout has to be an
      // ImageView or the cast throws ClassCastException.
      ImageView icon = (ImageView) ViewFinder.find(rootView, id);
      if (icon == null) {
        break missingId;
      }

      SDLinearLayout contentLayout = (SDLinearLayout) rootView;

      id = R.id.IC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.aN;
      TextView label = (TextView) ViewFinder.find(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DialogSpringSendFwAdwardNewBinding(contentLayout, icon, contentLayout,
          recyclerView, label);
    }
    // For example, if the IC lookup breaks out, id equals R.id.IC and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

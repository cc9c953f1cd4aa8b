/*
 * Holds typed references to the children of layout R.layout.g4: an SDTextView, a RecyclerView and
 * a TextView under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves the children in the order K5, IC, aN and stops at the first that yields null by
 * throwing an exception naming that ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSpringSendFwAdwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView sdText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  private DialogSpringSendFwAdwardBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView sdText, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView label) {
    this.rootView = rootView;
    this.sdText = sdText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringSendFwAdwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringSendFwAdwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; the parent, if any, only supplies
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.g4, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringSendFwAdwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.K5;
      SDTextView sdText = (SDTextView) ViewFinder.find(rootView, id);
      if (sdText == null) {
        break missingId;
      }

      // The root doubles as contentLayout; a root that is not a LinearLayout raises
      // ClassCastException, which can happen only after K5 was found.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      return new DialogSpringSendFwAdwardBinding(
          contentLayout, sdText, contentLayout, recyclerView, label);
    }
    // Reached only by a break; getResourceName turns the last assigned id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the offline screen location dialog layout and gathers its views into one holder whose
 * fields are final. The inflate overloads build the view tree and may add it to a parent, then
 * pass the root to bind. bind looks up each required child by ID and either returns a filled
 * binding or throws, naming the first ID it could not find. The constructor is private, so callers
 * get an instance only through inflate or bind.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogOfflineScreenLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SDTextView confirmText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView titleText;

  private DialogOfflineScreenLocationBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull SDTextView confirmText,
      @NonNull RecyclerView recyclerView, @NonNull SDTextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogOfflineScreenLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so LayoutInflater has no parent to resolve the root's XML
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineScreenLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view explicitly; passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_offline_screen_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineScreenLocationBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID that was not found,
    // and the error message uses it.
    int id;
    missingId: {
      id = R.id.titleText;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it and rootLayout end up as the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirmText;
      SDTextView confirmText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogOfflineScreenLocationBinding((LinearLayout) rootView, contentLayout,
          confirmText, recyclerView, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing recyclerView is
    // reported by its entry name rather than by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

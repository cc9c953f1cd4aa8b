/*
 * Binds a dialog layout from R.layout.O3 to typed fields for its LinearLayout root and three
 * children: two SDTextViews and a RecyclerView. inflate builds the view tree and then calls bind,
 * which looks up the children by id and throws NullPointerException naming the first one it cannot
 * find.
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

public final class DialogRewardSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView titleText;

  private DialogRewardSuccessBinding(@NonNull LinearLayout rootView, @NonNull SDTextView actionText,
      @NonNull RecyclerView recyclerView, @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, and not parent, is what bind receives.
    View root = inflater.inflate(R.layout.O3, parent, false);
    // This requires parent to be non-null; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed lookup; if P1 is
    // found and MA is not, the error names MA.
    missingId: {
      id = R.id.P1;
      SDTextView actionText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.MA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a LinearLayout.
      return new DialogRewardSuccessBinding((LinearLayout) rootView, actionText, recyclerView,
          titleText);
    }
    // This path is reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

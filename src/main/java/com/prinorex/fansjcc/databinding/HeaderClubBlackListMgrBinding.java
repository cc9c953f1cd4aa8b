/*
 * Binds a header layout that holds an EditText search input and four text lines for a count, a
 * name, a time and an action. Callers get the tree from an inflate overload or pass an existing
 * root to bind. bind checks the five child IDs in order and builds the binding only when none is
 * missing. On failure it throws with the name of the missing ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderClubBlackListMgrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  private HeaderClubBlackListMgrBinding(@NonNull LinearLayout root, @NonNull EditText searchInput,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView actionText) {
    this.root = root;
    this.searchInput = searchInput;
    this.countText = countText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderClubBlackListMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClubBlackListMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K6, parent, false);
    // The inflater is always told not to attach. Attaching here afterwards keeps both paths
    // returning the same root object, and parent must be non-null when true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClubBlackListMgrBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Each step sets id before its lookup, so the error after the block always reports the first
    // ID found missing, not the last one assigned.
    missingId: {
      id = R.id.MD;
      EditText searchInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.oL;
      TextView countText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.xM;
      TextView nameText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xR;
      TextView timeText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.BT;
      TextView actionText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The five child fields keep the order in which they
      // were looked up.
      return new HeaderClubBlackListMgrBinding((LinearLayout) rootView, searchInput, countText,
          nameText, timeText, actionText);
    }
    // getResourceName expands the failing numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

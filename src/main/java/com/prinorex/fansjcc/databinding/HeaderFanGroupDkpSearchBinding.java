/*
 * Binds a search header under an SDLinearLayout root, with a title, a search icon, an EditText
 * input and an action label. The root is also exposed a second time as searchLayout. inflate
 * builds the tree and calls bind. bind resolves the four children in order and constructs the
 * binding only when all are found. Otherwise it throws with the resource name of the first missing
 * ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderFanGroupDkpSearchBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout root;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SDLinearLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SDTextView actionText;

  private HeaderFanGroupDkpSearchBinding(@NonNull SDLinearLayout root,
      @NonNull SDTextView titleText, @NonNull ImageView searchIcon,
      @NonNull SDLinearLayout searchLayout, @NonNull EditText searchInput,
      @NonNull SDTextView actionText) {
    this.root = root;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderFanGroupDkpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFanGroupDkpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The optional addView below does that and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.P6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFanGroupDkpSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id identifies the view that came back
      // null, and the later lookups are skipped.
      id = R.id.h7;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D7;
      ImageView searchIcon = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root view doubles as the search layout.
      SDLinearLayout searchLayout = (SDLinearLayout) rootView;

      // The root was already cast just above, so a root that is not an SDLinearLayout fails with
      // ClassCastException before the input and action IDs are checked.
      id = R.id.KD;
      EditText searchInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.z00;
      SDTextView actionText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // root and searchLayout are the same object, so a change made through either field affects
      // one view.
      return new HeaderFanGroupDkpSearchBinding((SDLinearLayout) rootView, titleText, searchIcon,
          searchLayout, searchInput, actionText);
    }
    // The numeric ID is expanded to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one header layout: a name line, an SDSearch input and two
 * count lines. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID and stops at the first one that is missing. The private constructor runs only after
 * every lookup has succeeded.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderCircleMenbersMgrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SDSearch searchInput;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView memberCountText;

  private HeaderCircleMenbersMgrBinding(@NonNull LinearLayout root, @NonNull TextView nameText,
      @NonNull SDSearch searchInput, @NonNull TextView postCountText,
      @NonNull TextView memberCountText) {
    this.root = root;
    this.nameText = nameText;
    this.searchInput = searchInput;
    this.postCountText = postCountText;
    this.memberCountText = memberCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderCircleMenbersMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCircleMenbersMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching always happens through the
    // explicit addView, so bind receives the same root whether or not the view is attached.
    View root = inflater.inflate(R.layout.I6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCircleMenbersMgrBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.KD;
      TextView nameText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.UD;
      SDSearch searchInput = (SDSearch) ViewFinder.findRequiredView(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.oL;
      TextView postCountText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.OO;
      TextView memberCountText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      return new HeaderCircleMenbersMgrBinding((LinearLayout) rootView, nameText, searchInput,
          postCountText, memberCountText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

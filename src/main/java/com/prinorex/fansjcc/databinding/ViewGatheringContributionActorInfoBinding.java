/*
 * Wraps the tree inflated from layout Xe, exposing its root LinearLayout, one ImageView and seven
 * TextViews as single-letter public final fields. inflate builds the tree and passes it to bind.
 * bind finds each child by ID in a set order, then either builds the binding from all eight or
 * throws naming the first one missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Xe: the celebrity block of a star-rally contribution rank (avatar, name, team, end time, rank, members, star light, rewards).
 */
public final class ViewGatheringContributionActorInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * b is the only ImageView, found under rally_contrib_avatar_image.
   */
  @NonNull
  public final ImageView b;

  /**
   * g is found under rally_contrib_celebrity_name_text and is the first TextView looked up.
   */
  @NonNull
  public final TextView g;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView i;

  /**
   * The seven TextView parameters share one type, so their order here must match the order bind
   * passes them in; a swap would compile and quietly bind the wrong views.
   */
  private ViewGatheringContributionActorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView g, @NonNull TextView e, @NonNull TextView d, @NonNull TextView f, @NonNull TextView h, @NonNull TextView j, @NonNull TextView i) {
    this.rootView = rootView;
    this.b = b;
    this.g = g;
    this.e = e;
    this.d = d;
    this.f = f;
    this.h = h;
    this.j = j;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.Xe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringContributionActorInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the ID of the failing step survives the break.
    int id;
    missingId: {
      id = R.id.rally_contrib_avatar_image;
      ImageView b = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.rally_contrib_celebrity_name_text;
      TextView g = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.rally_contrib_group_name_text;
      TextView e = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.rally_contrib_end_time_text;
      TextView d = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.rally_contrib_end_rank_text;
      TextView f = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.rally_contrib_user_count_text;
      TextView h = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.rally_contrib_star_count_text;
      TextView j = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }
      id = R.id.rally_contrib_reward_count_text;
      TextView i = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      // Only reached with all eight children found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewGatheringContributionActorInfoBinding((LinearLayout) rootView, b, g, e, d, f, h, j, i);
    }
    // Example: with rally_contrib_star_count_text absent, six lookups succeed, the seventh breaks
    // out, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

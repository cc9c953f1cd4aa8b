/*
 * Turns layout R.layout.f3 into a binding holding its LinearLayout root and three views. inflate
 * creates the tree and hands it to bind, which fetches the views by id and either returns the
 * binding or throws when one is absent.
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
 * Binding for layout f3, the gathering reward dialog of StarLightDialogs: content text, the check toggle and the confirm button.
 */
public final class DialogGatheringRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  private DialogGatheringRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull ImageView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatheringRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatheringRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching, if requested, is done by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatheringRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gathering_reward_confirm;
      // A null from the lookup survives the cast and is caught by the check below; a non-null view
      // that is not a TextView makes the cast throw ClassCastException first.
      TextView b = (TextView) ViewFinder.findChildView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.gathering_reward_check;
      ImageView d = (ImageView) ViewFinder.findChildView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.gathering_reward_content;
      TextView e = (TextView) ViewFinder.findChildView(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new DialogGatheringRewardBinding((LinearLayout) rootView, b, d, e);
    }
    // Reached only by a break; id is the first of confirm, check, content that was not found, and
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

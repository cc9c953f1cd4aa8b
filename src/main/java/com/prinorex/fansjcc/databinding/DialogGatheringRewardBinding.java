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
  public final TextView confirmButton;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView contentText;

  private DialogGatheringRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull ImageView checkImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.checkImage = checkImage;
    this.contentText = contentText;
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
      TextView confirmButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.gathering_reward_check;
      ImageView checkImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.gathering_reward_content;
      TextView contentText = (TextView) ViewFinder.findChildView(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new DialogGatheringRewardBinding((LinearLayout) rootView, confirmButton, checkImage, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

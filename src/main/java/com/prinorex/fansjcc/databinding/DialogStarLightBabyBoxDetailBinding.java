/*
 * Binds layout dialog_star_light_baby_box_detail into typed fields. inflate creates the view tree,
 * and bind resolves eight views by id, from the box image to the medal list, returning a binding
 * only when all of them are present. A null lookup ends the chain at once and the thrown message
 * names that id. A layout missing several views therefore reports only the first one in lookup
 * order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout dialog_star_light_baby_box_detail (StarlightBabyBoxDetailDialogFragment): box image, reward, condition, medal, rank, medal switch, rules button and medal list.
 */
public final class DialogStarLightBabyBoxDetailBinding implements ViewBinding {
  /**
   * Private; available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final TextView rankText;

  /**
   * Typed as ImageView; bind's cast fails with ClassCastException if the layout puts another view
   * type under baby_box_detail_switch_medal.
   */
  @NonNull
  public final ImageView switchMedalImage;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final RecyclerView medalRecyclerView;

  private DialogStarLightBabyBoxDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView boxImage, @NonNull TextView rewardText, @NonNull TextView conditionText, @NonNull TextView medalText, @NonNull TextView rankText, @NonNull ImageView switchMedalImage, @NonNull TextView ruleButton, @NonNull RecyclerView medalRecyclerView) {
    this.rootView = rootView;
    this.boxImage = boxImage;
    this.rewardText = rewardText;
    this.conditionText = conditionText;
    this.medalText = medalText;
    this.rankText = rankText;
    this.switchMedalImage = switchMedalImage;
    this.ruleButton = ruleButton;
    this.medalRecyclerView = medalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarLightBabyBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarLightBabyBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's LinearLayout root for bind. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_star_light_baby_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarLightBabyBoxDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = R.id.baby_box_detail_box;
      // The cast runs before the null check. Null passes any cast, so only a present view of the
      // wrong type throws here.
      ImageView boxImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_reward;
      TextView rewardText = (TextView) ViewFinder.findChildView(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_condition;
      TextView conditionText = (TextView) ViewFinder.findChildView(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_medal;
      TextView medalText = (TextView) ViewFinder.findChildView(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_rank;
      TextView rankText = (TextView) ViewFinder.findChildView(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_switch_medal;
      ImageView switchMedalImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (switchMedalImage == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_rule;
      TextView ruleButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.baby_box_detail_medal_list;
      // This is the last lookup, so reaching the return below means all eight views were found.
      RecyclerView medalRecyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogStarLightBabyBoxDetailBinding((LinearLayout) rootView, boxImage, rewardText, conditionText, medalText, rankText, switchMedalImage, ruleButton, medalRecyclerView);
    }
    // For example, a missing medal list gives <package>:id/baby_box_detail_medal_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

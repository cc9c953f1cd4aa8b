/*
 * Wraps an inflated item_short_drama_ranking row and exposes ten child views as typed final
 * fields. The inflate overloads build the tree and call bind. bind resolves the children by id in
 * a fixed order and jumps to a shared error path at the first miss. That path throws a
 * NullPointerException with the missing resource's name. Instances exist only after every lookup
 * succeeds, so none of the fields is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_short_drama_ranking that its callers use, written from those callers.
 */
public final class ItemShortDramaRankingBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView memberIcon;

  /**
   * Typed as plain View, so callers work with it through View methods unless they cast it.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final TextView scoreText;

  /**
   * A LinearLayout, unlike the ImageView and TextView children around it.
   */
  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final ImageView medalIcon;

  /**
   * Only bind calls this, passing views in its lookup order. Adding a view means changing both
   * this signature and bind's argument list together.
   */
  private ItemShortDramaRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rankIcon, @NonNull TextView rankText, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView memberIcon, @NonNull View extraView, @NonNull TextView scoreText, @NonNull LinearLayout llMedal, @NonNull TextView medalName, @NonNull ImageView medalIcon) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.avatar = avatar;
    this.nickname = nickname;
    this.memberIcon = memberIcon;
    this.extraView = extraView;
    this.scoreText = scoreText;
    this.llMedal = llMedal;
    this.medalName = medalName;
    this.medalIcon = medalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortDramaRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortDramaRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. A true attachToParent then
    // calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_short_drama_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortDramaRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, so breaking out on a null leaves it at the
    // missing child. For example, a layout without memberIcon reports R.id.memberIcon, and
    // extraView onward is never searched.
    missingId: {
      id = R.id.rankIcon;
      ImageView rankIcon = ViewFinder.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewFinder.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewFinder.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.memberIcon;
      ImageView memberIcon = ViewFinder.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.extraView;
      View extraView = ViewFinder.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewFinder.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = ViewFinder.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.medalName;
      TextView medalName = ViewFinder.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      ImageView medalIcon = ViewFinder.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      // All ten children were found. The root cast is the last thing that can fail, with
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemShortDramaRankingBinding((ConstraintLayout) rootView, rankIcon, rankText, avatar, nickname, memberIcon, extraView, scoreText, llMedal, medalName, medalIcon);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

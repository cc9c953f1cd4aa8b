/*
 * Binds one item_fans_group card: a public LinearLayout root, a group avatar ImageView and eight
 * TextViews. The TextViews cover name, level, actor name, member count, intro, activity status
 * label and text, and an apply button. The inflate overloads create the card and pass it to bind.
 * bind fetches every child through ViewFinder.findView with an explicit cast, in a fixed order. If
 * any lookup yields null, bind throws a NullPointerException whose message carries the resource
 * name of that id.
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
 * Binding for item_fans_group: the LinearLayout root and the views the code binds.
 */
public final class ItemFansGroupBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers may read it either way.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView groupAvatarImage;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView actorNameText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView activityStatusLabel;

  @NonNull
  public final TextView activityStatusText;

  /**
   * Typed as TextView; the layout must supply a TextView or subclass under apply_button for the
   * cast in bind to pass.
   */
  @NonNull
  public final TextView applyButton;

  private ItemFansGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupAvatarImage, @NonNull TextView groupNameText, @NonNull TextView levelText, @NonNull TextView actorNameText, @NonNull TextView memberCountText, @NonNull TextView introText, @NonNull TextView activityStatusLabel, @NonNull TextView activityStatusText, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.groupAvatarImage = groupAvatarImage;
    this.groupNameText = groupNameText;
    this.levelText = levelText;
    this.actorNameText = actorNameText;
    this.memberCountText = memberCountText;
    this.introText = introText;
    this.activityStatusLabel = activityStatusLabel;
    this.activityStatusText = activityStatusText;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so inflate returns the card itself;
    // adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.item_fans_group, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupBinding bind(@NonNull View rootView) {
    // Tracks the current id so the error path after the labeled block reports exactly the one that
    // was missing.
    int id;
    missingId: {
      id = R.id.group_avatar_image;
      // findView's result is cast before the null check, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      ImageView groupAvatarImage = (ImageView) ViewFinder.findView(rootView, id);
      if (groupAvatarImage == null) {
        break missingId;
      }

      id = R.id.group_name_text;
      TextView groupNameText = (TextView) ViewFinder.findView(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) ViewFinder.findView(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.actor_name_text;
      TextView actorNameText = (TextView) ViewFinder.findView(rootView, id);
      if (actorNameText == null) {
        break missingId;
      }

      id = R.id.member_count_text;
      TextView memberCountText = (TextView) ViewFinder.findView(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = (TextView) ViewFinder.findView(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.activity_status_label;
      TextView activityStatusLabel = (TextView) ViewFinder.findView(rootView, id);
      if (activityStatusLabel == null) {
        break missingId;
      }

      id = R.id.activity_status_text;
      TextView activityStatusText = (TextView) ViewFinder.findView(rootView, id);
      if (activityStatusText == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = (TextView) ViewFinder.findView(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Reached only when all nine child views were found; the LinearLayout cast on the root is
      // checked last.
      return new ItemFansGroupBinding((LinearLayout) rootView, groupAvatarImage, groupNameText, levelText, actorNameText, memberCountText, introText, activityStatusLabel, activityStatusText, applyButton);
    }
    // Example: if intro_text is absent, the five earlier lookups succeed, the sixth breaks out,
    // the later three never run, and the message names intro_text's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

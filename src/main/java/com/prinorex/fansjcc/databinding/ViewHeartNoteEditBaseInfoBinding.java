/*
 * Binds the base-info popup, whose LinearLayout root holds a close button and four rows, each an
 * image beside an SDTextView. Both inflate overloads end in bind, which looks up nine children in
 * the order of the fields. It stops at the first lookup that returns null and throws with that
 * ID's resource name. Only when every lookup succeeds does it build the binding, so each public
 * field is non-null once an instance exists.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the scrapbook base-info popup: close button, theme, fan group, leader and celebrity rows.
 */
public final class ViewHeartNoteEditBaseInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, the type forced by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close button is a plain ImageView; this binding attaches no click handling to it.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Theme, group, leader and celebrity rows are each bound as an image plus a text field, in that
   * order.
   */
  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final SDTextView themeName;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final SDTextView groupName;

  @NonNull
  public final ImageView leaderAvatar;

  @NonNull
  public final SDTextView leaderName;

  @NonNull
  public final ImageView celebrityAvatar;

  @NonNull
  public final SDTextView celebrityName;

  /**
   * Private, so instances come only from bind, which passes no null view.
   */
  private ViewHeartNoteEditBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView themeIcon, @NonNull SDTextView themeName, @NonNull ImageView groupLogo, @NonNull SDTextView groupName, @NonNull ImageView leaderAvatar, @NonNull SDTextView leaderName, @NonNull ImageView celebrityAvatar, @NonNull SDTextView celebrityName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.themeIcon = themeIcon;
    this.themeName = themeName;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
    this.leaderAvatar = leaderAvatar;
    this.leaderName = leaderName;
    this.celebrityAvatar = celebrityAvatar;
    this.celebrityName = celebrityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; a true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_heart_note_edit_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early; the id set just before that lookup is what
    // the code after the block reports.
    missingId: {
      // The close button is checked first, so if it and a later view are both missing only the
      // close button is named.
      id = R.id.base_info_close_button;
      ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.base_info_theme_icon;
      ImageView themeIcon = ViewFinder.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.base_info_theme_name;
      SDTextView themeName = ViewFinder.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.base_info_group_logo;
      ImageView groupLogo = ViewFinder.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.base_info_group_name;
      SDTextView groupName = ViewFinder.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The leader and celebrity rows are checked after the theme and group rows; an error naming
      // one of them means every earlier lookup succeeded.
      id = R.id.base_info_leader_avatar;
      ImageView leaderAvatar = ViewFinder.findChildViewById(rootView, id);
      if (leaderAvatar == null) {
        break missingId;
      }

      id = R.id.base_info_leader_name;
      SDTextView leaderName = ViewFinder.findChildViewById(rootView, id);
      if (leaderName == null) {
        break missingId;
      }

      id = R.id.base_info_celebrity_avatar;
      ImageView celebrityAvatar = ViewFinder.findChildViewById(rootView, id);
      if (celebrityAvatar == null) {
        break missingId;
      }

      id = R.id.base_info_celebrity_name;
      SDTextView celebrityName = ViewFinder.findChildViewById(rootView, id);
      if (celebrityName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException
      // instead of the missing-view error.
      return new ViewHeartNoteEditBaseInfoBinding((LinearLayout) rootView, closeButton, themeIcon, themeName, groupLogo, groupName, leaderAvatar, leaderName, celebrityAvatar, celebrityName);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one fans-group member row: a private ConstraintLayout root and sixteen child views held in
 * public final fields. The inflate overloads inflate item_fans_group_member, attach it to a parent
 * if asked, and call bind. bind looks up every child with ViewFinder.findView and assigns the
 * result straight to the field type with no cast written. It checks each view for null in
 * declaration order and throws on the first missing id; otherwise it constructs the binding with
 * all sixteen views.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.DKPGoldTextView;

/**
 * View binding of layout item_fans_group_member: a fans-team member row: rank, avatar with frame, name, role, level, editor tag, member icon, DKP, medal, setting and appoint buttons.
 */
public final class ItemFansGroupMemberBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDecoration;

  /**
   * Declared as DKPGoldTextView, so the layout must provide that class under tv_nickname.
   */
  @NonNull
  public final DKPGoldTextView tvNickname;

  @NonNull
  public final TextView tvMemberRole;

  /**
   * tvLevel and tvScrapbookEditorTag are SDTextViews from the imported design widget package, not
   * plain TextViews.
   */
  @NonNull
  public final SDTextView tvLevel;

  @NonNull
  public final SDTextView tvScrapbookEditorTag;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final TextView tvMemberDkp;

  /**
   * The member-setting control is an ImageView and the appoint control below is a TextView;
   * neither one is typed as Button.
   */
  @NonNull
  public final ImageView btnMemberSetting;

  @NonNull
  public final TextView btnAppointEditor;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalFrame;

  /**
   * Typed as LinearLayout, the same container type as llMedal.
   */
  @NonNull
  public final LinearLayout ivBadge;

  private ItemFansGroupMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRank, @NonNull ImageView ivAvatar, @NonNull ImageView ivDecoration, @NonNull DKPGoldTextView tvNickname, @NonNull TextView tvMemberRole, @NonNull SDTextView tvLevel, @NonNull SDTextView tvScrapbookEditorTag, @NonNull ImageView ivMemberLevel, @NonNull TextView tvMemberDkp, @NonNull ImageView btnMemberSetting, @NonNull TextView btnAppointEditor, @NonNull LinearLayout llMedal, @NonNull TextView tvMedal, @NonNull ImageView ivMedal, @NonNull ImageView ivMedalFrame, @NonNull LinearLayout ivBadge) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivAvatar = ivAvatar;
    this.ivDecoration = ivDecoration;
    this.tvNickname = tvNickname;
    this.tvMemberRole = tvMemberRole;
    this.tvLevel = tvLevel;
    this.tvScrapbookEditorTag = tvScrapbookEditorTag;
    this.ivMemberLevel = ivMemberLevel;
    this.tvMemberDkp = tvMemberDkp;
    this.btnMemberSetting = btnMemberSetting;
    this.btnAppointEditor = btnAppointEditor;
    this.llMedal = llMedal;
    this.tvMedal = tvMedal;
    this.ivMedal = ivMedal;
    this.ivMedalFrame = ivMedalFrame;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row itself. addView below attaches it only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fans_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupMemberBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup so the code after the labeled block can name the
    // missing one.
    int id;
    missingId: {
      id = R.id.tv_rank;
      // No cast is written because findView's return type is inferred from the variable. The
      // runtime type check happens in the assignment, so a view of another class throws
      // ClassCastException.
      TextView tvRank = ViewFinder.findView(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewFinder.findView(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      DKPGoldTextView tvNickname = ViewFinder.findView(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_member_role;
      TextView tvMemberRole = ViewFinder.findView(rootView, id);
      if (tvMemberRole == null) {
        break missingId;
      }

      id = R.id.tv_level;
      SDTextView tvLevel = ViewFinder.findView(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_scrapbook_editor_tag;
      SDTextView tvScrapbookEditorTag = ViewFinder.findView(rootView, id);
      if (tvScrapbookEditorTag == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewFinder.findView(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_dkp;
      TextView tvMemberDkp = ViewFinder.findView(rootView, id);
      if (tvMemberDkp == null) {
        break missingId;
      }

      id = R.id.btn_member_setting;
      ImageView btnMemberSetting = ViewFinder.findView(rootView, id);
      if (btnMemberSetting == null) {
        break missingId;
      }

      id = R.id.btn_appoint_editor;
      TextView btnAppointEditor = ViewFinder.findView(rootView, id);
      if (btnAppointEditor == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewFinder.findView(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewFinder.findView(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewFinder.findView(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_frame;
      ImageView ivMedalFrame = ViewFinder.findView(rootView, id);
      if (ivMedalFrame == null) {
        break missingId;
      }

      // Final lookup; if only iv_badge is absent, fifteen views were found and the message still
      // reports iv_badge.
      id = R.id.iv_badge;
      LinearLayout ivBadge = ViewFinder.findView(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Several arguments share a type, such as the ImageViews ivAvatar, ivDecoration and
      // ivMemberLevel. Their order must match the constructor's parameters exactly, or views end
      // up in the wrong fields with no compile error.
      return new ItemFansGroupMemberBinding((ConstraintLayout) rootView, tvRank, ivAvatar, ivDecoration, tvNickname, tvMemberRole, tvLevel, tvScrapbookEditorTag, ivMemberLevel, tvMemberDkp, btnMemberSetting, btnAppointEditor, llMedal, tvMedal, ivMedal, ivMedalFrame, ivBadge);
    }
    // getResourceName turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

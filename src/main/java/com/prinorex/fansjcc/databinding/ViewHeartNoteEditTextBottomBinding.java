/*
 * Binds the R.layout.Gf layout, rooted at a LinearLayout, to fourteen required child views: a
 * FrameLayout, four custom font and keyboard views, and several LinearLayout and ImageView
 * children. inflate produces the view tree and passes its root to bind. bind searches the children
 * one by one in a fixed order and returns a binding only if every search found a view. The first
 * missing view stops the search and is reported by resource name in a NullPointerException. The
 * fields are set once and never change.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomFontColorView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomFontStyleView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomFontView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomKeyboardView;

/**
 * 文本编辑页-底部布局
 */
public final class ViewHeartNoteEditTextBottomBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomGroup;

  @NonNull
  public final HeartNoteEditTextBottomFontColorView fontColor;

  @NonNull
  public final HeartNoteEditTextBottomFontView fontGroup;

  @NonNull
  public final HeartNoteEditTextBottomFontStyleView fontStyle;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final HeartNoteEditTextBottomKeyboardView vKeyboard;

  /**
   * Argument order matches bind's lookup order. Swapping two arguments of the same type, such as
   * llColor and llFrame, would still compile but would put views in the wrong fields.
   */
  private ViewHeartNoteEditTextBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomGroup,
      @NonNull HeartNoteEditTextBottomFontColorView fontColor,
      @NonNull HeartNoteEditTextBottomFontView fontGroup,
      @NonNull HeartNoteEditTextBottomFontStyleView fontStyle, @NonNull LinearLayout group,
      @NonNull ImageView iv, @NonNull LinearLayout llColor, @NonNull LinearLayout llFrame,
      @NonNull ImageView ivColor, @NonNull LinearLayout llSort, @NonNull ImageView ivFrame,
      @NonNull LinearLayout llTab, @NonNull ImageView ivSort,
      @NonNull HeartNoteEditTextBottomKeyboardView vKeyboard) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.fontColor = fontColor;
    this.fontGroup = fontGroup;
    this.fontStyle = fontStyle;
    this.group = group;
    this.iv = iv;
    this.llColor = llColor;
    this.llFrame = llFrame;
    this.ivColor = ivColor;
    this.llSort = llSort;
    this.ivFrame = ivFrame;
    this.llTab = llTab;
    this.ivSort = ivSort;
    this.vKeyboard = vKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditTextBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The root is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.Gf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditTextBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All fourteen lookups set id first, so the value left in id at a break is the first missing
    // view. For example, if everything through R.id.ud is found but R.id.vd is not, the message
    // names R.id.vd and the remaining eight ids are never searched.
    missingId: {
      id = R.id.L5;
      FrameLayout bottomGroup = ViewFinder.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.gc;
      HeartNoteEditTextBottomFontColorView fontColor = ViewFinder.findChildViewById(rootView, id);
      if (fontColor == null) {
        break missingId;
      }

      id = R.id.hc;
      HeartNoteEditTextBottomFontView fontGroup = ViewFinder.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      id = R.id.kc;
      HeartNoteEditTextBottomFontStyleView fontStyle = ViewFinder.findChildViewById(rootView, id);
      if (fontStyle == null) {
        break missingId;
      }

      id = R.id.ud;
      LinearLayout group = ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.vd;
      ImageView iv = ViewFinder.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.wd;
      LinearLayout llColor = ViewFinder.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.xd;
      LinearLayout llFrame = ViewFinder.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.yd;
      ImageView ivColor = ViewFinder.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.zd;
      LinearLayout llSort = ViewFinder.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.Ad;
      ImageView ivFrame = ViewFinder.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.Bd;
      LinearLayout llTab = ViewFinder.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.Cd;
      ImageView ivSort = ViewFinder.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // The keyboard view is the last required child, and only after it is found does bind
      // construct the binding.
      id = R.id.Xk;
      HeartNoteEditTextBottomKeyboardView vKeyboard = ViewFinder.findChildViewById(rootView, id);
      if (vKeyboard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException even though all children are present.
      return new ViewHeartNoteEditTextBottomBinding((LinearLayout) rootView, bottomGroup, fontColor,
          fontGroup, fontStyle, group, iv, llColor, llFrame, ivColor, llSort, ivFrame, llTab,
          ivSort, vKeyboard);
    }
    // getResourceName turns the int id into a readable resource name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

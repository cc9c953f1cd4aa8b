/*
 * Binds the viewer title bar: inflate creates it from view_heart_note_watch_titlebar, and bind
 * checks its five children in turn and throws when one cannot be found. Every field is final and
 * set once in the private constructor, so a binding's views never change after bind returns.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the scrapbook viewer's title bar: back, title, edit, share and more.
 */
public final class ViewHeartNoteWatchTitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields keep the iv and tv prefixes of their ids, such as watch_titlebar_iv_back, and the
   * prefixes match the declared types: ImageView for iv and SDTextView for tv.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SDTextView tvTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  private ViewHeartNoteWatchTitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull SDTextView tvTitle, @NonNull ImageView ivEdit, @NonNull ImageView ivShare, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteWatchTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteWatchTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the title bar root rather than the parent; the
    // separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_heart_note_watch_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteWatchTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is back, title, edit, share, more. A missing watch_titlebar_iv_share, for
    // instance, breaks out after three successful lookups and leaves more unchecked.
    missingId: {
      id = R.id.watch_titlebar_iv_back;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.watch_titlebar_tv_title;
      SDTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watch_titlebar_iv_edit;
      ImageView ivEdit = ViewFinder.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.watch_titlebar_iv_share;
      ImageView ivShare = ViewFinder.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.watch_titlebar_iv_more;
      ImageView ivMore = ViewFinder.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on the root, and it comes after all five
      // children have been found, so a root of another class throws ClassCastException here.
      return new ViewHeartNoteWatchTitlebarBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivEdit, ivShare, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.hd item, rooted at a LinearLayout, to eleven child views: four ImageViews, a
 * RecyclerView, two SDTextViews and four TextViews. inflate builds the tree and hands it to bind.
 * bind walks the ids in a fixed order and returns a binding only after every lookup succeeds. The
 * fields are final and set once in the private constructor, so holders of the binding can use them
 * without null checks. An absent view aborts with an exception naming the first missing id.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarFootPrintSelfSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  /**
   * Four ImageView parameters sit next to each other. A mismatch between this order and the call
   * in bind would compile and silently swap icon, sign, arrow or badge.
   */
  private ItemStarFootPrintSelfSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView signImage, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage,
      @NonNull RecyclerView mediaList, @NonNull SDTextView titleText, @NonNull TextView contentText,
      @NonNull SDTextView nameText, @NonNull TextView signText, @NonNull TextView timeText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.signImage = signImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.mediaList = mediaList;
    this.titleText = titleText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.signText = signText;
    this.timeText = timeText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintSelfSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is neither attached nor given layout params from a parent, so
    // the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintSelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hd, parent, false);
    // The view is added after inflation rather than by the inflater, so this branch needs a
    // non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintSelfSignBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared error exit. Each failed lookup breaks to the code after it,
    // with id still set to the id just searched.
    missingId: {
      id = R.id.bh;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.jh;
      ImageView signImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bi;
      ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Lx;
      // The RecyclerView is only found and stored here. This binding sets no layout manager or
      // adapter on it; code that uses the binding must do so.
      RecyclerView mediaList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.TK;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.IM;
      TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.aU;
      TextView signText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.IV;
      TextView actionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast to LinearLayout
      // throws ClassCastException if the layout's root has another type.
      return new ItemStarFootPrintSelfSignBinding((LinearLayout) rootView, iconImage, signImage,
          arrowImage, badgeImage, mediaList, titleText, contentText, nameText, signText, timeText,
          actionText);
    }
    // For example, if aU is missing, the message carries that id's resource name, and XU and IV
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

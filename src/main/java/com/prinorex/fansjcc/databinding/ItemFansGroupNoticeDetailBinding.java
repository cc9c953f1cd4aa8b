/*
 * Gives callers typed, final references to the views of one inflated item layout, so they use
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an existing root straight to bind.
 * bind looks up eight required children in a fixed order and builds the object only once all of
 * them are found. If one is missing, bind throws a NullPointerException naming its resource. The
 * constructor is private, so bind is the only way to get an instance.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFansGroupNoticeDetailBinding implements ViewBinding {
  /**
   * The layout root, cast to SDConstraintLayout in bind and handed out unchanged by getRoot.
   */
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final SDTextView contentView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  /**
   * Declared as a plain View, so bind stores the lookup result for it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Only bind calls this, and only after each child argument has been checked non-null.
   */
  private ItemFansGroupNoticeDetailBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout container, @NonNull TextView titleView,
      @NonNull TextView timeView, @NonNull SDTextView contentView, @NonNull TextView nameView,
      @NonNull TextView countView, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.nameView = nameView;
    this.countView = countView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent-built layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.x9, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupNoticeDetailBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if imageView and container are found but titleView is not, the message names R.id.aN.
    missingId: {
      id = R.id.kh;
      ImageView imageView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gq;
      LinearLayout container = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.aN;
      TextView titleView = (TextView) ViewFinder.findViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.CN;
      TextView timeView = (TextView) ViewFinder.findViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.KQ;
      SDTextView contentView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.XU;
      TextView nameView = (TextView) ViewFinder.findViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.eV;
      TextView countView = (TextView) ViewFinder.findViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.y10;
      View divider = ViewFinder.findViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new ItemFansGroupNoticeDetailBinding((SDConstraintLayout) rootView, imageView,
          container, titleView, timeView, contentView, nameView, countView, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

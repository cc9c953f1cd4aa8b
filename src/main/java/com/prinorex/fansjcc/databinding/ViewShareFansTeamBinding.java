/*
 * Binds a layout whose ConstraintLayout root holds an SDTextView title, a QR image, a card layout
 * with avatar and badge images, a name text view, and a RelativeLayout footer with several text
 * views. Its children mix the platform TextView with SDTextView. inflate builds the tree from
 * R.layout.ag and hands it to bind. bind checks the twelve children in a fixed order, throws with
 * the name of the first missing id, and otherwise constructs the binding with every field set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewShareFansTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final SDConstraintLayout cardLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Declared as the platform TextView rather than SDTextView, as are countText and hintText.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SDTextView descText;

  @NonNull
  public final SDTextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SDTextView actionText;

  @NonNull
  public final TextView hintText;

  /**
   * The argument order must match the call in bind. Several parameters share the ImageView,
   * TextView or SDTextView type, so a swapped pair would compile silently.
   */
  private ViewShareFansTeamBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SDTextView titleText, @NonNull ImageView qrImage,
      @NonNull SDConstraintLayout cardLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView nameText,
      @NonNull RelativeLayout footerLayout, @NonNull SDTextView descText,
      @NonNull SDTextView priceText, @NonNull TextView countText, @NonNull SDTextView actionText,
      @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.qrImage = qrImage;
    this.cardLayout = cardLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.footerLayout = footerLayout;
    this.descText = descText;
    this.priceText = priceText;
    this.countText = countText;
    this.actionText = actionText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, while its child cardLayout is an SDConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ViewShareFansTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareFansTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. If attachToParent is true, the root is added to
    // the parent afterward and a non-null parent is required.
    View root = inflater.inflate(R.layout.ag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareFansTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The title is checked first. If it and the QR image are both absent, only the title's id
      // appears in the error.
      id = R.id.r0;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.R0;
      ImageView qrImage = ViewFinder.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.U3;
      // The card layout is a nested SDConstraintLayout, separate from the root that getRoot
      // returns.
      SDConstraintLayout cardLayout = ViewFinder.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.x5;
      ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Yg;
      ImageView badgeImage = ViewFinder.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Tn;
      TextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.OB;
      RelativeLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.BD;
      SDTextView descText = ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // R.id.WI is also the id that ViewPowerGenerationDkpBinding uses for sixteenthText. Here the
      // view behind it is stored as priceText.
      id = R.id.WI;
      SDTextView priceText = ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.kP;
      TextView countText = ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.lP;
      SDTextView actionText = ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This is the final check. When it passes, all twelve locals are non-null.
      id = R.id.CQ;
      TextView hintText = ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order.
      return new ViewShareFansTeamBinding((ConstraintLayout) rootView, titleText, qrImage,
          cardLayout, avatarImage, badgeImage, nameText, footerLayout, descText, priceText,
          countText, actionText, hintText);
    }
    // id still holds the value set before the failed lookup, and it is resolved to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised right away as an unchecked exception, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

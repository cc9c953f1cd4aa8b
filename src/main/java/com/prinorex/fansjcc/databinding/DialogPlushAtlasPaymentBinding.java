/*
 * Binds the dialog_plush_atlas_payment layout into public final fields: a ConstraintLayout root
 * holding an overlay, a header text, a footer text, two rows and three icons. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the eight required children
 * in a fixed order and either returns a fully populated binding or throws on the first id it
 * cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPlushAtlasPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  /**
   * Looked up from R.id.setting_title, so the field name does not match the id.
   */
  @NonNull
  public final SDTextView headerText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout secondRow;

  /**
   * Bound from R.id.tv_reason, an id that does not follow the setting_ naming of the other
   * children here.
   */
  @NonNull
  public final SDTextView footerText;

  private DialogPlushAtlasPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull SDTextView headerText, @NonNull LinearLayout firstRow, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout secondRow, @NonNull SDTextView footerText) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.headerText = headerText;
    this.firstRow = firstRow;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.secondRow = secondRow;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlushAtlasPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlushAtlasPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params. The view is attached only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_plush_atlas_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlushAtlasPaymentBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that returned null.
    // If setting_row_1 is missing, for example, the message names setting_row_1 and the later
    // icons are never searched.
    missingId: {
      id = R.id.setting_overlay;
      View overlay = ViewFinder.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.setting_title;
      SDTextView headerText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.setting_row_1;
      LinearLayout firstRow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.setting_icon_1;
      ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon_2;
      ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon_3;
      ImageView thirdIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.setting_row_2;
      LinearLayout secondRow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      SDTextView footerText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException if it is given a
      // view tree whose root is another type.
      return new DialogPlushAtlasPaymentBinding((ConstraintLayout) rootView, overlay, headerText,
          firstRow, firstIcon, secondIcon, thirdIcon, secondRow, footerText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_power_assistance_grateful layout: an SDConstraintLayout root with two
 * image-and-text pairs and a tip text. bind resolves the five child ids in order and exposes the
 * root twice, as rootView and as panel. inflate only builds the tree and hands it to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPowerAssistanceGratefulBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final SDTextView text1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final SDTextView text2;

  /**
   * Holds the same object as rootView rather than a separate child, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final SDConstraintLayout panel;

  /**
   * Bound from R.id.tvTip. DialogPrivateChatApplyFansGroupBinding also resolves that id name,
   * inside its own root.
   */
  @NonNull
  public final SDTextView footerText;

  private DialogPowerAssistanceGratefulBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView icon1, @NonNull SDTextView text1, @NonNull ImageView icon2,
      @NonNull SDTextView text2, @NonNull SDConstraintLayout panel,
      @NonNull SDTextView footerText) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.text1 = text1;
    this.icon2 = icon2;
    this.text2 = text2;
    this.panel = panel;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerAssistanceGratefulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerAssistanceGratefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply the root's layout params. addView
    // runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_power_assistance_grateful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerAssistanceGratefulBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.ivAvatar1;
      ImageView icon1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      SDTextView text1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView icon2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      SDTextView text2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root layout is also exposed as the panel.
      SDConstraintLayout panel = (SDConstraintLayout) rootView;

      // By this point the root has already been cast for panel. A root of the wrong type therefore
      // fails with ClassCastException before tvTip is ever checked.
      id = R.id.tvTip;
      SDTextView footerText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DialogPowerAssistanceGratefulBinding((SDConstraintLayout) rootView, icon1, text1,
          icon2, text2, panel, footerText);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

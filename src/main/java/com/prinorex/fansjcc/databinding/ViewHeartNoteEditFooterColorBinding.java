/*
 * Holds the five required child views of the R.layout.Cf layout, rooted at a ConstraintLayout, in
 * final public fields. inflate builds the view tree and passes its root to bind. bind looks the
 * children up in a fixed order and either returns a new binding or throws, naming the first id it
 * could not find. The only state is the fields set once in the private constructor.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditCommonSolidBgView;

public final class ViewHeartNoteEditFooterColorBinding implements ViewBinding {
  /**
   * Kept apart from the children. It is the view handed to bind, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final SDConstraintLayout cl;

  @NonNull
  public final HeartNoteEditCommonSolidBgView colorGroup;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SDTextView saveBtn;

  private ViewHeartNoteEditFooterColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull SDConstraintLayout cl,
      @NonNull HeartNoteEditCommonSolidBgView colorGroup, @NonNull LinearLayout ll,
      @NonNull SDTextView saveBtn) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cl = cl;
    this.colorGroup = colorGroup;
    this.ll = ll;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditFooterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditFooterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only shapes layout
    // params. Attaching happens below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.Cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditFooterColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break leaves id at the missing view. The
    // order here, backImg first and saveBtn last, decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.F0;
      ImageView backImg = ViewFinder.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.e1;
      SDConstraintLayout cl = ViewFinder.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.jF;
      HeartNoteEditCommonSolidBgView colorGroup = ViewFinder.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.CH;
      LinearLayout ll = ViewFinder.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView saveBtn = ViewFinder.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any type other than
      // ConstraintLayout, even when all five children were found.
      return new ViewHeartNoteEditFooterColorBinding((ConstraintLayout) rootView, backImg, cl,
          colorGroup, ll, saveBtn);
    }
    // Converts the numeric id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

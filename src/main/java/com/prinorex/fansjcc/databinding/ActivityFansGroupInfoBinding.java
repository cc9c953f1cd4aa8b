/*
 * Binds the views of layout N to 27 typed child fields plus the root, for a screen built from
 * icons, rows, a progress bar, a list and many text views. inflate produces the root and passes it
 * to bind. bind looks up all 27 children by id, one after another, and stops at the first one
 * missing. A binding exists only after every lookup has returned non-null, and the root must be a
 * ConstraintLayout for the final cast to succeed. Because the constructor takes 28 positional
 * arguments, the field list, the constructor parameters and the arguments in bind must stay in the
 * same order.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.CountDownTextView;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityFansGroupInfoBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Declared with the design library's CountDownTextView type rather than plain TextView, so
   * callers can use that class's methods without casting.
   */
  @NonNull
  public final CountDownTextView countDownText;

  /**
   * Six icon views, each bound under its own id (Ef, tg, Yg, qh, uh, aj in that order). Their
   * numbering follows the lookup order in bind, not anything in the ids.
   */
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final ImageView iconImage6;

  /**
   * Three row containers looked up under Oq, ar and br. They are held as LinearLayout, so layout
   * changes that swap their type would break the lookup's assignment.
   */
  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final LinearLayout rowLayout3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * SDTextView and plain TextView fields are interleaved here and in the constructor. Inserting a
   * field means updating three places in the same position: this list, the constructor, and the
   * argument list in bind.
   */
  @NonNull
  public final SDTextView sdText1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final SDTextView sdText2;

  @NonNull
  public final SDTextView sdText3;

  @NonNull
  public final SDTextView sdText4;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final SDTextView sdValue1;

  @NonNull
  public final SDTextView sdValue2;

  @NonNull
  public final SDTextView sdValue3;

  /**
   * Parameters of the same type sit next to each other (six ImageView, three LinearLayout, several
   * TextView and SDTextView). A misordered argument in bind compiles cleanly but wires a field to
   * the wrong view, so keep this order matched to the call at the end of bind.
   */
  private ActivityFansGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull CountDownTextView countDownText,
      @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3,
      @NonNull ImageView iconImage4, @NonNull ImageView iconImage5, @NonNull ImageView iconImage6,
      @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2,
      @NonNull LinearLayout rowLayout3, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBar,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull SDTextView sdText1,
      @NonNull TextView label3, @NonNull SDTextView sdText2, @NonNull SDTextView sdText3,
      @NonNull SDTextView sdText4, @NonNull TextView valueText1, @NonNull TextView valueText2,
      @NonNull TextView valueText3, @NonNull SDTextView sdValue1, @NonNull SDTextView sdValue2,
      @NonNull SDTextView sdValue3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countDownText = countDownText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.label1 = label1;
    this.label2 = label2;
    this.sdText1 = sdText1;
    this.label3 = label3;
    this.sdText2 = sdText2;
    this.sdText3 = sdText3;
    this.sdText4 = sdText4;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.sdValue1 = sdValue1;
    this.sdValue2 = sdValue2;
    this.sdValue3 = sdValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater can derive layout params from it while returning the
    // layout root. Attaching is done afterwards with addView, because inflating with attachToRoot
    // true would return the parent instead of the root bind expects.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansGroupInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and end at the first null. If Z1 is present but F6 is not, id
      // holds F6 when the break runs, and the message names F6 even if later views are also
      // missing.
      id = R.id.Z1;
      TextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F6;
      CountDownTextView countDownText = ViewFinder.findView(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.Ef;
      ImageView iconImage1 = ViewFinder.findView(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.tg;
      ImageView iconImage2 = ViewFinder.findView(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.Yg;
      ImageView iconImage3 = ViewFinder.findView(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.qh;
      ImageView iconImage4 = ViewFinder.findView(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.uh;
      ImageView iconImage5 = ViewFinder.findView(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.aj;
      ImageView iconImage6 = ViewFinder.findView(rootView, id);
      if (iconImage6 == null) {
        break missingId;
      }

      id = R.id.Oq;
      LinearLayout rowLayout1 = ViewFinder.findView(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.ar;
      LinearLayout rowLayout2 = ViewFinder.findView(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.br;
      LinearLayout rowLayout3 = ViewFinder.findView(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = R.id.uz;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // KC is the list id in this layout; the message-list binding looks up its RecyclerView under
      // FC instead.
      id = R.id.KC;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // XI is shared with the other bindings here for their title bars, so a change to that id
      // affects every one of them.
      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.OL;
      TextView label1 = ViewFinder.findView(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.jN;
      TextView label2 = ViewFinder.findView(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.lP;
      SDTextView sdText1 = ViewFinder.findView(rootView, id);
      if (sdText1 == null) {
        break missingId;
      }

      id = R.id.NP;
      TextView label3 = ViewFinder.findView(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.YP;
      SDTextView sdText2 = ViewFinder.findView(rootView, id);
      if (sdText2 == null) {
        break missingId;
      }

      id = R.id.ZP;
      SDTextView sdText3 = ViewFinder.findView(rootView, id);
      if (sdText3 == null) {
        break missingId;
      }

      id = R.id.aQ;
      SDTextView sdText4 = ViewFinder.findView(rootView, id);
      if (sdText4 == null) {
        break missingId;
      }

      id = R.id.eQ;
      TextView valueText1 = ViewFinder.findView(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.iQ;
      TextView valueText2 = ViewFinder.findView(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.CQ;
      TextView valueText3 = ViewFinder.findView(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.iV;
      SDTextView sdValue1 = ViewFinder.findView(rootView, id);
      if (sdValue1 == null) {
        break missingId;
      }

      id = R.id.jV;
      SDTextView sdValue2 = ViewFinder.findView(rootView, id);
      if (sdValue2 == null) {
        break missingId;
      }

      id = R.id.qV;
      SDTextView sdValue3 = ViewFinder.findView(rootView, id);
      if (sdValue3 == null) {
        break missingId;
      }

      // All 27 lookups have succeeded at this point. The cast of the root throws
      // ClassCastException if bind was handed a view that is not a ConstraintLayout.
      return new ActivityFansGroupInfoBinding((ConstraintLayout) rootView, titleText, countDownText,
          iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, rowLayout1,
          rowLayout2, rowLayout3, progressBar, recyclerView, titleBar, label1, label2, sdText1,
          label3, sdText2, sdText3, sdText4, valueText1, valueText2, valueText3, sdValue1, sdValue2,
          sdValue3);
    }
    // Only reached by a break, with id set to the failing lookup. getResourceName converts it to
    // its package:type/name form, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

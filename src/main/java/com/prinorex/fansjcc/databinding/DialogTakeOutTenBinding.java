/*
 * Binds a second dialog layout whose LinearLayout root holds a GridLayout, a TitleBarView, a plain
 * TextView and three SDTextViews, all located by id in bind. inflate builds the view tree and
 * hands it to bind, which checks six children in order and throws on the first one missing. Three
 * of the public fields are second names for views that already have a field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogTakeOutTenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Same TextView object as textView.
   */
  @NonNull
  public final TextView tvLookAt;

  @NonNull
  public final SDTextView sdTextView1;

  /**
   * Same SDTextView object as sdTextView1.
   */
  @NonNull
  public final SDTextView tvPost;

  @NonNull
  public final SDTextView sdTextView2;

  /**
   * Same SDTextView object as sdTextView2.
   */
  @NonNull
  public final SDTextView tvShare;

  /**
   * The only SDTextView here without a second field name.
   */
  @NonNull
  public final SDTextView sdTextView3;

  /**
   * Private and called only from bind; its seven arguments fill ten fields, three of which repeat
   * an argument.
   */
  private DialogTakeOutTenBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView textView, @NonNull SDTextView sdTextView1,
      @NonNull SDTextView sdTextView2, @NonNull SDTextView sdTextView3) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.titleBar = titleBar;
    this.textView = textView;
    this.tvLookAt = textView;
    this.sdTextView1 = sdTextView1;
    this.tvPost = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.tvShare = sdTextView2;
    this.sdTextView3 = sdTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeOutTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeOutTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the attachToParent flag; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.u4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeOutTenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; the first null breaks out with that id still set, and
    // later lookups are skipped.
    missingId: {
      id = R.id.Vc;
      GridLayout gridLayout = (GridLayout) ViewFinder.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.sQ;
      // The child with id sQ is cast to TextView here, so any TextView subclass found under that
      // id is accepted.
      TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.cS;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.PT;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sdTextView3 == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogTakeOutTenBinding((LinearLayout) rootView, gridLayout, titleBar, textView,
          sdTextView1, sdTextView2, sdTextView3);
    }
    // The failing id becomes its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

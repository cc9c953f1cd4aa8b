/*
 * Binds layout R.layout.Be to typed fields. Both inflate overloads end in bind, which finds twelve
 * children by id under the root and stops at the first one that finds nothing. The private
 * constructor then stores them with the root cast to ConstraintLayout. bind fetches views in an
 * order of its own and then passes them in the constructor's parameter order, so the two sequences
 * differ.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewActorResCalendarBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; its type must match the root element of
   * R.layout.Be.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView calendarList;

  @NonNull
  public final SDLinearLayout calendarLayout;

  @NonNull
  public final SDTextView dateText;

  @NonNull
  public final SDLinearLayout footerLayout;

  @NonNull
  public final SDTextView footerText;

  @NonNull
  public final SDLinearLayout headerLayout;

  /**
   * stateLayout is an SDConstraintLayout under R.id.U3 and statusView a MultiStatusView under
   * R.id.Jt; this class only finds them and sets no status.
   */
  @NonNull
  public final SDConstraintLayout stateLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView titleText;

  /**
   * Parameters follow the field order, not bind's lookup order. With three SDLinearLayout and four
   * SDTextView parameters, a misplaced argument in bind would still compile but put the wrong view
   * in a field.
   */
  private ViewActorResCalendarBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView calendarList, @NonNull SDLinearLayout calendarLayout,
      @NonNull SDTextView dateText,
      @NonNull SDLinearLayout footerLayout, @NonNull SDTextView footerText,
      @NonNull SDLinearLayout headerLayout, @NonNull SDConstraintLayout stateLayout,
      @NonNull MultiStatusView statusView, @NonNull SDTextView subtitleText,
      @NonNull SDTextView titleText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.backgroundImage = backgroundImage;
    this.calendarList = calendarList;
    this.calendarLayout = calendarLayout;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.stateLayout = stateLayout;
    this.statusView = statusView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewActorResCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActorResCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies
    // LayoutParams and addView is done explicitly; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.Be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActorResCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in the order A0, D0, M3, N3, U3, Jt, ev, pB, mB, qB, oB, B00. That order
      // decides which id is reported when several are missing; it does not affect which field
      // receives which view.
      id = R.id.A0;
      ImageView backgroundImage = ViewFinder.findView(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.D0;
      SDLinearLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.M3;
      RecyclerView calendarList = ViewFinder.findView(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.N3;
      SDLinearLayout calendarLayout = ViewFinder.findView(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.U3;
      SDConstraintLayout stateLayout = ViewFinder.findView(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // R.id.ev also names nameText in ViewAboutJccBinding; each lookup starts from the root given
      // to bind, so the two layouts do not interfere.
      id = R.id.ev;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pB;
      SDTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mB;
      SDTextView dateText = ViewFinder.findView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.qB;
      SDLinearLayout footerLayout = ViewFinder.findView(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.oB;
      SDTextView footerText = ViewFinder.findView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.B00;
      LinearLayout bottomLayout = ViewFinder.findView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor; for example, bottomLayout, found last,
      // is passed first after the root.
      return new ViewActorResCalendarBinding((ConstraintLayout) rootView, bottomLayout,
          backgroundImage, calendarList, calendarLayout, dateText, footerLayout, footerText,
          headerLayout, stateLayout, statusView, subtitleText, titleText);
    }
    // Trace: if R.id.pB finds nothing, id still equals R.id.pB here, so the message names it, and
    // mB, qB, oB and B00 are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated layout to typed fields, so callers reach its child views without looking up
 * ids again. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order. It either builds a holder from all of them or throws with the name of the first id
 * it could not find. The holder keeps only final references to views found once, so it stays valid
 * as long as the root it was bound to is in use.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.flow.HeartNoteEditFlowTextView;

/**
 * Holds one final reference per required child, plus the root. Every field is set once in the
 * private constructor and never reassigned, so callers can read them without null checks.
 */
public final class ViewHeartNoteEditBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ViewStub field keeps pointing at the stub itself. Inflating it through the platform ViewStub
   * API replaces the stub in the hierarchy, so the inflated content must be taken from that call's
   * return value, not from this field.
   */
  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final HeartNoteEditFlowTextView flowTextView;

  @NonNull
  public final ViewStub stubSecond;

  @NonNull
  public final ViewStub stubThird;

  @NonNull
  public final SDTextView textOne;

  @NonNull
  public final SDTextView textTwo;

  @NonNull
  public final SDTextView textThree;

  @NonNull
  public final SDTextView textFour;

  @NonNull
  public final SDTextView textFive;

  @NonNull
  public final SDTextView textSix;

  @NonNull
  public final SDTextView textSeven;

  @NonNull
  public final ViewStub stubFourth;

  @NonNull
  public final ViewStub stubFifth;

  @NonNull
  public final ViewStub stubSixth;

  @NonNull
  public final ViewStub stubSeventh;

  @NonNull
  public final ViewStub stubEighth;

  /**
   * Private so that instances come only from bind, which checks every argument before
   * construction.
   */
  private ViewHeartNoteEditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub stubFirst, @NonNull LinearLayout layout,
      @NonNull HeartNoteEditFlowTextView flowTextView, @NonNull ViewStub stubSecond,
      @NonNull ViewStub stubThird, @NonNull SDTextView textOne, @NonNull SDTextView textTwo,
      @NonNull SDTextView textThree, @NonNull SDTextView textFour, @NonNull SDTextView textFive,
      @NonNull SDTextView textSix, @NonNull SDTextView textSeven, @NonNull ViewStub stubFourth,
      @NonNull ViewStub stubFifth, @NonNull ViewStub stubSixth, @NonNull ViewStub stubSeventh,
      @NonNull ViewStub stubEighth) {
    this.rootView = rootView;
    this.stubFirst = stubFirst;
    this.layout = layout;
    this.flowTextView = flowTextView;
    this.stubSecond = stubSecond;
    this.stubThird = stubThird;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.stubFourth = stubFourth;
    this.stubFifth = stubFifth;
    this.stubSixth = stubSixth;
    this.stubSeventh = stubSeventh;
    this.stubEighth = stubEighth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the attach is done by hand below. With true,
    // LayoutInflater would return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.nf, parent, false);
    // When attaching, the parent still supplied layout parameters through the inflate call above,
    // and addView appends the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures. Each null check breaks out while id still
    // holds the id just requested, and only a complete set of views reaches the return inside the
    // block.
    missingId: {
      id = R.id.Q0;
      // A null result is the only failure checked. Lookups run in this order, so if two views are
      // absent, only the earlier one (here the first stub) is reported.
      ViewStub stubFirst = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubFirst == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.C8;
      HeartNoteEditFlowTextView flowTextView =
          (HeartNoteEditFlowTextView) ViewFinder.findChildViewById(rootView, id);
      if (flowTextView == null) {
        break missingId;
      }

      id = R.id.j9;
      ViewStub stubSecond = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubSecond == null) {
        break missingId;
      }

      id = R.id.bc;
      ViewStub stubThird = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubThird == null) {
        break missingId;
      }

      id = R.id.md;
      SDTextView textOne = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.nd;
      SDTextView textTwo = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.od;
      SDTextView textThree = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.pd;
      SDTextView textFour = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.qd;
      SDTextView textFive = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.sd;
      SDTextView textSix = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.td;
      SDTextView textSeven = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.Ke;
      ViewStub stubFourth = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubFourth == null) {
        break missingId;
      }

      id = R.id.nw;
      ViewStub stubFifth = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubFifth == null) {
        break missingId;
      }

      id = R.id.ow;
      ViewStub stubSixth = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubSixth == null) {
        break missingId;
      }

      id = R.id.iF;
      ViewStub stubSeventh = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubSeventh == null) {
        break missingId;
      }

      id = R.id.II;
      ViewStub stubEighth = (ViewStub) ViewFinder.findChildViewById(rootView, id);
      if (stubEighth == null) {
        break missingId;
      }

      // Casting rootView here requires the layout root to be a ConstraintLayout, and this is
      // checked only after all eighteen children have been found.
      return new ViewHeartNoteEditBottomBinding((ConstraintLayout) rootView, stubFirst, layout,
          flowTextView, stubSecond, stubThird, textOne, textTwo, textThree, textFour, textFive,
          textSix, textSeven, stubFourth, stubFifth, stubSixth, stubSeventh, stubEighth);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName turns it into its
    // package:type/entry form for the message and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of R.layout.T0, a layout with a ConstraintLayout root. It holds image views,
 * text views, an EditText, a RecyclerView, LinearLayout, FrameLayout and ConstraintLayout
 * containers, and a PrivateChatWaveformView. inflate produces the view tree and delegates to bind,
 * which resolves each child by id in a fixed sequence and constructs the binding only once all of
 * them are found. The first missing id ends the process with a NullPointerException that names the
 * id's resource. Field names number the views within a kind but do not always match the declared
 * type, so the type on each field is the reliable guide.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.app.privatechat.PrivateChatWaveformView;

public final class ActivityPrivateChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final SDTextView firstSDTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Declared as a plain TextView, while firstSDTextView and secondSDTextView use SDTextView, so
   * SDTextView-specific methods are not reachable through this field.
   */
  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * The only EditText in the binding, found under R.id.s9.
   */
  @NonNull
  public final EditText messageEdittext;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondTextLayout;

  @NonNull
  public final LinearLayout thirdTextLayout;

  /**
   * A FrameLayout, not a LinearLayout like secondTextLayout and thirdTextLayout, so code treating
   * it as a LinearLayout will not compile.
   */
  @NonNull
  public final FrameLayout fourthTextLayout;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout seventhLayout;

  /**
   * A FrameLayout like fourthTextLayout, found under R.id.EA.
   */
  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final ImageView soundImageView;

  /**
   * A ConstraintLayout despite the TextLayout name, found under R.id.GA.
   */
  @NonNull
  public final ConstraintLayout firstTextLayout;

  @NonNull
  public final ImageView seventhImageView;

  /**
   * Found under R.id.MC. The binding only exposes it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final SDTextView secondSDTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Its class comes from a different package than the other custom views. R.id.x20 must map to
   * that class, or bind throws ClassCastException.
   */
  @NonNull
  public final PrivateChatWaveformView waveformView;

  /**
   * Takes every view positionally, in the order bind passes them. Many parameters share the
   * ImageView, TextView or LinearLayout type, so a transposed argument compiles and silently swaps
   * two fields. Adding a view means adding a field, a parameter, an assignment, a lookup and an
   * argument in matching positions.
   */
  private ActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull SDTextView firstSDTextView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull TextView fifthTextView, @NonNull ImageView fourthImageView,
      @NonNull EditText messageEdittext, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondTextLayout, @NonNull LinearLayout thirdTextLayout,
      @NonNull FrameLayout fourthTextLayout, @NonNull ImageView fifthImageView,
      @NonNull ImageView sixthImageView, @NonNull LinearLayout fourthLayout,
      @NonNull LinearLayout fifthLayout, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout seventhLayout, @NonNull FrameLayout fifthFrame,
      @NonNull ImageView soundImageView, @NonNull ConstraintLayout firstTextLayout,
      @NonNull ImageView seventhImageView, @NonNull RecyclerView messageList,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull SDTextView secondSDTextView,
      @NonNull TextView fourthTextView, @NonNull PrivateChatWaveformView waveformView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstSDTextView = firstSDTextView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fifthTextView = fifthTextView;
    this.fourthImageView = fourthImageView;
    this.messageEdittext = messageEdittext;
    this.firstLayout = firstLayout;
    this.secondTextLayout = secondTextLayout;
    this.thirdTextLayout = thirdTextLayout;
    this.fourthTextLayout = fourthTextLayout;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.seventhLayout = seventhLayout;
    this.fifthFrame = fifthFrame;
    this.soundImageView = soundImageView;
    this.firstTextLayout = firstTextLayout;
    this.seventhImageView = seventhImageView;
    this.messageList = messageList;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondSDTextView = secondSDTextView;
    this.fourthTextView = fourthTextView;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is what a caller passes to setContentView or adds
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params and the returned
    // view is the layout root. The explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. Breaking out of this block on a null
    // result leaves id pointing at the view that was not found, which the code after the block
    // reports.
    missingId: {
      // Lookups run in the written order, which differs from the field declaration order. With
      // both R.id.J1 and R.id.x20 absent, the error names R.id.J1, because the search stops at the
      // first null.
      id = R.id.J1;
      // The cast precedes the null check, so a view of the wrong class under this id throws
      // ClassCastException rather than the missing-view exception.
      ImageView firstImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.g2;
      SDTextView firstSDTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstSDTextView == null) {
        break missingId;
      }

      id = R.id.B2;
      ImageView secondImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.D2;
      ImageView thirdImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.M2;
      TextView fifthTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.V2;
      ImageView fourthImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.s9;
      EditText messageEdittext = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.cd;
      LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.gf;
      LinearLayout secondTextLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondTextLayout == null) {
        break missingId;
      }

      id = R.id.hf;
      LinearLayout thirdTextLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextLayout == null) {
        break missingId;
      }

      id = R.id.jf;
      // Cast to FrameLayout, so a LinearLayout under R.id.jf would make this line throw
      // ClassCastException before the null check is reached.
      FrameLayout fourthTextLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextLayout == null) {
        break missingId;
      }

      id = R.id.Yh;
      ImageView fifthImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.si;
      ImageView sixthImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (sixthImageView == null) {
        break missingId;
      }

      id = R.id.ny;
      LinearLayout fourthLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.oy;
      LinearLayout fifthLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.py;
      ConstraintLayout firstConstraintLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.qy;
      LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ry;
      LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.DA;
      LinearLayout seventhLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.EA;
      FrameLayout fifthFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (fifthFrame == null) {
        break missingId;
      }

      id = R.id.FA;
      ImageView soundImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (soundImageView == null) {
        break missingId;
      }

      id = R.id.GA;
      // The cast uses the androidx ConstraintLayout, the same class as the root field, so the
      // layout must use that class under R.id.GA.
      ConstraintLayout firstTextLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstTextLayout == null) {
        break missingId;
      }

      id = R.id.HA;
      ImageView seventhImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (seventhImageView == null) {
        break missingId;
      }

      id = R.id.MC;
      RecyclerView messageList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.EP;
      TextView firstTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.MP;
      TextView secondTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.mQ;
      TextView thirdTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.UR;
      SDTextView secondSDTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondSDTextView == null) {
        break missingId;
      }

      id = R.id.WS;
      TextView fourthTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor below requires every earlier lookup to have
      // returned non-null.
      id = R.id.x20;
      PrivateChatWaveformView waveformView =
          (PrivateChatWaveformView) ViewFinder.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found, so a root
      // of another type fails at this point with ClassCastException.
      return new ActivityPrivateChatBinding((ConstraintLayout) rootView, firstImageView,
          firstSDTextView, secondImageView, thirdImageView, fifthTextView, fourthImageView,
          messageEdittext, firstLayout, secondTextLayout, thirdTextLayout, fourthTextLayout,
          fifthImageView, sixthImageView, fourthLayout, fifthLayout, firstConstraintLayout,
          secondLayout, thirdLayout, seventhLayout, fifthFrame, soundImageView, firstTextLayout,
          seventhImageView, messageList, firstTextView, secondTextView, thirdTextView,
          secondSDTextView, fourthTextView, waveformView);
    }
    // getResourceName maps id to its package:type/name string, so the message identifies the
    // missing view by resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

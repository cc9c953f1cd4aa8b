/*
 * Holds the views of the item_starlight_box layout under an SDLinearLayout root: two Barriers, a
 * FrameLayout, two ImageViews, two LinearLayouts and six SDTextViews. inflate builds the tree and
 * forwards it to bind. bind checks each child in turn, from box_barrier_top to box_text_six, and
 * stops at the first one not found. The constructor is private, so a binding can only come out of
 * bind, and each of its final fields then refers to a view that was found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_starlight_box.xml}. */
public final class ItemStarlightBoxBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  /**
   * Barriers are looked up and kept like any other view, and a missing barrier id fails bind just
   * as a missing text would.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final SDTextView textFive;

  @NonNull
  public final SDTextView textFour;

  @NonNull
  public final SDTextView textOne;

  @NonNull
  public final SDTextView textSix;

  @NonNull
  public final SDTextView textThree;

  @NonNull
  public final SDTextView textTwo;

  /**
   * Arguments are in alphabetical order by name (barrierBottom before barrierTop, textFive before
   * textOne), which differs from the lookup order in bind. The call at the end of bind must keep
   * to this order, because many parameters share a type and a swap would still compile.
   */
  private ItemStarlightBoxBinding(@NonNull SDLinearLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull SDTextView textFive,
      @NonNull SDTextView textFour, @NonNull SDTextView textOne, @NonNull SDTextView textSix,
      @NonNull SDTextView textThree, @NonNull SDTextView textTwo) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.frameContainer = frameContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlightBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the root's own layout_
    // attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlightBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the call returns the inflated root; when asked
    // for, attaching happens in the next step with addView.
    final View root = inflater.inflate(R.layout.item_starlight_box, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlightBoxBinding bind(@NonNull View rootView) {
    // Each lookup reuses id so the failure branch can name the exact id that was being looked up.
    int id = R.id.box_barrier_top;
    Barrier barrierTop = (Barrier) ViewFinder.findChildView(rootView, id);
    if (barrierTop == null) {
      // Resources.getResourceName gives the id's full name in package:type/entry form, so the
      // message ends in something like id/box_barrier_top.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_barrier_bottom;
    Barrier barrierBottom = (Barrier) ViewFinder.findChildView(rootView, id);
    if (barrierBottom == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_frame;
    FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
    if (frameContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_image_first;
    ImageView imageFirst = (ImageView) ViewFinder.findChildView(rootView, id);
    if (imageFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_image_second;
    ImageView imageSecond = (ImageView) ViewFinder.findChildView(rootView, id);
    if (imageSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_layout_first;
    LinearLayout layoutFirst = (LinearLayout) ViewFinder.findChildView(rootView, id);
    if (layoutFirst == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_layout_second;
    LinearLayout layoutSecond = (LinearLayout) ViewFinder.findChildView(rootView, id);
    if (layoutSecond == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The six texts are checked from one to six, so a layout missing textThree fails there even if
    // four to six are missing too.
    id = R.id.box_text_one;
    SDTextView textOne = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textOne == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_text_two;
    SDTextView textTwo = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textTwo == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_text_three;
    SDTextView textThree = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textThree == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_text_four;
    SDTextView textFour = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textFour == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_text_five;
    SDTextView textFive = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textFive == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.box_text_six;
    SDTextView textSix = (SDTextView) ViewFinder.findChildView(rootView, id);
    if (textSix == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to SDLinearLayout only after every child is found, so a wrong root type
    // shows up as a ClassCastException only once the child checks pass.
    return new ItemStarlightBoxBinding((SDLinearLayout) rootView, barrierBottom, barrierTop,
        frameContainer, imageFirst, imageSecond, layoutFirst, layoutSecond, textFive, textFour,
        textOne, textSix, textThree, textTwo);
  }
}

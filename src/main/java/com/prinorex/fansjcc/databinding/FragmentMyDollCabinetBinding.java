/*
 * Gathers twenty views of one inflated layout into typed final fields under a FrameLayout root.
 * inflate builds the tree and hands its root to bind, which looks each view up in a fixed order,
 * assigning its id to a shared local before each lookup. The first lookup that returns null breaks
 * out of the labelled block and the shared id becomes the resource name in the thrown exception.
 * Only when all lookups succeed does bind call the private constructor, so every field of an
 * instance is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.diydoll.outfit.DiyDollOutfitPanel;

/**
 * Immutable after construction: every field is final and public, so callers read views directly
 * but cannot reassign them.
 */
public final class FragmentMyDollCabinetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SDTextView firstStyledText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final SDLinearLayout firstStyledLayout;

  @NonNull
  public final SDLinearLayout secondStyledLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final DiyDollOutfitPanel outfitPanel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SDTextView secondStyledText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final SDTextView thirdStyledText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed as View, so no widget-specific members are reachable through this field without a cast.
   */
  @NonNull
  public final View plainView;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Many parameters share a type (four ImageView, four TextView, three SDTextView, two each of
   * SDLinearLayout, LinearLayout and ConstraintLayout), so swapping two arguments still compiles;
   * the call in bind must keep this exact order.
   */
  private FragmentMyDollCabinetBinding(@NonNull FrameLayout rootView, @NonNull SDTextView firstStyledText,
      @NonNull ImageView firstImage, @NonNull SDLinearLayout firstStyledLayout, @NonNull SDLinearLayout secondStyledLayout,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull LinearLayout firstLinearLayout,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout firstConstraintLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull DiyDollOutfitPanel outfitPanel, @NonNull TextView firstText,
      @NonNull SDTextView secondStyledText, @NonNull TextView secondText, @NonNull SDTextView thirdStyledText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull View plainView, @NonNull ImageView fourthImage) {
    // Pure assignment in parameter order; the constructor performs no checks, relying on bind to
    // have rejected nulls.
    this.rootView = rootView;
    this.firstStyledText = firstStyledText;
    this.firstImage = firstImage;
    this.firstStyledLayout = firstStyledLayout;
    this.secondStyledLayout = secondStyledLayout;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLinearLayout = firstLinearLayout;
    this.scrollView = scrollView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.outfitPanel = outfitPanel;
    this.firstText = firstText;
    this.secondStyledText = secondStyledText;
    this.secondText = secondText;
    this.thirdStyledText = thirdStyledText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.plainView = plainView;
    this.fourthImage = fourthImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout by the covariant override, so callers get layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyDollCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is left detached;
    // bind then runs as usual.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDollCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the inflated root, which bind casts to
    // FrameLayout; parent only lends layout params here and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.U5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDollCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure; if E1 and b2 resolve but l2
      // does not, id is R.id.l2 at the break and only that name is reported, even if later views
      // are also missing.
      id = R.id.E1;
      SDTextView firstStyledText = ViewFinder.find(rootView, id);
      if (firstStyledText == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView firstImage = ViewFinder.find(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.l2;
      SDLinearLayout firstStyledLayout = ViewFinder.find(rootView, id);
      if (firstStyledLayout == null) {
        break missingId;
      }

      id = R.id.p2;
      SDLinearLayout secondStyledLayout = ViewFinder.find(rootView, id);
      if (secondStyledLayout == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView secondImage = ViewFinder.find(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Dg;
      ImageView thirdImage = ViewFinder.find(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout firstLinearLayout = ViewFinder.find(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.vl;
      NestedScrollView scrollView = ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Al;
      ConstraintLayout firstConstraintLayout = ViewFinder.find(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.Gl;
      LinearLayout secondLinearLayout = ViewFinder.find(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.ro;
      ConstraintLayout secondConstraintLayout = ViewFinder.find(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.iw;
      // Held as its own panel type; bind only requires it to be present and does not configure it.
      DiyDollOutfitPanel outfitPanel = ViewFinder.find(rootView, id);
      if (outfitPanel == null) {
        break missingId;
      }

      // Text views follow the layout and container lookups; since each check breaks independently,
      // reordering these blocks changes which id is reported when several are missing, not the
      // result when all exist.
      id = R.id.qN;
      TextView firstText = ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.LN;
      SDTextView secondStyledText = ViewFinder.find(rootView, id);
      if (secondStyledText == null) {
        break missingId;
      }

      id = R.id.bO;
      TextView secondText = ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cP;
      SDTextView thirdStyledText = ViewFinder.find(rootView, id);
      if (thirdStyledText == null) {
        break missingId;
      }

      id = R.id.dP;
      TextView thirdText = ViewFinder.find(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.nP;
      TextView fourthText = ViewFinder.find(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.L10;
      View plainView = ViewFinder.find(rootView, id);
      if (plainView == null) {
        break missingId;
      }

      id = R.id.g20;
      ImageView fourthImage = ViewFinder.find(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentMyDollCabinetBinding((FrameLayout) rootView, firstStyledText, firstImage,
          firstStyledLayout, secondStyledLayout, secondImage, thirdImage, firstLinearLayout,
          scrollView, firstConstraintLayout, secondLinearLayout, secondConstraintLayout, outfitPanel,
          firstText, secondStyledText, secondText, thirdStyledText, thirdText, fourthText, plainView,
          fourthImage);
    }
    // id is whatever was assigned just before the failing lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

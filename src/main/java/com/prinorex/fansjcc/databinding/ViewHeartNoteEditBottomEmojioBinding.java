/*
 * Binds a ConstraintLayout-rooted layout to typed fields for five required children: an ImageView,
 * an SDConstraintLayout, a FrameLayout, a LinearLayout and a RecyclerView. The inflate overloads
 * create the hierarchy and pass its root to bind. bind finds each child in a fixed order and
 * either builds the holder or throws with the first missing id. The ids F0, e1, L5 and CH are the
 * same constants the Paint binding looks up, and DH is also used by the FlowText binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Every field is final and non-null once constructed, because bind refuses to build an instance
 * while any lookup has returned null.
 */
public final class ViewHeartNoteEditBottomEmojioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHeartNoteEditBottomEmojioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SDConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmojioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmojioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always this layout's root, which is
    // then attached manually if requested.
    View root = inflater.inflate(R.layout.qf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmojioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With five lookups in sequence, id ends up holding the first one that failed. If the image
    // and the SDConstraintLayout are found but the frame is not, the message names R.id.L5 and the
    // two later views are never looked up.
    missingId: {
      id = R.id.F0;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.e1;
      SDConstraintLayout constraintLayout =
          (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.L5;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.CH;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.DH;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. An SDConstraintLayout
      // child does not satisfy it, because only rootView itself is cast here.
      return new ViewHeartNoteEditBottomEmojioBinding((ConstraintLayout) rootView, imageView,
          constraintLayout, frameLayout, linearLayout, recyclerView);
    }
    // Reached only by breaking out of the block above, so id always holds a real lookup's id when
    // it is resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

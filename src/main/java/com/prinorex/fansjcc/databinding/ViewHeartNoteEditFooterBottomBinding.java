/*
 * Binds the seven required child views of the R.layout.Bf layout, under a ConstraintLayout root,
 * to final public fields so callers can reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind searches for each child by its
 * R.id value, stops at the first child not found and throws with that id's resource name. If every
 * child is found, bind builds the binding through the private constructor. The fields are set once
 * there, and getRoot returns the same view that bind received.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom.HeartNoteEditFooterColorView;

public final class ViewHeartNoteEditFooterBottomBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final SDTextView fontGroup;

  @NonNull
  public final SDTextView layerGroup;

  @NonNull
  public final SDTextView alignGroup;

  @NonNull
  public final SDTextView tabGroup;

  @NonNull
  public final HeartNoteEditFooterColorView bottomFontColor;

  @NonNull
  public final HeartNoteEditFooterColorView bottomFrameColor;

  private ViewHeartNoteEditFooterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomGroup, @NonNull SDTextView fontGroup,
      @NonNull SDTextView layerGroup, @NonNull SDTextView alignGroup, @NonNull SDTextView tabGroup,
      @NonNull HeartNoteEditFooterColorView bottomFontColor,
      @NonNull HeartNoteEditFooterColorView bottomFrameColor) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.fontGroup = fontGroup;
    this.layerGroup = layerGroup;
    this.alignGroup = alignGroup;
    this.tabGroup = tabGroup;
    this.bottomFontColor = bottomFontColor;
    this.bottomFrameColor = bottomFrameColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditFooterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditFooterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Attaching
    // happens through the explicit addView below, and if attachToParent is true with a null
    // parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.Bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditFooterBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its search, so at a break id holds the first missing view. For
    // example, if R.id.p1 is found but R.id.q1 is not, the error names R.id.q1 and the later five
    // ids are never searched.
    missingId: {
      id = R.id.p1;
      LinearLayout bottomGroup = ViewFinder.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.q1;
      SDTextView fontGroup = ViewFinder.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      id = R.id.n4;
      SDTextView layerGroup = ViewFinder.findChildViewById(rootView, id);
      if (layerGroup == null) {
        break missingId;
      }

      id = R.id.o4;
      SDTextView alignGroup = ViewFinder.findChildViewById(rootView, id);
      if (alignGroup == null) {
        break missingId;
      }

      id = R.id.p4;
      SDTextView tabGroup = ViewFinder.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.jl;
      HeartNoteEditFooterColorView bottomFontColor = ViewFinder.findChildViewById(rootView, id);
      if (bottomFontColor == null) {
        break missingId;
      }

      id = R.id.mv;
      HeartNoteEditFooterColorView bottomFrameColor = ViewFinder.findChildViewById(rootView, id);
      if (bottomFrameColor == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The cast requires the layout
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ViewHeartNoteEditFooterBottomBinding((ConstraintLayout) rootView, bottomGroup,
          fontGroup, layerGroup, alignGroup, tabGroup, bottomFontColor, bottomFrameColor);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

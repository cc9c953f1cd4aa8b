/*
 * Inflates the assistance dialog and binds its title, close icon, input field, option row, hint,
 * list, empty-state text and count text into one holder whose fields are final. inflate creates
 * the tree and optionally adds it to a parent, then calls bind. bind looks up each required child
 * in a fixed order and throws for the first ID that is not found. Otherwise it passes the views to
 * the private constructor, whose parameter order differs from the field declaration order.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * rootLayout and contentLayout are both the inflated root cast to ConstraintLayout, so they refer
 * to the same view.
 */
public final class DialogPgAssistanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SDTextView countText;

  @NonNull
  public final SDTextView emptyText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final SDTextView labelText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SDTextView hintText;

  @NonNull
  public final SDLinearLayout optionLayout;

  @NonNull
  public final SDTextView titleText;

  /**
   * The parameters follow layout order (root, title, close, label, input, options, hint, content,
   * list, empty, count), not the order of the field declarations above. The call in bind must
   * follow this order, and several SDTextView parameters could be swapped without a compile error.
   */
  private DialogPgAssistanceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SDTextView titleText, @NonNull ImageView closeImage,
      @NonNull SDTextView labelText, @NonNull EditText inputEdit,
      @NonNull SDLinearLayout optionLayout, @NonNull SDTextView hintText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull SDTextView emptyText, @NonNull SDTextView countText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.emptyText = emptyText;
    this.inputEdit = inputEdit;
    this.labelText = labelText;
    this.listView = listView;
    this.hintText = hintText;
    this.optionLayout = optionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPgAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPgAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is always the dialog view itself;
    // the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_pg_assistance, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPgAssistanceBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that a break can report which view is missing.
    int id;
    missingId: {
      id = R.id.titleText;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      SDTextView labelText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // inputEdit must be an EditText; a view of another type with this ID throws
      // ClassCastException, not the missing-view error.
      id = R.id.inputEdit;
      EditText inputEdit = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      SDLinearLayout optionLayout = (SDLinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      SDTextView hintText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root; a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The list field is listView, but its layout ID is recyclerView.
      id = R.id.recyclerView;
      RecyclerView listView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      SDTextView emptyText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // countText is bound from R.id.confirmText, so the view with that ID fills the count field.
      id = R.id.confirmText;
      SDTextView countText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new DialogPgAssistanceBinding((ConstraintLayout) rootView, titleText, closeImage,
          labelText, inputEdit, optionLayout, hintText, contentLayout, listView, emptyText,
          countText);
    }
    // Builds the message from the entry name of the ID that failed, in the package:type/entry form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

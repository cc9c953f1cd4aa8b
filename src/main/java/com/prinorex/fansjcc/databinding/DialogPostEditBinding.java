/*
 * Binds the dialog_post_edit layout: a FrameLayout root with a LinearLayout container, seven
 * numbered labels, six dividers, and entries for edit, delete, block, essence, move, cancel and
 * blacklist with their separator lines. The inflate overloads create the view tree and hand it to
 * bind. bind resolves all twenty-five children by id in declaration order and passes them, with
 * the root, to the private constructor. Every field is required, so removing or renaming any of
 * these ids in the layout makes bind throw at runtime instead of returning a binding with a null
 * field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPostEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by R.id.container. DialogPostSecondChooosetBlockBinding uses the same id name, and
   * each class resolves it inside its own root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView label2;

  @NonNull
  public final View divider3;

  /**
   * In the field order, label3, label4 and label5 follow each other with no divider between them,
   * unlike labels 1 to 3 and 6 to 7. Code that pairs labels with dividers must not assume there is
   * one divider per label.
   */
  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView label6;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView label7;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView tvEdit;

  /**
   * lineEdit, lineBlock and lineMove are typed as plain View, so only View methods such as
   * setVisibility can be called on them without a cast.
   */
  @NonNull
  public final View lineEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final View lineBlock;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final View lineMove;

  /**
   * cancelArea is a plain View, separate from the tvCancel text below it, and each has its own id.
   */
  @NonNull
  public final View cancelArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvBlacklist;

  /**
   * Arguments must arrive in the exact order bind passes them. Many share a type, so swapping two
   * TextView or two View arguments would still compile and would bind the wrong view.
   */
  private DialogPostEditBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider1, @NonNull TextView label1, @NonNull View divider2,
      @NonNull TextView label2, @NonNull View divider3, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull View divider4,
      @NonNull TextView label6, @NonNull View divider5, @NonNull TextView label7,
      @NonNull View divider6,
      @NonNull TextView tvEdit,
      @NonNull View lineEdit,
      @NonNull TextView tvDelete,
      @NonNull TextView tvBlock,
      @NonNull View lineBlock,
      @NonNull TextView tvEssence,
      @NonNull TextView tvMove,
      @NonNull View lineMove,
      @NonNull View cancelArea,
      @NonNull TextView tvCancel,
      @NonNull TextView tvBlacklist) {
    this.rootView = rootView;
    this.container = container;
    this.divider1 = divider1;
    this.label1 = label1;
    this.divider2 = divider2;
    this.label2 = label2;
    this.divider3 = divider3;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.divider4 = divider4;
    this.label6 = label6;
    this.divider5 = divider5;
    this.label7 = label7;
    this.divider6 = divider6;
    this.tvEdit = tvEdit;
    this.lineEdit = lineEdit;
    this.tvDelete = tvDelete;
    this.tvBlock = tvBlock;
    this.lineBlock = lineBlock;
    this.tvEssence = tvEssence;
    this.tvMove = tvMove;
    this.lineMove = lineMove;
    this.cancelArea = cancelArea;
    this.tvCancel = tvCancel;
    this.tvBlacklist = tvBlacklist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params from the parent.
    // Attaching is done separately, only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostEditBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    // Lookups run in field order, and id always holds the one just tried, so a break leaves the
    // first missing id in it. If tv_move were absent, the error would name tv_move even if
    // line_move and later ids were also missing.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Divider lookups return a plain View with no cast, so any view type at these ids is
      // accepted. The label lookups cast to TextView and throw ClassCastException on any other
      // type.
      id = R.id.divider1;
      View divider1 = ViewFinder.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewFinder.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewFinder.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewFinder.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewFinder.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewFinder.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.line_edit;
      View lineEdit = ViewFinder.findChildViewById(rootView, id);
      if (lineEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.line_block;
      View lineBlock = ViewFinder.findChildViewById(rootView, id);
      if (lineBlock == null) {
        break missingId;
      }

      id = R.id.tv_essence;
      TextView tvEssence = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEssence == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.line_move;
      View lineMove = ViewFinder.findChildViewById(rootView, id);
      if (lineMove == null) {
        break missingId;
      }

      id = R.id.cancel_area;
      View cancelArea = ViewFinder.findChildViewById(rootView, id);
      if (cancelArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      // This line is reached only when all twenty-five lookups returned non-null. The FrameLayout
      // cast throws ClassCastException if bind is given a root of another type.
      return new DialogPostEditBinding((FrameLayout) rootView, container, divider1, label1,
          divider2, label2, divider3, label3, label4, label5, divider4, label6, divider5, label7,
          divider6, tvEdit, lineEdit, tvDelete, tvBlock, lineBlock, tvEssence, tvMove, lineMove, cancelArea, tvCancel, tvBlacklist);
    }
    // Converts the numeric id to its resource name, so the NullPointerException message identifies
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

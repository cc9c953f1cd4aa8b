/*
 * Binds the dialog_post_second_choooset_block layout: a FrameLayout root with a LinearLayout
 * container, four option texts and three dividers. inflate creates the tree and delegates to bind.
 * bind resolves the eight children by id and builds the instance, or throws and names the first id
 * it does not find.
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

public final class DialogPostSecondChooosetBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider1;

  /**
   * option1 to option3 are looked up by R.id.label1 to R.id.label3, while option4 uses
   * R.id.option4, so the field names do not all match their ids.
   */
  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  /**
   * divider2 and divider3 come from R.id.divider7 and R.id.divider8. Renaming a field does not
   * change which id bind looks up.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  private DialogPostSecondChooosetBlockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider1, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4,
      @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.container = container;
    this.divider1 = divider1;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostSecondChooosetBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostSecondChooosetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params during inflation. The root is attached only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_post_second_choooset_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostSecondChooosetBlockBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    // Each lookup sets id first, so when one returns null the break leaves that id for the
    // message. If label2 is missing, for example, the error names label2 and label3 and later ids
    // are not searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewFinder.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView option1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView option2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView option3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider2 = ViewFinder.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider3 = ViewFinder.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new DialogPostSecondChooosetBlockBinding((FrameLayout) rootView, container, divider1,
          option1, option2, option3, option4, divider2, divider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated layout: a FrameLayout root that contains a
 * GridLayout, a LinearLayout, a plain View and fourteen TextViews. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each child by resource id and builds the instance through the
 * private constructor. Every field is final and set once, so a binding always reflects the view
 * tree it was built from. If any required child is absent, no binding is created and a
 * NullPointerException naming the missing id is thrown instead.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; the public
 * fields are the view handles themselves, with no getters or setters.
 */
public final class DialogClubMuteReasonBinding implements ViewBinding {
  /**
   * bind casts its rootView argument to FrameLayout only after every child lookup succeeds, so a
   * root of another class fails at that point with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View view;

  /**
   * textView1 through textView14 are numbered in the order in which bind looks up their ids, ZM
   * first and eV last.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor itself does no checking and only stores the references.
   */
  private DialogClubMuteReasonBinding(@NonNull FrameLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14) {
    this.root = rootView;
    this.gridLayout = gridLayout;
    this.linearLayout = linearLayout;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * Returns the same FrameLayout stored in root on every call; the ViewBinding contract declares
   * View, and this override narrows the return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root sits in no container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogClubMuteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate so that the returned view is the layout root,
   * which bind needs, rather than the parent. A given parent still supplies layout params, and
   * attachment is done by hand afterwards.
   */
  @NonNull
  public static DialogClubMuteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; the cast of that root and the construction happen
   * only after all seventeen children have been found.
   */
  @NonNull
  public static DialogClubMuteReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id whose lookup returned null. For example, if Wc and if__2 are found but
    // jw is not, id equals R.id.jw when control leaves the block.
    missingId: {
      id = R.id.Wc;
      // Each cast relies on the layout declaring the id on a view of that class; a view of a
      // different class under the right id throws ClassCastException here instead of taking the
      // missing-view path, while a null result passes the cast and is caught below.
      GridLayout gridLayout = (GridLayout) ViewFinder.findChildView(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.if__2;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // This child is kept as a plain View, so no cast is applied and any view class under this id
      // is accepted.
      View view = ViewFinder.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.ZM;
      TextView textView1 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.DS;
      TextView textView2 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ES;
      TextView textView3 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.FS;
      TextView textView4 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.GS;
      TextView textView5 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.HS;
      TextView textView6 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.IS;
      TextView textView7 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.JS;
      TextView textView8 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.KS;
      TextView textView9 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.LS;
      TextView textView10 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.MS;
      TextView textView11 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.NS;
      TextView textView12 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.OS;
      TextView textView13 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.eV;
      TextView textView14 = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold real views.
      return new DialogClubMuteReasonBinding((FrameLayout) rootView, gridLayout, linearLayout, view,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, textView12, textView13, textView14);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name for the message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

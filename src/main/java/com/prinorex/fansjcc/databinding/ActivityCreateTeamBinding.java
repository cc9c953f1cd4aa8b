/*
 * Holds the activity_create_team layout: a LinearLayout root with text views, two edit texts,
 * frame and linear containers, three images, a nested scroll view and a title bar. inflate
 * inflates without attaching, adds the view to parent only when attachToParent is true, and passes
 * it to bind. bind looks up eighteen children by id in a fixed order. It stops at the first absent
 * one and throws with its resource name, and otherwise passes them all to the constructor in that
 * order.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SDTextView sdTextView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * A child container found by teamLinearLayout1, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Each argument goes to the field of the same name; unlike the rank binding, there are no alias
   * fields.
   */
  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull SDTextView sdTextView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull NestedScrollView scrollView,
      @NonNull ImageView imageView3, @NonNull TitleBarView titleBar, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.sdTextView = sdTextView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.scrollView = scrollView;
    this.imageView3 = imageView3;
    this.titleBar = titleBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent: nothing is attached, and the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from parent's
    // layout params while leaving the attach to the check below.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null ends the block. For example, if
      // teamEditText2 is missing, id holds teamEditText2 when the break happens, and the thirteen
      // lookups after it never run.
      id = R.id.teamTextView1;
      TextView textView1 = ViewFinder.find(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.teamTextView2;
      TextView textView2 = ViewFinder.find(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.teamSdTextView;
      SDTextView sdTextView = ViewFinder.find(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      // Both edit texts are required, so the binding cannot exist without either input field.
      id = R.id.teamEditText1;
      EditText editText1 = ViewFinder.find(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.teamEditText2;
      EditText editText2 = ViewFinder.find(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // The two frame layouts are looked up between the edit texts and the images, matching the
      // constructor's parameter order.
      id = R.id.teamFrameLayout1;
      FrameLayout frameLayout1 = ViewFinder.find(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.teamFrameLayout2;
      FrameLayout frameLayout2 = ViewFinder.find(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.teamImageView1;
      ImageView imageView1 = ViewFinder.find(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.teamImageView2;
      ImageView imageView2 = ViewFinder.find(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // These look up nested containers by id; the root itself is never looked up and is only cast
      // below.
      id = R.id.teamLinearLayout1;
      LinearLayout linearLayout1 = ViewFinder.find(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.teamLinearLayout2;
      LinearLayout linearLayout2 = ViewFinder.find(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.teamScrollView;
      NestedScrollView scrollView = ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teamImageView3;
      ImageView imageView3 = ViewFinder.find(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // titleBar uses the unprefixed id that other bindings in this package also look up.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.teamTextView3;
      TextView textView3 = ViewFinder.find(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.teamTextView4;
      TextView textView4 = ViewFinder.find(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.teamTextView5;
      TextView textView5 = ViewFinder.find(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This is the last lookup, and only after it succeeds is the constructor reached.
      id = R.id.teamTextView6;
      TextView textView6 = ViewFinder.find(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // eighteen children were found.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, textView1, textView2,
          sdTextView, editText1, editText2, frameLayout1, frameLayout2, imageView1, imageView2,
          linearLayout1, linearLayout2, scrollView, imageView3, titleBar, textView3, textView4,
          textView5, textView6);
    }
    // id still holds the failing lookup's id, and getResourceName gives its package:type/entry
    // name; an id with no resource would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

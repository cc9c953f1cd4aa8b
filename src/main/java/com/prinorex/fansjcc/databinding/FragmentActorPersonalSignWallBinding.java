/*
 * Builds a typed holder for the views of layout R.layout.d5. inflate creates the view tree and
 * hands its root to bind, which checks that five required children exist under that root and then
 * stores them, with the root, in final fields. bind casts the root to LinearLayout and throws
 * before any holder exists if a child lookup returns null. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentActorPersonalSignWallBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it with that narrower
   * type, so callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final SDTextView textView4;

  private FragmentActorPersonalSignWallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SDTextView textView1,
      @NonNull SDTextView textView2, @NonNull SDTextView textView3, @NonNull SDTextView textView4) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorPersonalSignWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes get no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorPersonalSignWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout parameters from the
    // parent without adding the view; attaching happens separately below, at most once. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.d5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorPersonalSignWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, so on a break the variable holds exactly the id that
    // came back null; the five views are checked in this fixed order and the first missing one
    // ends the search.
    missingId: {
      id = R.id.L5;
      FrameLayout frameLayout = ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hl;
      SDTextView textView1 = ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Fy;
      SDTextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Oy;
      SDTextView textView3 = ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.Sy;
      SDTextView textView4 = ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new FragmentActorPersonalSignWallBinding((LinearLayout) rootView, frameLayout,
          textView1, textView2, textView3, textView4);
    }
    // Turns the failing numeric id into its resource name for the message, e.g. a layout lacking
    // the R.id.Fy child fails here after L5 and hl were found, and the message names Fy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

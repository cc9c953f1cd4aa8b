/*
 * Exposes the FrameLayout root of a screen layout together with an image view, a RecyclerView and
 * a StatusBarSpace found inside it. Both inflate overloads lead into bind, which looks up the
 * three children in a fixed order and throws on the first one that is missing. A built binding
 * therefore always holds all four views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityDiyDollSelectGuardActorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final StatusBarSpace statusBarSpace;

  private ActivityDiyDollSelectGuardActorBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull StatusBarSpace statusBarSpace) {
    this.rootFrame = rootFrame;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.statusBarSpace = statusBarSpace;
  }

  @Override
  @NonNull 
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityDiyDollSelectGuardActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyDollSelectGuardActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself. When attaching is
    // asked for, it is done separately with addView.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyDollSelectGuardActorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the current lookup, so the exception after the block can name whichever child
      // was absent.
      id = R.id.Bf;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.SG;
      StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast fails even though all three children were
      // found.
      return new ActivityDiyDollSelectGuardActorBinding((FrameLayout) rootView, imageView,
          recyclerView, statusBarSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds a layout whose root is a LinearLayout and which holds an image view, an EditText, an inner
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a TitleBarView. inflate builds the view
 * tree and hands its root to bind. bind resolves the six children by id one after another, then
 * either builds the binding or throws a NullPointerException that names the first id it could not
 * find. The root itself is not looked up; it is cast from the view passed in.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDramaCommentsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is separate from the nested linearLayout
   * field below, which is found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final EditText editText;
  
  @NonNull
  public final LinearLayout linearLayout;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  
  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Arguments arrive from bind already known to be non-null, so the constructor only stores them.
   */
  private ActivityDramaCommentsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBarView titleBarView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull 
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDramaCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand so that bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so changing the order changes which id is reported when
      // more than one child is missing.
      id = R.id.L2;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText editText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the view found under this id is not a SmartRefreshLayout, the cast throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.YA;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view.
      return new ActivityDramaCommentsBinding((LinearLayout) rootView, imageView, editText,
          linearLayout, recyclerView, smartRefreshLayout, titleBarView);
    }
    // id still holds the value it was given just before the break that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

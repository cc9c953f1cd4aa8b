/*
 * Collects the eight child views and the LinearLayout root of the dialog inflated from R.layout.N3
 * into final fields. inflate builds the view tree and calls bind, which fetches each child by id
 * in declaration order and calls the private constructor only when all eight are present. The ids
 * L1, YA and eV are also looked up by the private chat picker binding, so those layouts share
 * those view ids. A missing child makes bind throw NullPointerException carrying the first absent
 * id's resource name.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogReplyDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView actionImage;

  /**
   * Cast from the lookup under B9, so that view must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Kept as a plain View, so the layout's d6-style divider under jw may be any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SDTextView titleText;

  private DialogReplyDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView actionImage, @NonNull EditText inputEdit, @NonNull LinearLayout inputLayout,
      @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.actionImage = actionImage;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attachment is done separately so that
    // the returned view is the root and not the parent.
    View root = inflater.inflate(R.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplyDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null breaks out. If, say, L1 and L2 are
    // found but B9 is not, id is B9 when the exception is built.
    missingId: {
      id = R.id.L1;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView actionImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.B9;
      EditText inputEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ol;
      LinearLayout inputLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // This lookup is not cast, so only a missing view, not a wrong type, can fail it.
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.RA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which matches the NonNull fields;
      // the root cast alone can still throw.
      return new DialogReplyDetailInfoBinding((LinearLayout) rootView, closeImage, actionImage,
          inputEdit, inputLayout, divider, recyclerView, refreshLayout, titleText);
    }
    // The id is converted to its resource name so the exception reports a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

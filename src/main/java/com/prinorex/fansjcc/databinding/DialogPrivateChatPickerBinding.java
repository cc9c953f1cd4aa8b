/*
 * Wraps the views of one dialog layout in typed final fields so callers reach them without their
 * own lookups. Control runs from inflate, which builds the tree from R.layout.K3, to bind, which
 * fetches seven child views by id and passes them with the root to the private constructor. bind
 * checks the ids in a fixed order and stops at the first one that is not found, so a binding it
 * returns always has every field set. getRoot hands back the same LinearLayout that bind received.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogPrivateChatPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SDTextView titleText;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private DialogPrivateChatPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView hintText, @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateChatPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateChatPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return the parent
    // rather than the new root; parent is still passed so the root gets LayoutParams built for
    // that container.
    View root = inflater.inflate(R.layout.K3, parent, false);
    // A true flag with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateChatPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first view
    // not found. For example, if the L1 lookup succeeds and the k9 lookup returns null, id is k9
    // and the message names that resource.
    missingId: {
      id = R.id.L1;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.k9;
      LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Cg;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.IC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ZN;
      TextView hintText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogPrivateChatPickerBinding((LinearLayout) rootView, closeImage, headerLayout,
          iconImage, refreshLayout, recyclerView, hintText, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item from R.layout.kb to one included sub-layout, wrapped in its own
 * IncludePersonalSignWallCardBinding, plus five views under a LinearLayout root. bind checks that
 * the include's root view exists and binds it through the nested class. It then looks up the
 * remaining views in order and throws a NullPointerException naming the first id that comes back
 * null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPersonalSignWallLatestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included view under R.id.Oe rather than the View itself, and the
   * included children are reached through this object.
   */
  @NonNull
  public final IncludePersonalSignWallCardBinding cardBinding;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SDLinearLayout contentLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  private ItemPersonalSignWallLatestBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePersonalSignWallCardBinding cardBinding,
      @NonNull LinearLayout headerLayout, @NonNull SDLinearLayout contentLayout,
      @NonNull RecyclerView commentList, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.cardBinding = cardBinding;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.commentList = commentList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSignWallLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSignWallLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout params; addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSignWallLatestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.Oe;
      // Looked up as a plain View because only its existence is checked here; its own children are
      // checked by the nested bind.
      View cardBinding = ViewFinder.findView(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // This runs before the later lookups and outside this method's id tracking, so any exception
      // thrown by the nested bind propagates from there before R.id.nl is looked up.
      IncludePersonalSignWallCardBinding binding_cardBinding = IncludePersonalSignWallCardBinding.bind(cardBinding);

      id = R.id.nl;
      LinearLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.jm;
      SDLinearLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.HC;
      RecyclerView commentList = ViewFinder.findView(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.gL;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hL;
      SDTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the root to be a LinearLayout.
      return new ItemPersonalSignWallLatestBinding((LinearLayout) rootView, binding_cardBinding,
          headerLayout, contentLayout, commentList, titleText, subtitleText);
    }
    // Only a break reaches here, so id names the failed lookup; with R.id.HC missing, the message
    // ends with R.id.HC's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

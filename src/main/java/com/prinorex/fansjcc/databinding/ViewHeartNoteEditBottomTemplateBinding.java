/*
 * Gives typed, non-null access to the four children of the template panel layout: a close image, a
 * content layout, a tab list and a page frame. Both inflate overloads end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks the children up by id in declaration
 * order and throws on the first one it cannot find, so a returned binding always holds all of
 * them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the template panel: close button, content area, package-type tabs and the page container.
 */
public final class ViewHeartNoteEditBottomTemplateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final FrameLayout pageContainer;

  private ViewHeartNoteEditBottomTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView, @NonNull SDConstraintLayout contentLayout, @NonNull RecyclerView tabRecyclerView, @NonNull FrameLayout pageContainer) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // refused so the return value is the inflated root that bind needs; with attachToParent true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_heart_note_edit_bottom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, with id still
    // set to the id just tried. For example, if the close view is found but the content layout is
    // absent, the error names bottom_template_content_layout, and the tab list and page frame are
    // never searched for.
    missingId: {
      id = R.id.bottom_template_close_view;
      ImageView closeView = ViewFinder.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.bottom_template_content_layout;
      SDConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_template_tab_recycler_view;
      RecyclerView tabRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_template_page_container;
      FrameLayout pageContainer = ViewFinder.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      return new ViewHeartNoteEditBottomTemplateBinding((ConstraintLayout) rootView, closeView, contentLayout, tabRecyclerView, pageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

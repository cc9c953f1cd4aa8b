/*
 * Collects the editor title bar's seven children into non-null fields after checking each one by
 * id. inflate builds the root from view_heart_note_edit_titlebar and passes it to bind, and bind
 * can also be given a root that is already in a hierarchy. Field order, constructor order and
 * lookup order all match, so the first child missing in that order is the one reported.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the scrapbook editor's title bar: back, page title, zoom text, more, save, publish and edit-page buttons.
 */
public final class ViewHeartNoteEditTitlebarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the unchecked cast in bind,
   * which throws ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SDTextView pageTitleText;

  /**
   * The binding writes nothing into scaleText; any scale value shown there is set by the caller.
   */
  @NonNull
  public final SDTextView scaleText;

  @NonNull
  public final ImageView moreButton;

  /**
   * Held as an SDTextView rather than an ImageView like backButton and moreButton, so its label is
   * text that callers can change.
   */
  @NonNull
  public final SDTextView secondaryActionButton;

  @NonNull
  public final SDTextView publishButton;

  @NonNull
  public final SDTextView editPageButton;

  /**
   * Five of the seven views are SDTextView and two are ImageView. Because the SDTextView
   * parameters can be swapped without a compile error, the private constructor's only caller,
   * bind, must keep this order.
   */
  private ViewHeartNoteEditTitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull SDTextView pageTitleText, @NonNull SDTextView scaleText, @NonNull ImageView moreButton, @NonNull SDTextView secondaryActionButton, @NonNull SDTextView publishButton, @NonNull SDTextView editPageButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageTitleText = pageTitleText;
    this.scaleText = scaleText;
    this.moreButton = moreButton;
    this.secondaryActionButton = secondaryActionButton;
    this.publishButton = publishButton;
    this.editPageButton = editPageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the title bar itself rather than the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.view_heart_note_edit_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to the view just tried. For example, a layout
    // lacking edit_titlebar_more_button fails after back, title and scale are found, and the last
    // three are never searched for.
    missingId: {
      id = R.id.edit_titlebar_back_button;
      ImageView backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_page_title_text;
      SDTextView pageTitleText = ViewFinder.findChildViewById(rootView, id);
      if (pageTitleText == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_scale_text;
      SDTextView scaleText = ViewFinder.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_more_button;
      ImageView moreButton = ViewFinder.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_secondary_action_button;
      SDTextView secondaryActionButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_publish_button;
      SDTextView publishButton = ViewFinder.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.edit_titlebar_edit_page_button;
      SDTextView editPageButton = ViewFinder.findChildViewById(rootView, id);
      if (editPageButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ViewHeartNoteEditTitlebarBinding((ConstraintLayout) rootView, backButton, pageTitleText, scaleText, moreButton, secondaryActionButton, publishButton, editPageButton);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

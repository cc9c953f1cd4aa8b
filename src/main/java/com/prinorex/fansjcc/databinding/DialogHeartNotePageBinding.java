/*
 * Produces a binding for layout R.layout.i3: a LinearLayout root with a close ImageView, a
 * RecyclerView page list and an SDTextView confirm button. inflate creates the views from the
 * layout and bind finds the three by id, so a returned binding always has all three.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout i3, the page-picker dialog: close button, page grid and confirm button.
 */
public final class DialogHeartNotePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final SDTextView confirmButton;

  private DialogHeartNotePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView pageList, @NonNull SDTextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pageList = pageList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartNotePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartNotePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still shapes root's layout params,
    // and addView attaches it only on request.
    View root = inflater.inflate(R.layout.i3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartNotePageBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried as close button, page list, then confirm button; the first one not found ends
    // the block and leaves id for the error message, so a call reports only one missing view even
    // if several are absent.
    missingId: {
      id = R.id.heart_note_page_close_button;
      ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.heart_note_page_page_list;
      RecyclerView pageList = ViewFinder.findChildViewById(rootView, id);
      if (pageList == null) {
        break missingId;
      }

      id = R.id.heart_note_page_confirm_button;
      SDTextView confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogHeartNotePageBinding((LinearLayout) rootView, closeButton, pageList, confirmButton);
    }
    // getResourceName maps the integer id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout dialog_heart_note_upload_preview: its LinearLayout root, the preview ImageView and
 * three SDTextView buttons for cut-out, upload and ignore. inflate turns the layout into views and
 * passes the root to bind, which collects the four children by id or throws, naming the first one
 * it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the image upload preview dialog: the picked image and the cut-out, upload and ignore buttons.
 */
public final class DialogHeartNoteUploadPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SDTextView cutoutButton;

  @NonNull
  public final SDTextView uploadButton;

  @NonNull
  public final SDTextView ignoreButton;

  private DialogHeartNoteUploadPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewImage, @NonNull SDTextView cutoutButton, @NonNull SDTextView uploadButton, @NonNull SDTextView ignoreButton) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.cutoutButton = cutoutButton;
    this.uploadButton = uploadButton;
    this.ignoreButton = ignoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartNoteUploadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartNoteUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached even when attachToParent is true; parent, when not null, supplies
    // the layout params, and the later addView is the only attaching step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_heart_note_upload_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartNoteUploadPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure path: any null lookup breaks here with id naming that view. For
    // example, a layout missing upload_preview_upload_button reports it after the preview image
    // and cut-out button were found.
    missingId: {
      id = R.id.upload_preview_preview_image;
      ImageView previewImage = ViewFinder.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.upload_preview_cutout_button;
      SDTextView cutoutButton = ViewFinder.findChildViewById(rootView, id);
      if (cutoutButton == null) {
        break missingId;
      }

      id = R.id.upload_preview_upload_button;
      SDTextView uploadButton = ViewFinder.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_preview_ignore_button;
      SDTextView ignoreButton = ViewFinder.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      // Only reached when all four ids resolved; the cast requires the root to be a LinearLayout.
      return new DialogHeartNoteUploadPreviewBinding((LinearLayout) rootView, previewImage, cutoutButton, uploadButton, ignoreButton);
    }
    // The method throws a NullPointerException carrying the resource name rather than returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

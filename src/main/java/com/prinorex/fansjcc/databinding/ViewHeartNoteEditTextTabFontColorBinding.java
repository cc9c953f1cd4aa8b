/*
 * Binds the font colour tab layout, whose one required child is a HeartNoteEditCommonSolidBgView.
 * inflate produces the root and hands it to bind, which verifies that child before building the
 * holder.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditCommonSolidBgView;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the text editor's font colour tab: one colour grid.
 */
public final class ViewHeartNoteEditTextTabFontColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the concrete HeartNoteEditCommonSolidBgView type, so callers reach that view's
   * own methods without a cast.
   */
  @NonNull
  public final HeartNoteEditCommonSolidBgView colorView;

  private ViewHeartNoteEditTextTabFontColorBinding(@NonNull FrameLayout rootView, @NonNull HeartNoteEditCommonSolidBgView colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated FrameLayout itself, which bind casts;
    // the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_heart_note_edit_text_tab_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontColorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has two outcomes: either the colour view is found and the
    // binding is returned, or font_color_color_view is named in the NullPointerException message.
    missingId: {
      id = R.id.font_color_color_view;
      HeartNoteEditCommonSolidBgView colorView = ViewFinder.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      return new ViewHeartNoteEditTextTabFontColorBinding((FrameLayout) rootView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

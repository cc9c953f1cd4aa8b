/*
 * Gathers the font style tab's image and text controls into final fields that bind fills once.
 * bind fetches them by id in field order and stops at the first one that is missing, so no binding
 * exists with only some of them. The class sets no text, listener or selection state, so any
 * behaviour comes from whoever holds the binding.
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
 * Binding for the text editor's font style tab: size stepper, three style tabs and the bold tab.
 */
public final class ViewHeartNoteEditTextTabFontStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageViews on either side of fontSizeText are independent fields; nothing here links
   * them to the text, so any change to the shown size has to be written into fontSizeText by the
   * caller.
   */
  @NonNull
  public final ImageView sizeDecrease;

  @NonNull
  public final SDTextView fontSizeText;

  @NonNull
  public final ImageView sizeIncrease;

  /**
   * firstStyleTab, secondStyleTab and thirdStyleTab share the SDTextView type, so the compiler
   * cannot catch a swap between them; only their ids in bind tell them apart.
   */
  @NonNull
  public final SDTextView firstStyleTab;

  @NonNull
  public final SDTextView secondStyleTab;

  @NonNull
  public final SDTextView thirdStyleTab;

  @NonNull
  public final SDTextView boldTab;

  private ViewHeartNoteEditTextTabFontStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView sizeDecrease, @NonNull SDTextView fontSizeText, @NonNull ImageView sizeIncrease, @NonNull SDTextView firstStyleTab, @NonNull SDTextView secondStyleTab, @NonNull SDTextView thirdStyleTab, @NonNull SDTextView boldTab) {
    this.rootView = rootView;
    this.sizeDecrease = sizeDecrease;
    this.fontSizeText = fontSizeText;
    this.sizeIncrease = sizeIncrease;
    this.firstStyleTab = firstStyleTab;
    this.secondStyleTab = secondStyleTab;
    this.thirdStyleTab = thirdStyleTab;
    this.boldTab = boldTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the LinearLayout root that bind casts; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_heart_note_edit_text_tab_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditTextTabFontStyleBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and the first one that fails leaves its id in id and
    // breaks out. For example, a missing font_style_second_style_tab is reported after the first
    // four succeed, and the third tab and the bold tab are never checked.
    missingId: {
      id = R.id.font_style_size_decrease;
      ImageView sizeDecrease = ViewFinder.findChildViewById(rootView, id);
      if (sizeDecrease == null) {
        break missingId;
      }

      id = R.id.font_style_font_size_text;
      SDTextView fontSizeText = ViewFinder.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      id = R.id.font_style_size_increase;
      ImageView sizeIncrease = ViewFinder.findChildViewById(rootView, id);
      if (sizeIncrease == null) {
        break missingId;
      }

      id = R.id.font_style_first_style_tab;
      SDTextView firstStyleTab = ViewFinder.findChildViewById(rootView, id);
      if (firstStyleTab == null) {
        break missingId;
      }

      id = R.id.font_style_second_style_tab;
      SDTextView secondStyleTab = ViewFinder.findChildViewById(rootView, id);
      if (secondStyleTab == null) {
        break missingId;
      }

      id = R.id.font_style_third_style_tab;
      SDTextView thirdStyleTab = ViewFinder.findChildViewById(rootView, id);
      if (thirdStyleTab == null) {
        break missingId;
      }

      id = R.id.font_style_bold_tab;
      SDTextView boldTab = ViewFinder.findChildViewById(rootView, id);
      if (boldTab == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the four trailing SDTextView
      // arguments would compile in any order, so reordering them would silently bind the wrong
      // tabs.
      return new ViewHeartNoteEditTextTabFontStyleBinding((LinearLayout) rootView, sizeDecrease, fontSizeText, sizeIncrease, firstStyleTab, secondStyleTab, thirdStyleTab, boldTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

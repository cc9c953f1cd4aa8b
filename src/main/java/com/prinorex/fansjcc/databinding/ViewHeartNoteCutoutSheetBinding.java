/*
 * Binds the cut-out tool sheet layout: a brush-size seek bar, three actions each made of a layout,
 * an icon and a text, and nine option images. bind looks up twenty-one children in field order. If
 * any lookup returns null it stops there and throws with that view's resource name; otherwise it
 * passes all of them to the private constructor. The portrait cut-out binding calls bind on its
 * included sheet view, so a failure here also fails binding that page.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the cut-out tool sheet: brush size bar, the three tool buttons and the nine shape buttons.
 */
public final class ViewHeartNoteCutoutSheetBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the cast at the end of bind is what guarantees that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The panel and seek-bar containers are bound as plain layouts; this binding sets no visibility
   * or content on them.
   */
  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout seekBarLayout;

  /**
   * Only the view is held: this binding sets no range, progress or listener on the seek bar.
   */
  @NonNull
  public final SeekBar paintSeekBar;

  /**
   * Each action is a layout, icon and text triple held as three separate fields rather than a
   * grouped object, so changing one action's parts means touching all three.
   */
  @NonNull
  public final LinearLayout firstActionLayout;

  @NonNull
  public final ImageView firstActionIcon;

  @NonNull
  public final SDTextView firstActionText;

  @NonNull
  public final LinearLayout secondActionLayout;

  @NonNull
  public final ImageView secondActionIcon;

  @NonNull
  public final SDTextView secondActionText;

  @NonNull
  public final LinearLayout thirdActionLayout;

  @NonNull
  public final ImageView thirdActionIcon;

  @NonNull
  public final SDTextView thirdActionText;

  /**
   * The nine option images are separate fields, not an array; code that walks them by index must
   * list them itself, and their digits match the order in which bind looks them up.
   */
  @NonNull
  public final ImageView optionImage0;

  @NonNull
  public final ImageView optionImage1;

  @NonNull
  public final ImageView optionImage2;

  @NonNull
  public final ImageView optionImage3;

  @NonNull
  public final ImageView optionImage4;

  @NonNull
  public final ImageView optionImage5;

  @NonNull
  public final ImageView optionImage6;

  @NonNull
  public final ImageView optionImage7;

  @NonNull
  public final ImageView optionImage8;

  /**
   * Parameters follow the field order; being private, the constructor is reached only from bind,
   * which passes it only non-null views.
   */
  private ViewHeartNoteCutoutSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelLayout, @NonNull LinearLayout seekBarLayout, @NonNull SeekBar paintSeekBar, @NonNull LinearLayout firstActionLayout, @NonNull ImageView firstActionIcon, @NonNull SDTextView firstActionText, @NonNull LinearLayout secondActionLayout, @NonNull ImageView secondActionIcon, @NonNull SDTextView secondActionText, @NonNull LinearLayout thirdActionLayout, @NonNull ImageView thirdActionIcon, @NonNull SDTextView thirdActionText, @NonNull ImageView optionImage0, @NonNull ImageView optionImage1, @NonNull ImageView optionImage2, @NonNull ImageView optionImage3, @NonNull ImageView optionImage4, @NonNull ImageView optionImage5, @NonNull ImageView optionImage6, @NonNull ImageView optionImage7, @NonNull ImageView optionImage8) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.seekBarLayout = seekBarLayout;
    this.paintSeekBar = paintSeekBar;
    this.firstActionLayout = firstActionLayout;
    this.firstActionIcon = firstActionIcon;
    this.firstActionText = firstActionText;
    this.secondActionLayout = secondActionLayout;
    this.secondActionIcon = secondActionIcon;
    this.secondActionText = secondActionText;
    this.thirdActionLayout = thirdActionLayout;
    this.thirdActionIcon = thirdActionIcon;
    this.thirdActionText = thirdActionText;
    this.optionImage0 = optionImage0;
    this.optionImage1 = optionImage1;
    this.optionImage2 = optionImage2;
    this.optionImage3 = optionImage3;
    this.optionImage4 = optionImage4;
    this.optionImage5 = optionImage5;
    this.optionImage6 = optionImage6;
    this.optionImage7 = optionImage7;
    this.optionImage8 = optionImage8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteCutoutSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout params from XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteCutoutSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here and manual addView below; a true attachToParent with a null parent throws
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_heart_note_cutout_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteCutoutSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block; id is assigned before each lookup so
    // it always holds the failed ID when control reaches the code after the block.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one, here the
      // panel, is reported.
      id = R.id.cutout_sheet_panel_layout;
      LinearLayout panelLayout = ViewFinder.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_seek_bar_layout;
      LinearLayout seekBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_paint_seek_bar;
      SeekBar paintSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (paintSeekBar == null) {
        break missingId;
      }

      // The three action triples are checked layout first, then icon, then text, before moving to
      // the next action.
      id = R.id.cutout_sheet_first_action_layout;
      LinearLayout firstActionLayout = ViewFinder.findChildViewById(rootView, id);
      if (firstActionLayout == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_first_action_icon;
      ImageView firstActionIcon = ViewFinder.findChildViewById(rootView, id);
      if (firstActionIcon == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_first_action_text;
      SDTextView firstActionText = ViewFinder.findChildViewById(rootView, id);
      if (firstActionText == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_second_action_layout;
      LinearLayout secondActionLayout = ViewFinder.findChildViewById(rootView, id);
      if (secondActionLayout == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_second_action_icon;
      ImageView secondActionIcon = ViewFinder.findChildViewById(rootView, id);
      if (secondActionIcon == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_second_action_text;
      SDTextView secondActionText = ViewFinder.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_third_action_layout;
      LinearLayout thirdActionLayout = ViewFinder.findChildViewById(rootView, id);
      if (thirdActionLayout == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_third_action_icon;
      ImageView thirdActionIcon = ViewFinder.findChildViewById(rootView, id);
      if (thirdActionIcon == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_third_action_text;
      SDTextView thirdActionText = ViewFinder.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      // The option images are checked from 0 to 8 only after every action view, so a missing
      // action view is named ahead of any missing option image.
      id = R.id.cutout_sheet_option_image0;
      ImageView optionImage0 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage0 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image1;
      ImageView optionImage1 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage1 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image2;
      ImageView optionImage2 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage2 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image3;
      ImageView optionImage3 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage3 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image4;
      ImageView optionImage4 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage4 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image5;
      ImageView optionImage5 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage5 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image6;
      ImageView optionImage6 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage6 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image7;
      ImageView optionImage7 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage7 == null) {
        break missingId;
      }

      id = R.id.cutout_sheet_option_image8;
      ImageView optionImage8 = ViewFinder.findChildViewById(rootView, id);
      if (optionImage8 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which is also what the portrait binding
      // relies on when it binds its included sheet.
      return new ViewHeartNoteCutoutSheetBinding((LinearLayout) rootView, panelLayout, seekBarLayout, paintSeekBar, firstActionLayout, firstActionIcon, firstActionText, secondActionLayout, secondActionIcon, secondActionText, thirdActionLayout, thirdActionIcon, thirdActionText, optionImage0, optionImage1, optionImage2, optionImage3, optionImage4, optionImage5, optionImage6, optionImage7, optionImage8);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so callers that want to handle them must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

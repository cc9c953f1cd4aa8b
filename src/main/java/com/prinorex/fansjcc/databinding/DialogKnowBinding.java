package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout m3, the "know" dialog of DialogHelper: title, body, the star-light supply
 * panel with its four counts, and the confirm button.
 */
public final class DialogKnowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout supplyPanel;

  @NonNull
  public final TextView normalCountText;

  @NonNull
  public final TextView monthCountText;

  @NonNull
  public final TextView seasonCountText;

  @NonNull
  public final TextView yearCountText;

  @NonNull
  public final TextView confirmText;

  private DialogKnowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull LinearLayout supplyPanel, @NonNull TextView normalCountText, @NonNull TextView monthCountText, @NonNull TextView seasonCountText, @NonNull TextView yearCountText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.supplyPanel = supplyPanel;
    this.normalCountText = normalCountText;
    this.monthCountText = monthCountText;
    this.seasonCountText = seasonCountText;
    this.yearCountText = yearCountText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.know_title;
      TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.know_content;
      TextView contentText = (TextView) ViewFinder.findChildView(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.know_supply_panel;
      LinearLayout supplyPanel = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (supplyPanel == null) {
        break missingId;
      }

      id = R.id.know_normal_count;
      TextView normalCountText = (TextView) ViewFinder.findChildView(rootView, id);
      if (normalCountText == null) {
        break missingId;
      }

      id = R.id.know_month_count;
      TextView monthCountText = (TextView) ViewFinder.findChildView(rootView, id);
      if (monthCountText == null) {
        break missingId;
      }

      id = R.id.know_season_count;
      TextView seasonCountText = (TextView) ViewFinder.findChildView(rootView, id);
      if (seasonCountText == null) {
        break missingId;
      }

      id = R.id.know_year_count;
      TextView yearCountText = (TextView) ViewFinder.findChildView(rootView, id);
      if (yearCountText == null) {
        break missingId;
      }

      id = R.id.know_confirm;
      TextView confirmText = (TextView) ViewFinder.findChildView(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DialogKnowBinding((LinearLayout) rootView, titleText, contentText, supplyPanel, normalCountText, monthCountText, seasonCountText, yearCountText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps layout dialog_heart_note_cutout_quota in a binding of its LinearLayout root and four
 * SDTextViews: the remaining and monthly-limit texts and the cancel and confirm buttons. inflate
 * builds the tree and bind resolves the four ids in turn, returning the binding only when every
 * one resolves and throwing otherwise.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for the portrait cut-out quota dialog: remaining and monthly counts, cancel and confirm buttons.
 */
public final class DialogHeartNoteCutoutQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDTextView remainText;

  @NonNull
  public final SDTextView monthLimitText;

  @NonNull
  public final SDTextView cancelButton;

  @NonNull
  public final SDTextView confirmButton;

  private DialogHeartNoteCutoutQuotaBinding(@NonNull LinearLayout rootView, @NonNull SDTextView remainText, @NonNull SDTextView monthLimitText, @NonNull SDTextView cancelButton, @NonNull SDTextView confirmButton) {
    this.rootView = rootView;
    this.remainText = remainText;
    this.monthLimitText = monthLimitText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartNoteCutoutQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartNoteCutoutQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means root gets parent's layout params whenever
    // parent is given, while attaching stays under this method's control; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_heart_note_cutout_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartNoteCutoutQuotaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return; because id was assigned
    // just before, the error below names the missing view, such as cutout_quota_cancel_button when
    // only the first two were found.
    missingId: {
      id = R.id.cutout_quota_remain_text;
      SDTextView remainText = ViewFinder.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.cutout_quota_month_limit_text;
      SDTextView monthLimitText = ViewFinder.findChildViewById(rootView, id);
      if (monthLimitText == null) {
        break missingId;
      }

      id = R.id.cutout_quota_cancel_button;
      SDTextView cancelButton = ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cutout_quota_confirm_button;
      SDTextView confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; the four views are stored as found.
      return new DialogHeartNoteCutoutQuotaBinding((LinearLayout) rootView, remainText, monthLimitText, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

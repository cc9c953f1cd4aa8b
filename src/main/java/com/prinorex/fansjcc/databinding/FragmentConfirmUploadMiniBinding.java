/*
 * Binds fragment_confirm_upload_mini: a LinearLayout root and twenty-five views, each held in a
 * public final field. They run from two voucher views and a progress RecyclerView, through the
 * point, material, remark and status sections, down to the tvUpload and tvClose text views.
 * inflate inflates the layout and gives its root to bind. bind fetches each id with
 * ViewFinder.findChildViewById in field order and builds the binding only when none is null;
 * otherwise it throws a NullPointerException naming the first missing id. The root field is
 * public, so callers can reach it directly as well as through getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;
import com.prinorex.fansjcc.view.voucher.VoucherExplainView;

/**
 * View binding for layout fragment_confirm_upload_mini: material upload and review page (ConfirmUploadMiniFragment).
 */
public final class FragmentConfirmUploadMiniBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ExchangeVoucherView from the app's view.voucher package; the binding stores it and calls
   * nothing on it.
   */
  @NonNull
  public final ExchangeVoucherView resourceInfoView;

  /**
   * A VoucherExplainView, also from view.voucher; bind requires it just as strictly as the plain
   * TextViews.
   */
  @NonNull
  public final VoucherExplainView voucherTypeView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the caller must supply
   * both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvCelebrityNames;

  @NonNull
  public final TextView tvDeliveryDate;

  /**
   * The video and image points come in label/name pairs: four separate TextViews with four ids,
   * each required by bind.
   */
  @NonNull
  public final TextView tvVideoPointLabel;

  @NonNull
  public final TextView tvVideoPointName;

  @NonNull
  public final TextView tvImagePointLabel;

  @NonNull
  public final TextView tvImagePointName;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMaterialHint;

  @NonNull
  public final TextView tvViewExample;

  /**
   * Declared as plain View, not a ViewGroup subtype, so code using it can call only View methods
   * unless it casts on its own.
   */
  @NonNull
  public final View layoutUpload;

  @NonNull
  public final TextView tvUploadLabel;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivDelete;

  /**
   * ivMaterial is separate from ivUpload and ivDelete; each of the three ImageViews has its own
   * confirm_upload id and each is required.
   */
  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final TextView tvRemark;

  /**
   * The only editable field in the binding, typed as EditText and bound from
   * confirm_upload_etRemark.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * Also plain View, like layoutUpload; bound from confirm_upload_layoutStatusTip.
   */
  @NonNull
  public final View layoutStatusTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * The upload and review countdowns are two separate TextViews; the binding holds no timer and
   * sets no text.
   */
  @NonNull
  public final TextView tvUploadCountdown;

  @NonNull
  public final TextView tvReviewCountdown;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvClose;

  /**
   * Private; bind calls it with the twenty-five views in field order once every lookup has
   * succeeded.
   */
  private FragmentConfirmUploadMiniBinding(@NonNull LinearLayout rootView, @NonNull ExchangeVoucherView resourceInfoView, @NonNull VoucherExplainView voucherTypeView, @NonNull RecyclerView rvProgress, @NonNull TextView tvCelebrityNames, @NonNull TextView tvDeliveryDate, @NonNull TextView tvVideoPointLabel, @NonNull TextView tvVideoPointName, @NonNull TextView tvImagePointLabel, @NonNull TextView tvImagePointName, @NonNull TextView tvMaterialTitle, @NonNull TextView tvMaterialHint, @NonNull TextView tvViewExample, @NonNull View layoutUpload, @NonNull TextView tvUploadLabel, @NonNull ImageView ivUpload, @NonNull ImageView ivDelete, @NonNull ImageView ivMaterial, @NonNull TextView tvRemark, @NonNull EditText etRemark, @NonNull View layoutStatusTip, @NonNull TextView tvStatus, @NonNull TextView tvUploadCountdown, @NonNull TextView tvReviewCountdown, @NonNull TextView tvUpload, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.resourceInfoView = resourceInfoView;
    this.voucherTypeView = voucherTypeView;
    this.rvProgress = rvProgress;
    this.tvCelebrityNames = tvCelebrityNames;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvVideoPointLabel = tvVideoPointLabel;
    this.tvVideoPointName = tvVideoPointName;
    this.tvImagePointLabel = tvImagePointLabel;
    this.tvImagePointName = tvImagePointName;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMaterialHint = tvMaterialHint;
    this.tvViewExample = tvViewExample;
    this.layoutUpload = layoutUpload;
    this.tvUploadLabel = tvUploadLabel;
    this.ivUpload = ivUpload;
    this.ivDelete = ivDelete;
    this.ivMaterial = ivMaterial;
    this.tvRemark = tvRemark;
    this.etRemark = etRemark;
    this.layoutStatusTip = layoutStatusTip;
    this.tvStatus = tvStatus;
    this.tvUploadCountdown = tvUploadCountdown;
    this.tvReviewCountdown = tvReviewCountdown;
    this.tvUpload = tvUpload;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmUploadMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached, with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmUploadMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself; parent only provides
    // layout params, and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_upload_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmUploadMiniBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-five lookups overwrites id before it runs and breaks on null, so the
    // throw after the block always names the earliest missing view; a layout lacking both
    // confirm_upload_etRemark and confirm_upload_tvClose reports only confirm_upload_etRemark.
    missingId: {
      id = R.id.confirm_upload_resourceInfoView;
      ExchangeVoucherView resourceInfoView = ViewFinder.findChildViewById(rootView, id);
      if (resourceInfoView == null) {
        break missingId;
      }

      id = R.id.confirm_upload_voucherTypeView;
      VoucherExplainView voucherTypeView = ViewFinder.findChildViewById(rootView, id);
      if (voucherTypeView == null) {
        break missingId;
      }

      id = R.id.confirm_upload_rvProgress;
      RecyclerView rvProgress = ViewFinder.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvCelebrityNames;
      TextView tvCelebrityNames = ViewFinder.findChildViewById(rootView, id);
      if (tvCelebrityNames == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvDeliveryDate;
      TextView tvDeliveryDate = ViewFinder.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvVideoPointLabel;
      TextView tvVideoPointLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvVideoPointLabel == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvVideoPointName;
      TextView tvVideoPointName = ViewFinder.findChildViewById(rootView, id);
      if (tvVideoPointName == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvImagePointLabel;
      TextView tvImagePointLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvImagePointLabel == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvImagePointName;
      TextView tvImagePointName = ViewFinder.findChildViewById(rootView, id);
      if (tvImagePointName == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvMaterialTitle;
      TextView tvMaterialTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvMaterialHint;
      TextView tvMaterialHint = ViewFinder.findChildViewById(rootView, id);
      if (tvMaterialHint == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvViewExample;
      TextView tvViewExample = ViewFinder.findChildViewById(rootView, id);
      if (tvViewExample == null) {
        break missingId;
      }

      // Fetched between the material hint views and the upload label, matching field order; the
      // order matters only for which id an error names.
      id = R.id.confirm_upload_layoutUpload;
      View layoutUpload = ViewFinder.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvUploadLabel;
      TextView tvUploadLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvUploadLabel == null) {
        break missingId;
      }

      id = R.id.confirm_upload_ivUpload;
      ImageView ivUpload = ViewFinder.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.confirm_upload_ivDelete;
      ImageView ivDelete = ViewFinder.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.confirm_upload_ivMaterial;
      ImageView ivMaterial = ViewFinder.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvRemark;
      TextView tvRemark = ViewFinder.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.confirm_upload_etRemark;
      EditText etRemark = ViewFinder.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.confirm_upload_layoutStatusTip;
      View layoutStatusTip = ViewFinder.findChildViewById(rootView, id);
      if (layoutStatusTip == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvStatus;
      TextView tvStatus = ViewFinder.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvUploadCountdown;
      TextView tvUploadCountdown = ViewFinder.findChildViewById(rootView, id);
      if (tvUploadCountdown == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvReviewCountdown;
      TextView tvReviewCountdown = ViewFinder.findChildViewById(rootView, id);
      if (tvReviewCountdown == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvUpload;
      TextView tvUpload = ViewFinder.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.confirm_upload_tvClose;
      // The last lookup; reaching the return below means all twenty-five ids resolved.
      TextView tvClose = ViewFinder.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root of the tree must be a LinearLayout; any other root throws ClassCastException,
      // even after all twenty-five views were found.
      return new FragmentConfirmUploadMiniBinding((LinearLayout) rootView, resourceInfoView, voucherTypeView, rvProgress, tvCelebrityNames, tvDeliveryDate, tvVideoPointLabel, tvVideoPointName, tvImagePointLabel, tvImagePointName, tvMaterialTitle, tvMaterialHint, tvViewExample, layoutUpload, tvUploadLabel, ivUpload, ivDelete, ivMaterial, tvRemark, etRemark, layoutStatusTip, tvStatus, tvUploadCountdown, tvReviewCountdown, tvUpload, tvClose);
    }
    // getResourceName gives the id's package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a charity project row with eleven child views, one of which is an included layout with its
 * own binding. bind walks the ids in order through a labeled block. For layout_certificate it
 * first checks that the included view exists, then hands it to
 * ViewCharityCertificateThumbBinding.bind. This method therefore checks only the include's root,
 * not its inner children. The finished object holds nothing beyond the final references it is
 * given.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_charity_detail_base: a charity project row: tag, title, love and relay counts, love-rank button, status, donation date, return photos, certificate.
 */
public final class ItemCharityDetailBaseBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvRelayCount;

  @NonNull
  public final TextView btnLoveRank;

  /**
   * A plain View, yet still required: removing it from the layout makes bind throw with the
   * view_divider id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvDonationDate;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both before any photos appear.
   */
  @NonNull
  public final RecyclerView rvReturnPhotos;

  /**
   * Holds the nested binding object for the certificate include rather than the included View
   * itself.
   */
  @NonNull
  public final ViewCharityCertificateThumbBinding layoutCertificate;

  private ItemCharityDetailBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvActivityTag, @NonNull LinearLayout layoutTitle, @NonNull TextView tvTitle, @NonNull TextView tvLoveCount, @NonNull TextView tvRelayCount, @NonNull TextView btnLoveRank, @NonNull View viewDivider, @NonNull TextView tvStatusDesc, @NonNull TextView tvDonationDate, @NonNull RecyclerView rvReturnPhotos, @NonNull ViewCharityCertificateThumbBinding layoutCertificate) {
    this.rootView = rootView;
    this.tvActivityTag = tvActivityTag;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
    this.tvLoveCount = tvLoveCount;
    this.tvRelayCount = tvRelayCount;
    this.btnLoveRank = btnLoveRank;
    this.viewDivider = viewDivider;
    this.tvStatusDesc = tvStatusDesc;
    this.tvDonationDate = tvDonationDate;
    this.rvReturnPhotos = rvReturnPhotos;
    this.layoutCertificate = layoutCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharityDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but does not attach during inflation. The view is added
   * afterwards only if attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemCharityDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charity_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order and the first missing id wins. For example, a layout
   * missing both tv_title and rv_return_photos reports tv_title, because the block breaks before
   * the later lookup runs.
   */
  @NonNull
  public static ItemCharityDetailBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewFinder.findView(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewFinder.findView(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = ViewFinder.findView(rootView, id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_relay_count;
      TextView tvRelayCount = ViewFinder.findView(rootView, id);
      if (tvRelayCount == null) {
        break missingId;
      }

      id = R.id.btn_love_rank;
      TextView btnLoveRank = ViewFinder.findView(rootView, id);
      if (btnLoveRank == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewFinder.findView(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewFinder.findView(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_donation_date;
      TextView tvDonationDate = ViewFinder.findView(rootView, id);
      if (tvDonationDate == null) {
        break missingId;
      }

      id = R.id.rv_return_photos;
      RecyclerView rvReturnPhotos = ViewFinder.findView(rootView, id);
      if (rvReturnPhotos == null) {
        break missingId;
      }

      // The include is fetched as a plain View before being wrapped, so a missing include is
      // reported with the layout_certificate id through the same throw below.
      id = R.id.layout_certificate;
      View layoutCertificateView = ViewFinder.findView(rootView, id);
      if (layoutCertificateView == null) {
        break missingId;
      }
      // Binding of the certificate's inner views is delegated to its own class, which is given the
      // include's root view.
      ViewCharityCertificateThumbBinding layoutCertificate = ViewCharityCertificateThumbBinding.bind(layoutCertificateView);

      return new ItemCharityDetailBaseBinding((ConstraintLayout) rootView, tvActivityTag, layoutTitle, tvTitle, tvLoveCount, tvRelayCount, btnLoveRank, viewDivider, tvStatusDesc, tvDonationDate, rvReturnPhotos, layoutCertificate);
    }
    // The shared failure path for every break in the block above. It uses whichever id was
    // assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

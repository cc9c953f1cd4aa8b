/*
 * Wraps an item_flash_giveaway_receive_hero view tree rooted at a LinearLayout and collects
 * twenty-three typed references: nineteen views found directly and four nested bindings for
 * sub-layouts. bind resolves ids in declaration order. For each sub-layout it finds the sub-root
 * by id and then calls that binding's own bind, so a sub-layout can fail either because its root
 * id is absent or because its own checks fail. The expired, sold-out and waiting bindings only
 * cast their root, while the conditions binding also requires its flexConditions child. Any
 * failure aborts the whole bind with an exception.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_giveaway_receive_hero that its callers use, written from those callers.
 */
public final class ItemFlashGiveawayReceiveHeroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCardBook;

  @NonNull
  public final TextView btnGiveawayRecord;

  @NonNull
  public final TextView btnOpenBag;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnShareBag;

  @NonNull
  public final ImageView ivClaimedCard;

  @NonNull
  public final ImageView ivSenderCard;

  @NonNull
  public final FrameLayout layoutClaimedCard;

  /**
   * Nested binding, not a view: its root is reached through layoutConditions.getRoot() and its
   * FlexboxLayout through layoutConditions.flexConditions.
   */
  @NonNull
  public final ItemFlashGiveawayReceiveConditionsBinding layoutConditions;

  /**
   * Nested binding whose only content is its FrameLayout root, reached with getRoot().
   */
  @NonNull
  public final ItemFlashGiveawayReceiveExpiredBinding layoutExpired;

  @NonNull
  public final LinearLayout layoutExtraInfo;

  @NonNull
  public final LinearLayout layoutGuestActions;

  @NonNull
  public final LinearLayout layoutGuestInfo;

  @NonNull
  public final LinearLayout layoutReceivedActions;

  @NonNull
  public final LinearLayout layoutSenderActions;

  /**
   * Like layoutExpired, this nested binding holds only a FrameLayout root.
   */
  @NonNull
  public final ItemFlashGiveawayReceiveSoldOutBinding layoutSoldOut;

  /**
   * Its root is a FlashGiveawayReceiveAnimView, so getRoot() returns that type directly without a
   * cast.
   */
  @NonNull
  public final ItemFlashGiveawayReceiveWaitingBinding layoutWaitingAnim;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvFromGuest;

  @NonNull
  public final TextView tvFromSender;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSoldOutTip;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Private and called only from bind, with every argument already checked for null. The argument
   * order must match the field list: many parameters share the TextView and LinearLayout types, so
   * a swap would still compile.
   */
  private ItemFlashGiveawayReceiveHeroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCardBook, @NonNull TextView btnGiveawayRecord, @NonNull TextView btnOpenBag, @NonNull TextView btnPost, @NonNull TextView btnShareBag, @NonNull ImageView ivClaimedCard, @NonNull ImageView ivSenderCard, @NonNull FrameLayout layoutClaimedCard, @NonNull ItemFlashGiveawayReceiveConditionsBinding layoutConditions, @NonNull ItemFlashGiveawayReceiveExpiredBinding layoutExpired, @NonNull LinearLayout layoutExtraInfo, @NonNull LinearLayout layoutGuestActions, @NonNull LinearLayout layoutGuestInfo, @NonNull LinearLayout layoutReceivedActions, @NonNull LinearLayout layoutSenderActions, @NonNull ItemFlashGiveawayReceiveSoldOutBinding layoutSoldOut, @NonNull ItemFlashGiveawayReceiveWaitingBinding layoutWaitingAnim, @NonNull TextView tvCardCode, @NonNull TextView tvFromGuest, @NonNull TextView tvFromSender, @NonNull TextView tvReceiverName, @NonNull TextView tvSoldOutTip, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnCardBook = btnCardBook;
    this.btnGiveawayRecord = btnGiveawayRecord;
    this.btnOpenBag = btnOpenBag;
    this.btnPost = btnPost;
    this.btnShareBag = btnShareBag;
    this.ivClaimedCard = ivClaimedCard;
    this.ivSenderCard = ivSenderCard;
    this.layoutClaimedCard = layoutClaimedCard;
    this.layoutConditions = layoutConditions;
    this.layoutExpired = layoutExpired;
    this.layoutExtraInfo = layoutExtraInfo;
    this.layoutGuestActions = layoutGuestActions;
    this.layoutGuestInfo = layoutGuestInfo;
    this.layoutReceivedActions = layoutReceivedActions;
    this.layoutSenderActions = layoutSenderActions;
    this.layoutSoldOut = layoutSoldOut;
    this.layoutWaitingAnim = layoutWaitingAnim;
    this.tvCardCode = tvCardCode;
    this.tvFromGuest = tvFromGuest;
    this.tvFromSender = tvFromSender;
    this.tvReceiverName = tvReceiverName;
    this.tvSoldOutTip = tvSoldOutTip;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGiveawayReceiveHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind sees the layout's root, then adds it to parent only when
   * attachToParent is true. Because addView runs before bind, a bind failure leaves the root
   * attached even though no binding is returned.
   */
  @NonNull
  public static ItemFlashGiveawayReceiveHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_giveaway_receive_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveHeroBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup, direct or for a sub-root, breaks out to the throw after
    // it, and id still holds the id of that failed lookup.
    missingId: {
      id = R.id.btnCardBook;
      TextView btnCardBook = ViewFinder.findChildViewById(rootView, id);
      if (btnCardBook == null) {
        break missingId;
      }

      id = R.id.btnGiveawayRecord;
      TextView btnGiveawayRecord = ViewFinder.findChildViewById(rootView, id);
      if (btnGiveawayRecord == null) {
        break missingId;
      }

      id = R.id.btnOpenBag;
      TextView btnOpenBag = ViewFinder.findChildViewById(rootView, id);
      if (btnOpenBag == null) {
        break missingId;
      }

      id = R.id.btnPost;
      TextView btnPost = ViewFinder.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btnShareBag;
      TextView btnShareBag = ViewFinder.findChildViewById(rootView, id);
      if (btnShareBag == null) {
        break missingId;
      }

      id = R.id.ivClaimedCard;
      ImageView ivClaimedCard = ViewFinder.findChildViewById(rootView, id);
      if (ivClaimedCard == null) {
        break missingId;
      }

      id = R.id.ivSenderCard;
      ImageView ivSenderCard = ViewFinder.findChildViewById(rootView, id);
      if (ivSenderCard == null) {
        break missingId;
      }

      id = R.id.layoutClaimedCard;
      FrameLayout layoutClaimedCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutClaimedCard == null) {
        break missingId;
      }

      // The view under this id is treated as the root of a conditions binding; only its presence
      // is checked here.
      id = R.id.layoutConditions;
      View layoutConditionsView = ViewFinder.findChildViewById(rootView, id);
      if (layoutConditionsView == null) {
        break missingId;
      }
      // If flexConditions is missing inside the sub-root, this call throws its own
      // NullPointerException naming flexConditions. That exception escapes this method directly
      // and is not reported as layoutConditions.
      ItemFlashGiveawayReceiveConditionsBinding layoutConditions = ItemFlashGiveawayReceiveConditionsBinding.bind(layoutConditionsView);

      id = R.id.layoutExpired;
      View layoutExpiredView = ViewFinder.findChildViewById(rootView, id);
      if (layoutExpiredView == null) {
        break missingId;
      }
      // Only casts the sub-root to FrameLayout; no child ids are checked for this sub-layout.
      ItemFlashGiveawayReceiveExpiredBinding layoutExpired = ItemFlashGiveawayReceiveExpiredBinding.bind(layoutExpiredView);

      id = R.id.layoutExtraInfo;
      LinearLayout layoutExtraInfo = ViewFinder.findChildViewById(rootView, id);
      if (layoutExtraInfo == null) {
        break missingId;
      }

      id = R.id.layoutGuestActions;
      LinearLayout layoutGuestActions = ViewFinder.findChildViewById(rootView, id);
      if (layoutGuestActions == null) {
        break missingId;
      }

      id = R.id.layoutGuestInfo;
      LinearLayout layoutGuestInfo = ViewFinder.findChildViewById(rootView, id);
      if (layoutGuestInfo == null) {
        break missingId;
      }

      id = R.id.layoutReceivedActions;
      LinearLayout layoutReceivedActions = ViewFinder.findChildViewById(rootView, id);
      if (layoutReceivedActions == null) {
        break missingId;
      }

      id = R.id.layoutSenderActions;
      LinearLayout layoutSenderActions = ViewFinder.findChildViewById(rootView, id);
      if (layoutSenderActions == null) {
        break missingId;
      }

      id = R.id.layoutSoldOut;
      View layoutSoldOutView = ViewFinder.findChildViewById(rootView, id);
      if (layoutSoldOutView == null) {
        break missingId;
      }
      // Same as layoutExpired: a cast to FrameLayout with no child lookups.
      ItemFlashGiveawayReceiveSoldOutBinding layoutSoldOut = ItemFlashGiveawayReceiveSoldOutBinding.bind(layoutSoldOutView);

      id = R.id.layoutWaitingAnim;
      View layoutWaitingAnimView = ViewFinder.findChildViewById(rootView, id);
      if (layoutWaitingAnimView == null) {
        break missingId;
      }
      // Casts the sub-root to FlashGiveawayReceiveAnimView. A view of any other class under
      // layoutWaitingAnim throws ClassCastException, not the missing-view exception.
      ItemFlashGiveawayReceiveWaitingBinding layoutWaitingAnim = ItemFlashGiveawayReceiveWaitingBinding.bind(layoutWaitingAnimView);

      id = R.id.tvCardCode;
      TextView tvCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvFromGuest;
      TextView tvFromGuest = ViewFinder.findChildViewById(rootView, id);
      if (tvFromGuest == null) {
        break missingId;
      }

      id = R.id.tvFromSender;
      TextView tvFromSender = ViewFinder.findChildViewById(rootView, id);
      if (tvFromSender == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewFinder.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvSoldOutTip;
      TextView tvSoldOutTip = ViewFinder.findChildViewById(rootView, id);
      if (tvSoldOutTip == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nineteen direct ids and all four
      // sub-roots were found.
      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, after all lookups, so a wrong root type
      // surfaces only once every child check has passed.
      return new ItemFlashGiveawayReceiveHeroBinding((LinearLayout) rootView, btnCardBook, btnGiveawayRecord, btnOpenBag, btnPost, btnShareBag, ivClaimedCard, ivSenderCard, layoutClaimedCard, layoutConditions, layoutExpired, layoutExtraInfo, layoutGuestActions, layoutGuestInfo, layoutReceivedActions, layoutSenderActions, layoutSoldOut, layoutWaitingAnim, tvCardCode, tvFromGuest, tvFromSender, tvReceiverName, tvSoldOutTip, tvStatusTitle);
    }
    // Example: if layoutSoldOut is absent, id was set to R.id.layoutSoldOut just before the failed
    // lookup. The message then ends with id/layoutSoldOut, and tvCardCode through tvStatusTitle
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.MaxHeightLinearLayout;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.gathering.GatheringMyStarLightView;

/**
 * Binding for layout We: the bottom bar of a star rally (chat input, quick tags, send-star-light list with its toggle, send button, balances).
 */
public final class ViewGatheringBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final MaxHeightLinearLayout bottomList;

  @NonNull
  public final SDTagFlowLayout tagLayout;

  @NonNull
  public final GatheringMyStarLightView sendListView;

  @NonNull
  public final TextView commonStarlightText;

  @NonNull
  public final TextView limitedStarlightText;

  private ViewGatheringBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView inputText, @NonNull ImageView toggleImage, @NonNull TextView sendButton, @NonNull TextView closedText, @NonNull MaxHeightLinearLayout bottomList, @NonNull SDTagFlowLayout tagLayout, @NonNull GatheringMyStarLightView sendListView, @NonNull TextView commonStarlightText, @NonNull TextView limitedStarlightText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.toggleImage = toggleImage;
    this.sendButton = sendButton;
    this.closedText = closedText;
    this.bottomList = bottomList;
    this.tagLayout = tagLayout;
    this.sendListView = sendListView;
    this.commonStarlightText = commonStarlightText;
    this.limitedStarlightText = limitedStarlightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.We, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rally_bottom_input_text;
      TextView inputText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      id = R.id.rally_bottom_toggle_image;
      ImageView toggleImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (toggleImage == null) {
        break missingId;
      }
      id = R.id.rally_bottom_send_button;
      TextView sendButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.rally_bottom_closed_text;
      TextView closedText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }
      id = R.id.rally_bottom_bottom_list;
      MaxHeightLinearLayout bottomList = (MaxHeightLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }
      id = R.id.rally_bottom_tag_layout;
      SDTagFlowLayout tagLayout = (SDTagFlowLayout) ViewFinder.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      id = R.id.rally_bottom_send_list_view;
      GatheringMyStarLightView sendListView = (GatheringMyStarLightView) ViewFinder.findChildViewById(rootView, id);
      if (sendListView == null) {
        break missingId;
      }
      id = R.id.rally_bottom_common_starlight_text;
      TextView commonStarlightText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (commonStarlightText == null) {
        break missingId;
      }
      id = R.id.rally_bottom_limited_starlight_text;
      TextView limitedStarlightText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (limitedStarlightText == null) {
        break missingId;
      }
      return new ViewGatheringBottomBinding((LinearLayout) rootView, inputText, toggleImage, sendButton, closedText, bottomList, tagLayout, sendListView, commonStarlightText, limitedStarlightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_personal_sign_wall_comment layout: a LinearLayout root holding an included
 * sign-wall card and a header title TextView. The inflate overloads feed bind, which looks up the
 * include's root view, wraps it in its own IncludePersonalSignWallCardBinding, then finds the
 * title. A missing view breaks out of the labeled block to one throw site that names whichever id
 * was being sought.
 */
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
 * View binding of layout header_personal_sign_wall_comment: the head of a sign-wall request's comments: the card, then the comment count title.
 */
public final class HeaderPersonalSignWallCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludePersonalSignWallCardBinding includeCard;

  @NonNull
  public final TextView headerTitle;

  private HeaderPersonalSignWallCommentBinding(@NonNull LinearLayout rootView, @NonNull IncludePersonalSignWallCardBinding includeCard, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.includeCard = includeCard;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPersonalSignWallCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPersonalSignWallCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_personal_sign_wall_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPersonalSignWallCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it still holds the failing id. For
    // example, if include_card is found but header_title is not, the message names header_title.
    missingId: {
      id = R.id.include_card;
      View includeCardView = ViewFinder.findView(rootView, id);
      if (includeCardView == null) {
        break missingId;
      }
      // This nested bind runs before header_title is checked and throws its own exception if any
      // of the card's views is absent.
      IncludePersonalSignWallCardBinding includeCard = IncludePersonalSignWallCardBinding.bind(includeCardView);

      id = R.id.header_title;
      TextView headerTitle = ViewFinder.findView(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderPersonalSignWallCommentBinding((LinearLayout) rootView, includeCard, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

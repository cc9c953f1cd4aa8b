/*
 * Binds the view tree from R.layout.lb to an ImageView and three SDTextViews under a LinearLayout
 * root. inflate builds the tree and attaches it if asked, then bind finds each child in field
 * order. It throws a NullPointerException with the resource name of the first id not found.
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

public final class ItemPersonalSignWallThreadCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView contentText;

  @NonNull
  public final SDTextView timeText;

  /**
   * Private, and bind passes it only non-null views.
   */
  private ItemPersonalSignWallThreadCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull SDTextView nameText,
      @NonNull SDTextView contentText, @NonNull SDTextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSignWallThreadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSignWallThreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and attaching is done by addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSignWallThreadCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A null lookup breaks to the throw. For example, if R.id.yf and R.id.aN are found but R.id.XU
    // gives null, id is left at R.id.XU and R.id.IV is never looked up.
    missingId: {
      id = R.id.yf;
      ImageView avatarImage = ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.aN;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.XU;
      SDTextView contentText = ViewFinder.findView(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.IV;
      SDTextView timeText = ViewFinder.findView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemPersonalSignWallThreadCommentBinding((LinearLayout) rootView, avatarImage,
          nameText, contentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

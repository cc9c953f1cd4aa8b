/*
 * Binds dialog_diy_doll_not_eligible to a LinearLayout root and three text views: tvContent,
 * btnViewPoster and btnGotIt. inflate builds the tree and hands it to bind. bind resolves the
 * children in field order and either returns a fully filled binding or throws a
 * NullPointerException naming the view it could not find.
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
 * Binds layout dialog_diy_doll_not_eligible.
 */
public final class DialogDiyDollNotEligibleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the received root to it; getRoot returns this same
   * field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnViewPoster;

  @NonNull
  public final TextView btnGotIt;

  private DialogDiyDollNotEligibleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnViewPoster, @NonNull TextView btnGotIt) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnViewPoster = btnViewPoster;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is left to the branch below so the
    // inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.dialog_diy_doll_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollNotEligibleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report which one failed.
    // Moving an assignment after its lookup would make the message name the previous view.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnViewPoster;
      TextView btnViewPoster = ViewFinder.findChildViewById(rootView, id);
      if (btnViewPoster == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      TextView btnGotIt = ViewFinder.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      return new DialogDiyDollNotEligibleBinding((LinearLayout) rootView, tvContent, btnViewPoster, btnGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

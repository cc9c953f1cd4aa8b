/*
 * Inflates or binds the honor-rank share layout and keeps typed references to its container, its
 * title, three top-rank views and the list for the remaining ranks. bind looks up the six children
 * in layout order. At the first null result it leaves the labelled block and throws with that
 * child's resource name. Only a complete set of six reaches the constructor, so every field of a
 * built binding is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightHonorRankTop3View;

/**
 * Binding for layout view_star_light_honor_rank_share: the honor rank share poster (title, top three, the rest of the rank).
 */
public final class ViewStarLightHonorRankShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child LinearLayout found by id inside the root, distinct from rootView, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The three top views share one type, so the casts cannot tell them apart; which one is first,
   * second or third depends only on the id each is found under.
   */
  @NonNull
  public final StarLightHonorRankTop3View firstView;

  @NonNull
  public final StarLightHonorRankTop3View secondView;

  @NonNull
  public final StarLightHonorRankTop3View thirdView;

  @NonNull
  public final RecyclerView restRecycler;

  private ViewStarLightHonorRankShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareContainer, @NonNull TextView titleText, @NonNull StarLightHonorRankTop3View firstView, @NonNull StarLightHonorRankTop3View secondView, @NonNull StarLightHonorRankTop3View thirdView, @NonNull RecyclerView restRecycler) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.titleText = titleText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.restRecycler = restRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightHonorRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarLightHonorRankShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; the explicit addView below attaches the view and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_star_light_honor_rank_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightHonorRankShareBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the container and title are found but the second top view is missing, the
    // block exits with id equal to honor_share_second_view, and the third view and the list are
    // never searched.
    missingId: {
      id = R.id.honor_share_share_container;
      LinearLayout shareContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }
      id = R.id.honor_share_title_text;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.honor_share_first_view;
      StarLightHonorRankTop3View firstView = (StarLightHonorRankTop3View) ViewFinder.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }
      id = R.id.honor_share_second_view;
      StarLightHonorRankTop3View secondView = (StarLightHonorRankTop3View) ViewFinder.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }
      id = R.id.honor_share_third_view;
      StarLightHonorRankTop3View thirdView = (StarLightHonorRankTop3View) ViewFinder.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }
      id = R.id.honor_share_rest_recycler;
      RecyclerView restRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (restRecycler == null) {
        break missingId;
      }
      return new ViewStarLightHonorRankShareBinding((LinearLayout) rootView, shareContainer, titleText, firstView, secondView, thirdView, restRecycler);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

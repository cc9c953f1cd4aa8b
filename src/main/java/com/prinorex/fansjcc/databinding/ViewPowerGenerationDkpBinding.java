/*
 * Holds typed references to the root SDConstraintLayout of one inflated layout and to thirty of
 * its child views. Twenty-five of those are text views; the rest are two images, a nested layout,
 * a RecyclerView and a PowerGenerationProgressBar. Callers either use an inflate overload, which
 * builds the tree and passes it to bind, or call bind on a tree they inflated themselves. bind
 * resolves every child by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. The private constructor runs only after every lookup has
 * succeeded, so a returned binding never has a null field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationProgressBar;

/**
 * New instances come only from bind, through the private constructor. The public final fields
 * therefore never change for the life of a binding, and every field points into the tree that
 * getRoot returns.
 */
public final class ViewPowerGenerationDkpBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to SDConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  public final SDConstraintLayout rootLayout;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final SDTextView fifthText;

  @NonNull
  public final SDTextView sixthText;

  @NonNull
  public final SDTextView seventhText;

  @NonNull
  public final SDTextView eighthText;

  @NonNull
  public final SDTextView ninthText;

  /**
   * The view found under R.id.fo. The binding only stores this reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView tenthText;

  @NonNull
  public final SDTextView eleventhText;

  @NonNull
  public final SDTextView twelfthText;

  @NonNull
  public final PowerGenerationProgressBar progressBar;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SDTextView thirteenthText;

  @NonNull
  public final SDTextView fourteenthText;

  @NonNull
  public final SDTextView fifteenthText;

  @NonNull
  public final SDTextView sixteenthText;

  /**
   * This is the first of nine views whose ids have readable pg_dkp_ names. bind finds them through
   * ViewFinder.findChildView rather than findChildViewById, but a null result takes the same error
   * path.
   */
  @NonNull
  public final SDTextView descriptionText;

  @NonNull
  public final SDTextView infoPageText;

  @NonNull
  public final SDTextView assistText;

  @NonNull
  public final SDTextView productText;

  @NonNull
  public final SDTextView leaderNameText;

  @NonNull
  public final SDTextView currentDkpText;

  @NonNull
  public final SDTextView targetDkpText;

  @NonNull
  public final SDTextView supportCountText;

  @NonNull
  public final SDTextView achievementTimeText;

  /**
   * Many parameters share the SDTextView type, so swapping two arguments in the call from bind
   * would still compile but would wire the wrong views to the fields. The call must keep exactly
   * this parameter order.
   */
  private ViewPowerGenerationDkpBinding(@NonNull SDConstraintLayout rootLayout,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText,
      @NonNull SDConstraintLayout contentLayout, @NonNull SDTextView thirdText,
      @NonNull ImageView iconImage, @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
      @NonNull SDTextView sixthText, @NonNull SDTextView seventhText,
      @NonNull SDTextView eighthText, @NonNull SDTextView ninthText,
      @NonNull RecyclerView recyclerView, @NonNull SDTextView tenthText,
      @NonNull SDTextView eleventhText, @NonNull SDTextView twelfthText,
      @NonNull PowerGenerationProgressBar progressBar, @NonNull ImageView secondImage,
      @NonNull SDTextView thirteenthText, @NonNull SDTextView fourteenthText,
      @NonNull SDTextView fifteenthText, @NonNull SDTextView sixteenthText, @NonNull SDTextView descriptionText, @NonNull SDTextView infoPageText, @NonNull SDTextView assistText, @NonNull SDTextView productText, @NonNull SDTextView leaderNameText, @NonNull SDTextView currentDkpText, @NonNull SDTextView targetDkpText, @NonNull SDTextView supportCountText, @NonNull SDTextView achievementTimeText) {
      // The order of these assignments has no effect, because each final field is set exactly once
      // in this constructor.
      this.descriptionText = descriptionText;
      this.infoPageText = infoPageText;
      this.assistText = assistText;
      this.productText = productText;
      this.leaderNameText = leaderNameText;
      this.currentDkpText = currentDkpText;
      this.targetDkpText = targetDkpText;
      this.supportCountText = supportCountText;
      this.achievementTimeText = achievementTimeText;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
    this.thirdText = thirdText;
    this.iconImage = iconImage;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.recyclerView = recyclerView;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.progressBar = progressBar;
    this.secondImage = secondImage;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    // Returns the root stored at construction. Its declared type is SDConstraintLayout, which
    // narrows the View that the ViewBinding interface declares.
    return rootLayout;
  }

  @NonNull
  public static ViewPowerGenerationDkpBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPowerGenerationDkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but always false lets LayoutInflater build layout params suited to the
    // parent while leaving attachment to the explicit addView below. As a result, the returned
    // root is the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.Wf, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that is missing a required id throws with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewPowerGenerationDkpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. The block's last
    // statement is a return, so control never falls out of its end normally.
    missingId: {
      // The lookups run in this fixed order, and only the first missing id is reported. For
      // example, if both R.id.t and R.id.P0 are absent, the message names R.id.t.
      id = R.id.t;
      SDTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.P0;
      SDTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.N5;
      // A nested SDConstraintLayout, separate from the root layout that getRoot returns.
      SDConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.M6;
      SDTextView thirdText = ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.N6;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.P6;
      SDTextView fourthText = ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.o8;
      SDTextView fifthText = ViewFinder.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.p8;
      SDTextView sixthText = ViewFinder.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.ga;
      SDTextView seventhText = ViewFinder.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.Uc;
      SDTextView eighthText = ViewFinder.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.al;
      SDTextView ninthText = ViewFinder.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.fo;
      // The only RecyclerView in this binding. A missing view here aborts the bind just as a
      // missing text view does.
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ct;
      SDTextView tenthText = ViewFinder.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.Fv;
      SDTextView eleventhText = ViewFinder.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.Gv;
      SDTextView twelfthText = ViewFinder.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.yx;
      // Typed as PowerGenerationProgressBar, unlike the SDProgressBar held by
      // ViewPowerGenerationProgressBarBinding.
      PowerGenerationProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.WG;
      ImageView secondImage = ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.QH;
      SDTextView thirteenthText = ViewFinder.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.mI;
      SDTextView fourteenthText = ViewFinder.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.nI;
      SDTextView fifteenthText = ViewFinder.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView sixteenthText = ViewFinder.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      // From here on, lookups use ViewFinder.findChildView. A null result still breaks to the same
      // throw, so these nine views are as mandatory as the twenty-one found above.
      id = R.id.pg_dkp_description_text;
      SDTextView descriptionText = ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_info_page_text;
      SDTextView infoPageText = ViewFinder.findChildView(rootView, id);
      if (infoPageText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_assist_text;
      SDTextView assistText = ViewFinder.findChildView(rootView, id);
      if (assistText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_product_text;
      SDTextView productText = ViewFinder.findChildView(rootView, id);
      if (productText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_leader_name_text;
      SDTextView leaderNameText = ViewFinder.findChildView(rootView, id);
      if (leaderNameText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_current_dkp_text;
      SDTextView currentDkpText = ViewFinder.findChildView(rootView, id);
      if (currentDkpText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_target_dkp_text;
      SDTextView targetDkpText = ViewFinder.findChildView(rootView, id);
      if (targetDkpText == null) {
          break missingId;
      }

      id = R.id.pg_dkp_support_count_text;
      SDTextView supportCountText = ViewFinder.findChildView(rootView, id);
      if (supportCountText == null) {
          break missingId;
      }

      // This is the last check. Once it passes, every local variable is non-null and the
      // constructor call below runs.
      id = R.id.pg_dkp_achievement_time_text;
      SDTextView achievementTimeText = ViewFinder.findChildView(rootView, id);
      if (achievementTimeText == null) {
          break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires the layout's top
      // view to be an SDConstraintLayout.
      return new ViewPowerGenerationDkpBinding((SDConstraintLayout) rootView, firstText, secondText, contentLayout, thirdText, iconImage, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, recyclerView, tenthText, eleventhText, twelfthText, progressBar, secondImage, thirteenthText, fourteenthText, fifteenthText, sixteenthText, descriptionText, infoPageText, assistText, productText, leaderNameText, currentDkpText, targetDkpText, supportCountText, achievementTimeText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception from bind or inflate, instead of as a null
    // field discovered later when a caller uses it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

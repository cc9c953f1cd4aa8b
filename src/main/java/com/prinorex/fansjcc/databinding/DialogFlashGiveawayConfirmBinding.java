/*
 * Wraps the view tree of R.layout.V2, whose root is an SDLinearLayout, in a binding with one final
 * field per required child. bind looks up 26 children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Only when all are present does it call the
 * private constructor. The constructor fills 31 child fields from those 26 views: five fields have
 * no parameter of their own and are assigned the same object as another field, so two names can
 * refer to one view. inflate only builds the layout and forwards its root to bind.
 */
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFlashGiveawayConfirmBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this object, and bind takes it from the View it was given
   * rather than by id lookup.
   */
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final RoundImageView coverImage;

  /**
   * Not looked up separately: the constructor assigns it the coverImage argument. It is the same
   * RoundImageView as coverImage, so a change through either field shows in both.
   */
  @NonNull
  public final RoundImageView ivFanLevel;

  @NonNull
  public final RoundImageView bannerImage;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Assigned from topLayout in the constructor; both fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutConditionBody;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Same object as countLayout; there is no R.id lookup for this name.
   */
  @NonNull
  public final LinearLayout layoutTagFanGroup;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Same object as timeLayout, set from that constructor argument.
   */
  @NonNull
  public final LinearLayout layoutTagFanLevel;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  /**
   * Same TextView as countText; setting text through this field changes countText too.
   */
  @NonNull
  public final TextView tvTagFanLevel;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final SDTextView descText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final SDTextView amountText;

  @NonNull
  public final SDTextView confirmText;

  /**
   * Among the 27 positional parameters are six ImageView, eight LinearLayout and six TextView, so
   * the bind call must follow this order exactly. A swapped pair compiles and binds the wrong
   * view.
   */
  private DialogFlashGiveawayConfirmBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView shareIcon, @NonNull ImageView giftIcon,
      @NonNull ImageView avatarIcon, @NonNull RoundImageView coverImage,
      @NonNull RoundImageView bannerImage, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout middleLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout ruleLayout,
      @NonNull LinearLayout actionLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView ruleText,
      @NonNull SDTextView descText, @NonNull TextView actionText, @NonNull SDTextView amountText,
      @NonNull SDTextView confirmText) {
    // Assignments follow parameter order, with each shared field set right after the field it
    // copies.
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.giftIcon = giftIcon;
    this.avatarIcon = avatarIcon;
    this.coverImage = coverImage;
    this.ivFanLevel = coverImage;
    this.bannerImage = bannerImage;
    this.topLayout = topLayout;
    this.layoutConditionBody = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.priceLayout = priceLayout;
    this.countLayout = countLayout;
    this.layoutTagFanGroup = countLayout;
    this.timeLayout = timeLayout;
    this.layoutTagFanLevel = timeLayout;
    this.ruleLayout = ruleLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.tvTagFanLevel = countText;
    this.timeText = timeText;
    this.ruleText = ruleText;
    this.descText = descText;
    this.actionText = actionText;
    this.amountText = amountText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    // Returns the SDLinearLayout bind received, typed as such so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogFlashGiveawayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashGiveawayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, which bind must receive; parent, if given, only
    // supplies layout params until addView attaches the root. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.V2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If bind then throws for an absent child, the parent keeps the root
    // it was given.
    return bind(root);
  }

  @NonNull
  public static DialogFlashGiveawayConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Every lookup writes id first and breaks on null, so the error path knows which view was
    // missing. With 26 lookups, the one reported is the earliest absent in this order, even if
    // later ones are absent too.
    missingId: {
      id = R.id.e3;
      // A found view of another class fails at this cast with ClassCastException rather than at
      // the null check; the same holds for every lookup below.
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wj;
      ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.yj;
      ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.zj;
      ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.Dj;
      ImageView shareIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.Fj;
      ImageView giftIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.Gj;
      ImageView avatarIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.Uj;
      // Its result also serves as ivFanLevel, since the constructor copies this argument into both
      // fields.
      RoundImageView coverImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Pk;
      RoundImageView bannerImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.Dm;
      LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.Fm;
      LinearLayout middleLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.Gm;
      LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Hm;
      LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.Im;
      LinearLayout countLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.xn;
      LinearLayout timeLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.yn;
      LinearLayout ruleLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.zn;
      LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.uW;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vW;
      TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.wW;
      TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.WW;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.VX;
      TextView ruleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.NY;
      SDTextView descText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.XZ;
      TextView actionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.YZ;
      SDTextView amountText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.i00;
      SDTextView confirmText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast only after all 26 lookups, so a root that is not an SDLinearLayout throws
      // ClassCastException only when every child exists.
      return new DialogFlashGiveawayConfirmBinding((SDLinearLayout) rootView, titleText, leftIcon,
          rightIcon, closeIcon, shareIcon, giftIcon, avatarIcon, coverImage, bannerImage,
          topLayout, middleLayout, bottomLayout, priceLayout, countLayout, timeLayout, ruleLayout,
          actionLayout, nameText, priceText, countText, timeText, ruleText, descText, actionText,
          amountText, confirmText);
    }
    // id still holds the value set just before the failing lookup. getResourceName converts it to
    // a readable name for the message, and the exception is thrown instead of returning a binding
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

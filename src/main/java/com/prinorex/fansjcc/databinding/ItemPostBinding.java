/*
 * Binds a post item layout with a FrameLayout root and eleven child views, including text, images
 * and a footer container. inflate creates the view from R.layout.rb and passes it to bind, and
 * bind can also be used on a view that already exists. bind looks up the children one at a time in
 * a fixed order, and the private constructor runs only when all eleven are found. If any lookup
 * returns null, or the root is not a FrameLayout, bind throws, so callers either get a binding
 * with every field set or an exception.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Several ids looked up in bind also appear in ItemPlushGrowthTimelinePostBinding, where they fill
 * fields with other names; for example, Ie fills avatarImage here and coverImage there.
 */
public final class ItemPostBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ImageView leftIcon;
   @NonNull
   public final ImageView rightIcon;
   @NonNull
   public final SDTextView titleText;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final SDTextView nameText;
   @NonNull
   public final SDTextView contentText;
   @NonNull
   public final ImageView photoImage;
   @NonNull
   public final SDConstraintLayout footerLayout;
   @NonNull
   public final SDTextView likeText;
   @NonNull
   public final SDTextView commentText;
   @NonNull
   public final ImageView shareIcon;

   private ItemPostBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon,
      @NonNull SDTextView titleText,
      @NonNull ImageView avatarImage,
      @NonNull SDTextView nameText,
      @NonNull SDTextView contentText,
      @NonNull ImageView photoImage,
      @NonNull SDConstraintLayout footerLayout,
      @NonNull SDTextView likeText,
      @NonNull SDTextView commentText,
      @NonNull ImageView shareIcon
   ) {
      this.rootView = rootView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.titleText = titleText;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.contentText = contentText;
      this.photoImage = photoImage;
      this.footerLayout = footerLayout;
      this.likeText = likeText;
      this.commentText = commentText;
      this.shareIcon = shareIcon;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      // Returns the FrameLayout root that bind received.
      return this.rootView;
   }

   @NonNull
   public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root has no layout params from a container and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is false so the inflater only reads layout params from the parent; the
      // addView below attaches the view when asked, and it needs a non-null parent.
      View root = inflater.inflate(R.layout.rb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostBinding bind(@NonNull View rootView) {
      int id;
      // id is updated before each lookup, so after a break it names the first missing child;
      // because the order is fixed, for example, a missing B0 is reported even if Ra is missing
      // too.
      missingId: {
         id = R.id.A0;
         ImageView leftIcon = ViewFinder.findChildViewById(rootView, id);
         if (leftIcon == null) {
            break missingId;
         }

         id = R.id.B0;
         ImageView rightIcon = ViewFinder.findChildViewById(rootView, id);
         if (rightIcon == null) {
            break missingId;
         }

         id = R.id.Ra;
         SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.Ie;
         ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         id = R.id.Un;
         SDTextView nameText = ViewFinder.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.ov;
         SDTextView contentText = ViewFinder.findChildViewById(rootView, id);
         if (contentText == null) {
            break missingId;
         }

         id = R.id.Wx;
         ImageView photoImage = ViewFinder.findChildViewById(rootView, id);
         if (photoImage == null) {
            break missingId;
         }

         // footerLayout is typed as SDConstraintLayout, so the view found under WB must be of that
         // type for the assignment to hold.
         id = R.id.WB;
         SDConstraintLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
         if (footerLayout == null) {
            break missingId;
         }

         id = R.id.jE;
         SDTextView likeText = ViewFinder.findChildViewById(rootView, id);
         if (likeText == null) {
            break missingId;
         }

         id = R.id.WI;
         SDTextView commentText = ViewFinder.findChildViewById(rootView, id);
         if (commentText == null) {
            break missingId;
         }

         id = R.id.E10;
         ImageView shareIcon = ViewFinder.findChildViewById(rootView, id);
         if (shareIcon == null) {
            break missingId;
         }

         // The arguments follow the constructor's parameter order; swapping two views of the same
         // type would compile but bind the wrong views.
         return new ItemPostBinding(
            (FrameLayout)rootView,
            leftIcon,
            rightIcon,
            titleText,
            avatarImage,
            nameText,
            contentText,
            photoImage,
            footerLayout,
            likeText,
            commentText,
            shareIcon
         );
      }

      // getResourceName gives the full package:type/entry name of the failing id for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

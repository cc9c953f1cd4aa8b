/*
 * Binds an item layout with a FrameLayout root and one ImageView child under id ns. inflate
 * creates the view from R.layout.xb and passes it to bind, and bind can also wrap an existing
 * view. bind returns a binding only when the child is found and the root is a FrameLayout;
 * otherwise it throws.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPostMentionIconBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ImageView iconImage;

   private ItemPostMentionIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage) {
      this.rootView = rootView;
      this.iconImage = iconImage;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostMentionIconBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so the root ends up unattached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostMentionIconBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent only supplies layout params; the next step attaches the view when asked, and
      // parent must then be non-null.
      View root = inflater.inflate(R.layout.xb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostMentionIconBinding bind(@NonNull View rootView) {
      // The id is held in a local so that the lookup and the error message use the same value.
      int id = R.id.ns;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast throws if the root is not a FrameLayout, even when the child was found.
         return new ItemPostMentionIconBinding((FrameLayout)rootView, iconImage);
      }
   }
}

/*
 * Binds an item layout with a FrameLayout root and a single ImageView child. inflate creates the
 * view from R.layout.vb and hands it to bind, which looks up the child under id xa. A missing
 * child makes bind throw with that id's resource name, so a binding is only returned with its
 * child set.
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

public final class ItemPostFanDomIconBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ImageView iconImage;

   private ItemPostFanDomIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage) {
      this.rootView = rootView;
      this.iconImage = iconImage;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPostFanDomIconBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is unattached and has no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostFanDomIconBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is used only for layout params; the view is attached below on request, and
      // parent must then be non-null.
      View root = inflater.inflate(R.layout.vb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPostFanDomIconBinding bind(@NonNull View rootView) {
      // The id is kept in a local so the error message can name the same id that the lookup used.
      int id = R.id.xa;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root is cast to FrameLayout, which throws ClassCastException for any other root
         // type.
         return new ItemPostFanDomIconBinding((FrameLayout)rootView, iconImage);
      }
   }
}

/*
 * Binds a small item layout that has a LinearLayout root with an icon ImageView and a TextView
 * label. inflate creates the view from R.layout.pb and hands it to bind, and bind can also be
 * called on an existing view. Both children must be found before the binding is built; otherwise
 * bind throws with the name of the first id that is missing.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPlushOutfitUsingBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView labelText;

   private ItemPlushOutfitUsingBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView iconImage,
      @NonNull TextView labelText
   ) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.labelText = labelText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPlushOutfitUsingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPlushOutfitUsingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent only supplies layout params here; the view is added to it separately when
      // attachToParent is true, and in that case parent must not be null.
      View root = inflater.inflate(R.layout.pb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPlushOutfitUsingBinding bind(@NonNull View rootView) {
      int id;
      // The lookups run in order vk, then IZ, and id is left at the failing one so the message
      // below names it.
      missingId: {
         id = R.id.vk;
         ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
         if (iconImage == null) {
            break missingId;
         }

         id = R.id.IZ;
         TextView labelText = ViewFinder.findChildViewById(rootView, id);
         if (labelText == null) {
            break missingId;
         }

         // The root is cast to LinearLayout, which throws if the layout's root is a different view
         // type.
         return new ItemPlushOutfitUsingBinding((LinearLayout)rootView, iconImage, labelText);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

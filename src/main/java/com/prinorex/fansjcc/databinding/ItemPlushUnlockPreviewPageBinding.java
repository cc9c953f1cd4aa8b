/*
 * Binds a layout whose root is a single ImageView with no children to look up. The view can be
 * created with inflate from R.layout.qb or passed to bind directly, and the binding just wraps
 * that one view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ItemPlushUnlockPreviewPageBinding implements ViewBinding {
   @NonNull
   public final ImageView rootView;
   @NonNull
   public final ImageView previewImage;

   private ItemPlushUnlockPreviewPageBinding(@NonNull ImageView rootView, @NonNull ImageView previewImage) {
      this.rootView = rootView;
      this.previewImage = previewImage;
   }

   @NonNull
   @Override
   public ImageView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPlushUnlockPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no container layout params and is left
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPlushUnlockPreviewPageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.qb, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemPlushUnlockPreviewPageBinding bind(@NonNull View rootView) {
      // No child lookup runs here, so this explicit check is the only guard against a null root.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // rootView and previewImage are the same object, so a change made through either field
         // shows on the same view.
         return new ItemPlushUnlockPreviewPageBinding((ImageView)rootView, (ImageView)rootView);
      }
   }
}

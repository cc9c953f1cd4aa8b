/*
 * Binds one cell of item_message_sys_pic_award. inflate creates the cell and passes its root to
 * bind, which looks up four children by id and throws as soon as one is missing. The missing
 * helper builds the error. The root is kept in a public field named root, so callers can reach it
 * either directly or through getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_message_sys_pic_award: one reward cell (image, received badge, name) of a system message.
 */
public final class ItemMessageSysPicAwardBinding implements ViewBinding {

    /**
     * The cell's outer LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView nameText;

    private ItemMessageSysPicAwardBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull ImageView imageView, @NonNull ImageView badge, @NonNull TextView nameText) {
        this.root = root;
        this.frame = frame;
        this.imageView = imageView;
        this.badge = badge;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemMessageSysPicAwardBinding bind(@NonNull View view) {
        int id;
        id = R.id.frame;
        FrameLayout frame = ViewFinder.findChildViewById(view, id);
        if (frame == null) {
            throw missing(view, id);
        }
        id = R.id.image_view;
        ImageView imageView = ViewFinder.findChildViewById(view, id);
        if (imageView == null) {
            throw missing(view, id);
        }
        id = R.id.badge;
        ImageView badge = ViewFinder.findChildViewById(view, id);
        if (badge == null) {
            throw missing(view, id);
        }
        id = R.id.name_text;
        TextView nameText = ViewFinder.findChildViewById(view, id);
        if (nameText == null) {
            throw missing(view, id);
        }
        // The cast requires the cell's root element to be a LinearLayout.
        return new ItemMessageSysPicAwardBinding((LinearLayout) view, frame, imageView, badge, nameText);
    }

    /**
     * Builds the exception but does not throw it; callers throw the result. The message carries
     * the resource name of id rather than its integer value.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMessageSysPicAwardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMessageSysPicAwardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_message_sys_pic_award, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}

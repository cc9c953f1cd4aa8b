package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout r9: an avatar ImageView and three TextViews in a ConstraintLayout root.
 */
public final class ItemFanDomSearchBinding implements ViewBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ConstraintLayout root;

    private ItemFanDomSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.avatar = imageView;
        this.tvName = textView;
        this.subTitle = textView2;
        this.tvFollow = textView3;
    }

    @NonNull
    public static ItemFanDomSearchBinding bind(@NonNull View view) {
        // Ids Da, Ea, Fa and Ga map to avatar, tvName, subTitle and tvFollow in that order. The
        // first one not found stops binding and is named in the exception.
        int id = R.id.Da;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.Ea;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.Fa;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.Ga;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView3 != null) {
                        // Constructor arguments follow lookup order, so textView is tvName and
                        // textView3 is tvFollow, whatever order the fields are declared in.
                        return new ItemFanDomSearchBinding((ConstraintLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFanDomSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFanDomSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the inflated root
        // rather than viewGroup, and bind gets that root.
        View root = layoutInflater.inflate(R.layout.r9, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

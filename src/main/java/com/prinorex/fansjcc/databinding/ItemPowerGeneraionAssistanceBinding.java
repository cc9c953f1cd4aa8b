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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Ab. Constructor arguments follow the lookup order in bind (icon, title,
 * subtitle, label, arrow), not the field order.
 */
public final class ItemPowerGeneraionAssistanceBinding implements ViewBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final SDTextView subtitle;
    @NonNull
    public final SDTextView title;

    private ItemPowerGeneraionAssistanceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull SDTextView sDTextView, @NonNull SDTextView sDTextView2, @NonNull TextView textView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.title = sDTextView;
        this.subtitle = sDTextView2;
        this.label = textView;
        this.arrow = imageView2;
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding bind(@NonNull View view) {
        // Five IDs are looked up in the order A0, S7, ev, Tz, Vz. The first null stops the chain
        // and leaves id on that ID for the error message.
        int id = R.id.A0;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.S7;
            SDTextView sDTextView = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (sDTextView != null) {
                id = R.id.ev;
                SDTextView sDTextView2 = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (sDTextView2 != null) {
                    id = R.id.Tz;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.Vz;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (imageView2 != null) {
                            // The root must itself be a ConstraintLayout or this cast throws.
                            return new ItemPowerGeneraionAssistanceBinding((ConstraintLayout) view, imageView, sDTextView, sDTextView2, textView, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and then calling addView means bind always receives the inflated
        // view itself. Attaching during inflate would return the parent instead.
        View root = layoutInflater.inflate(R.layout.Ab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

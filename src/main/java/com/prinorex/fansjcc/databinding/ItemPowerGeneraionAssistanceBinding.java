/*
 * Binds an assistance item laid out in a ConstraintLayout with an icon, a title, a subtitle, a
 * label and an arrow. The two inflate overloads pass the inflated root to bind. bind resolves all
 * five children before it constructs the binding, so a caller gets either a complete binding or a
 * NullPointerException that names the missing ID. The fields are public and final, and the child
 * views are read through them.
 */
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
 * Construction is confined to bind through the private constructor.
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

    /**
     * The parameter order differs from the field declaration order. bind passes its arguments in
     * this order: icon, title, subtitle, label, arrow.
     */
    private ItemPowerGeneraionAssistanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull SDTextView title, @NonNull SDTextView subtitle, @NonNull TextView label, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.arrow = arrow;
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding bind(@NonNull View view) {
        // Five IDs are looked up in the order A0, S7, ev, Tz, Vz. The first null stops the chain
        // and leaves id on that ID for the error message.
        int id = R.id.A0;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.S7;
            SDTextView title = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                id = R.id.ev;
                SDTextView subtitle = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.Tz;
                    TextView label = (TextView) ViewFinder.findChildViewById(view, id);
                    if (label != null) {
                        id = R.id.Vz;
                        ImageView arrow = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (arrow != null) {
                            // The two SDTextView lookups must succeed, along with the two
                            // ImageViews and the TextView, before the root is cast to
                            // ConstraintLayout.
                            return new ItemPowerGeneraionAssistanceBinding((ConstraintLayout) view, icon, title, subtitle, label, arrow);
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing integer ID as its resource name. For example, a null
        // at S7 leaves id on S7, so the message ends in that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPowerGeneraionAssistanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root the parent's layout params and
        // leaves attaching to the caller's flag. attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.Ab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a child is missing, the root is already in viewGroup when
        // the exception is thrown.
        return bind(root);
    }
}

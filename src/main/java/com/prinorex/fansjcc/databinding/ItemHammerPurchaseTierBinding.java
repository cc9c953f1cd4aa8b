/*
 * Binds an SDLinearLayout-rooted layout to a LinearLayout container and three text views. bind
 * looks up R.id.gz, R.id.UU, R.id.VU and R.id.WU in turn, throwing a NullPointerException naming
 * the first one absent, and passes the root view into the constructor twice. The constructor then
 * sets two extra fields as aliases, so several public fields share objects.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHammerPurchaseTierBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final LinearLayout tierContainer;

    @NonNull
    public final SDLinearLayout tierLayout;

    @NonNull
    public final SDLinearLayout tierRoot;

    @NonNull
    public final SDTextView priceText;

    @NonNull
    public final SDTextView originalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView tvTierPrice;

    /**
     * rootLayout, tierLayout and tierRoot all end up as the root view bind received, and
     * tvTierPrice refers to the same object as discountText, so changes made through one alias are
     * seen through the others.
     */
    private ItemHammerPurchaseTierBinding(@NonNull SDLinearLayout rootLayout, @NonNull LinearLayout tierContainer, @NonNull SDLinearLayout tierLayout, @NonNull SDTextView priceText, @NonNull SDTextView originalPriceText, @NonNull TextView discountText) {
        this.rootLayout = rootLayout;
        this.tierContainer = tierContainer;
        this.tierLayout = tierLayout;
        this.tierRoot = tierLayout;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.tvTierPrice = discountText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemHammerPurchaseTierBinding bind(@NonNull View view) {
        int i = R.id.gz;
        LinearLayout tierContainer = (LinearLayout) ViewFinder.findChildViewById(view, i);
        if (tierContainer != null) {
            // The root is cast right after the first lookup succeeds, so a root that is not an
            // SDLinearLayout throws ClassCastException before R.id.UU is searched.
            SDLinearLayout tierLayout = (SDLinearLayout) view;
            i = R.id.UU;
            SDTextView priceText = (SDTextView) ViewFinder.findChildViewById(view, i);
            if (priceText != null) {
                i = R.id.VU;
                SDTextView originalPriceText = (SDTextView) ViewFinder.findChildViewById(view, i);
                if (originalPriceText != null) {
                    i = R.id.WU;
                    TextView discountText = (TextView) ViewFinder.findChildViewById(view, i);
                    if (discountText != null) {
                        return new ItemHammerPurchaseTierBinding(tierLayout, tierContainer, tierLayout, priceText, originalPriceText, discountText);
                    }
                }
            }
        }
        // Example: if gz and UU are found and VU is missing, i holds R.id.VU here and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHammerPurchaseTierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHammerPurchaseTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind; addView is reached
        // only when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.ga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

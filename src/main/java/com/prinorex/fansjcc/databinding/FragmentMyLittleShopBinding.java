/*
 * Binds the views of a layout whose root is a ConstraintLayout: ten required children, among them
 * text views, a linear container, an image, a status view and a refresh layout. bind finds them by
 * id in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. It then passes the views to the private constructor, which fills sixteen public fields. Five
 * of those fields are second names for views that other fields already hold, so the pairs always
 * refer to the same objects.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyLittleShopBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final SDTextView nameText;
    /**
     * Assigned the same object as nameText, so text set through either field changes the one view.
     */
    @NonNull public final SDTextView tvShopName;
    @NonNull public final SDTextView priceText;
    /**
     * Shares its object with priceText, so a click listener or text set here applies to priceText
     * as well.
     */
    @NonNull public final SDTextView btnOpenShop;
    @NonNull public final SDTextView countText;
    @NonNull public final SDTextView tvFollowerCount;
    @NonNull public final SDTextView salesText;
    @NonNull public final SDTextView tvPaidOrderCount;
    @NonNull public final SDTextView stockText;
    @NonNull public final SDLinearLayout contentLayout;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView ivShopLogo;
    @NonNull public final MultiStatusView statusView;
    @NonNull public final SDTextView descText;
    @NonNull public final SmartRefreshLayout refreshLayout;

    /**
     * Takes eleven views but fills sixteen fields. tvShopName, btnOpenShop, tvFollowerCount,
     * tvPaidOrderCount and ivShopLogo reuse the references passed for nameText, priceText,
     * countText, salesText and imageView, without any extra lookup.
     */
    private FragmentMyLittleShopBinding(
            @NonNull ConstraintLayout root,
            @NonNull SDTextView nameText,
            @NonNull SDTextView priceText,
            @NonNull SDTextView countText,
            @NonNull SDTextView salesText,
            @NonNull SDTextView stockText,
            @NonNull SDLinearLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull MultiStatusView statusView,
            @NonNull SDTextView descText,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.nameText = nameText;
        // Same reference as nameText, so the two fields cannot diverge.
        this.tvShopName = nameText;
        this.priceText = priceText;
        this.btnOpenShop = priceText;
        this.countText = countText;
        // tvFollowerCount and countText point to one view, and so do tvPaidOrderCount and
        // salesText two lines below.
        this.tvFollowerCount = countText;
        this.salesText = salesText;
        this.tvPaidOrderCount = salesText;
        this.stockText = stockText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        // ivShopLogo is the same ImageView object as imageView.
        this.ivShopLogo = imageView;
        this.statusView = statusView;
        this.descText = descText;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyLittleShopBinding bind(@NonNull View rootView) {
        int id = R.id.O;
        SDTextView nameText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (nameText == null) throw missingId(rootView, id);

        id = R.id.P;
        SDTextView priceText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (priceText == null) throw missingId(rootView, id);

        id = R.id.A1;
        SDTextView countText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (countText == null) throw missingId(rootView, id);

        id = R.id.ta;
        SDTextView salesText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (salesText == null) throw missingId(rootView, id);

        id = R.id.ua;
        SDTextView stockText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (stockText == null) throw missingId(rootView, id);

        id = R.id.af;
        SDLinearLayout contentLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (contentLayout == null) throw missingId(rootView, id);

        id = R.id.Up;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (imageView == null) throw missingId(rootView, id);

        id = R.id.Jt;
        MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
        if (statusView == null) throw missingId(rootView, id);

        id = R.id.ev;
        SDTextView descText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (descText == null) throw missingId(rootView, id);

        id = R.id.YA;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
        if (refreshLayout == null) throw missingId(rootView, id);

        // The root cast happens last, after all ten children were found, and it throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentMyLittleShopBinding(
                (ConstraintLayout) rootView,
                nameText,
                priceText,
                countText,
                salesText,
                stockText,
                contentLayout,
                imageView,
                statusView,
                descText,
                refreshLayout
        );
    }

    @NonNull
    public static FragmentMyLittleShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyLittleShopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root, which is what bind
        // expects. A given parent only supplies layout parameters, and attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.Z5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the integer id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException for an unknown id.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

/*
 * Wraps a row inflated from R.layout.db and exposes its ten child views as typed final fields.
 * inflate creates the tree and hands it to bind. bind fetches each child by id in a fixed order
 * and jumps to a shared error path at the first one it cannot find. That error path turns the
 * remembered id into its resource name and throws a NullPointerException, so no binding ever
 * exists with a null field. A binding is built only through bind, which requires a FrameLayout
 * root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.db: a resource delivery voucher row: type, delivery name, dates, celebrities, point, code, status and exchange button.
 */
public final class ItemMyVoucherResourceTabBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to FrameLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    /**
     * Typed as plain View, like statusView, so callers reach only View methods on it unless they
     * cast it themselves.
     */
    @NonNull
    public final View voucherTypeView;

    @NonNull
    public final TextView deliveryNameText;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final TextView celebrityText;

    @NonNull
    public final TextView resourcePointText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView voucherCodeText;

    @NonNull
    public final View statusView;

    /**
     * Declared as a TextView, so the layout may use any TextView subclass for this id and bind
     * still accepts it.
     */
    @NonNull
    public final TextView exchangeButton;

    /**
     * Private, and bind is the only caller, so every field is guaranteed non-null once an instance
     * exists.
     */
    private ItemMyVoucherResourceTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull View voucherTypeView, @NonNull TextView deliveryNameText, @NonNull TextView startDateText, @NonNull TextView celebrityText, @NonNull TextView resourcePointText, @NonNull TextView timeText, @NonNull TextView voucherCodeText, @NonNull View statusView, @NonNull TextView exchangeButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.voucherTypeView = voucherTypeView;
        this.deliveryNameText = deliveryNameText;
        this.startDateText = startDateText;
        this.celebrityText = celebrityText;
        this.resourcePointText = resourcePointText;
        this.timeText = timeText;
        this.voucherCodeText = voucherCodeText;
        this.statusView = statusView;
        this.exchangeButton = exchangeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyVoucherResourceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyVoucherResourceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so layout params come from the parent.
        // attachToParent = true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.db, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyVoucherResourceTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from contentView through exchangeButton, and the first miss ends the search.
        // If both timeText and statusView are absent, only timeText is reported, because id still
        // holds R.id.timeText when the block is left.
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = ViewFinder.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.voucherTypeView;
            View voucherTypeView = ViewFinder.findChildViewById(rootView, id);
            if (voucherTypeView == null) {
                break missingId;
            }
            id = R.id.deliveryNameText;
            TextView deliveryNameText = ViewFinder.findChildViewById(rootView, id);
            if (deliveryNameText == null) {
                break missingId;
            }
            id = R.id.startDateText;
            TextView startDateText = ViewFinder.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }
            id = R.id.celebrityText;
            TextView celebrityText = ViewFinder.findChildViewById(rootView, id);
            if (celebrityText == null) {
                break missingId;
            }
            id = R.id.resourcePointText;
            TextView resourcePointText = ViewFinder.findChildViewById(rootView, id);
            if (resourcePointText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.voucherCodeText;
            TextView voucherCodeText = ViewFinder.findChildViewById(rootView, id);
            if (voucherCodeText == null) {
                break missingId;
            }
            id = R.id.statusView;
            View statusView = ViewFinder.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.exchangeButton;
            TextView exchangeButton = ViewFinder.findChildViewById(rootView, id);
            if (exchangeButton == null) {
                break missingId;
            }
            // All ten children were found. The root cast is the last check before construction.
            return new ItemMyVoucherResourceTabBinding((FrameLayout) rootView, contentView, voucherTypeView, deliveryNameText, startDateText, celebrityText, resourcePointText, timeText, voucherCodeText, statusView, exchangeButton);
        }
        // Converts the numeric id into its resource name so the exception message says which
        // layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

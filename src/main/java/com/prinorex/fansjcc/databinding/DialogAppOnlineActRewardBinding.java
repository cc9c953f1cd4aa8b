/*
 * Binds the views of layout R.layout.b2 to final fields: a header, four numbered texts and a
 * footer, all SDTextView inside a FrameLayout. inflate creates the view and delegates to bind.
 * bind looks up the six texts by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogAppOnlineActRewardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView fourthText;

    @NonNull
    public final SDTextView footerText;

    @NonNull
    public final SDTextView headerText;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final SDTextView thirdText;

    /**
     * All six view parameters share the type SDTextView, so the compiler cannot catch a swapped
     * argument. bind passes them in the order header, first to fourth, footer.
     */
    private DialogAppOnlineActRewardBinding(@NonNull FrameLayout rootView, @NonNull SDTextView headerText,
                                            @NonNull SDTextView firstText, @NonNull SDTextView secondText,
                                            @NonNull SDTextView thirdText, @NonNull SDTextView fourthText,
                                            @NonNull SDTextView footerText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAppOnlineActRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppOnlineActRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent.
        // addView below attaches the view once and needs a non-null parent.
        View view = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogAppOnlineActRewardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left as is on a break. So if R.id.d3, R.id.bY
        // and R.id.cY are found and R.id.dY is not, R.id.dY is the id reported.
        int id = R.id.d3;
        // A missing view leaves this block and is reported by its id
        missingId: {
            SDTextView headerText = (SDTextView) ViewFinder.findView(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.bY;
            SDTextView firstText = (SDTextView) ViewFinder.findView(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.cY;
            SDTextView secondText = (SDTextView) ViewFinder.findView(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.dY;
            SDTextView thirdText = (SDTextView) ViewFinder.findView(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.eY;
            SDTextView fourthText = (SDTextView) ViewFinder.findView(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.i00;
            SDTextView footerText = (SDTextView) ViewFinder.findView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after every child
            // lookup succeeded.
            return new DialogAppOnlineActRewardBinding((FrameLayout) rootView, headerText, firstText, secondText, thirdText, fourthText, footerText );
        }
        // This line is reached only through a break, and the message carries the resource name of
        // the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds a layout with an SDLinearLayout root to sixteen typed final child fields plus the root.
 * bind looks up each child by id in a fixed order, mixing unnamed text views and layouts with the
 * detail title, balance, info, hint and receive-button texts, and stops at the first null. Both
 * inflate overloads end in bind. The order of assignments in the constructor has no effect, since
 * each field is final and set exactly once.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewMineDkpDetailBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout rootView;

    @NonNull
    public final SDTextView firstTextView;

    @NonNull
    public final SDTextView secondTextView;

    @NonNull
    public final SDConstraintLayout firstLayout;

    @NonNull
    public final SDTextView thirdTextView;

    @NonNull
    public final SDTextView fourthTextView;

    @NonNull
    public final SDTextView fifthTextView;

    @NonNull
    public final SDTextView sixthTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SDConstraintLayout secondLayout;

    @NonNull
    public final SDTextView seventhTextView;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView balanceText;

    @NonNull
    public final SDTextView dkpInfoText;

    @NonNull
    public final SDTextView dkpDetailText;

    @NonNull
    public final SDTextView receiveHintText;

    @NonNull
    public final SDTextView receiveButton;

    /**
     * Parameters arrive in the same order that bind looks them up, root first. Most share the
     * SDTextView type, so swapping two arguments would still compile but bind the wrong views.
     */
    private ViewMineDkpDetailBinding(@NonNull SDLinearLayout rootView, @NonNull SDTextView firstTextView, @NonNull SDTextView secondTextView, @NonNull SDConstraintLayout firstLayout, @NonNull SDTextView thirdTextView, @NonNull SDTextView fourthTextView, @NonNull SDTextView fifthTextView, @NonNull SDTextView sixthTextView, @NonNull ImageView imageView, @NonNull SDConstraintLayout secondLayout, @NonNull SDTextView seventhTextView, @NonNull SDTextView titleText, @NonNull SDTextView balanceText, @NonNull SDTextView dkpInfoText, @NonNull SDTextView dkpDetailText, @NonNull SDTextView receiveHintText, @NonNull SDTextView receiveButton) {
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.dkpInfoText = dkpInfoText;
        this.dkpDetailText = dkpDetailText;
        this.receiveHintText = receiveHintText;
        this.receiveButton = receiveButton;
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstLayout = firstLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.imageView = imageView;
        this.secondLayout = secondLayout;
        this.seventhTextView = seventhTextView;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineDkpDetailBinding bind(@NonNull View view) {
        int id;
        // Every lookup first stores its id and then breaks out on null, so after the block, id
        // names the missing view. For example, if the lookup for R.id.g8 returns null, W7 through
        // f8 have already been found, the lookups from h8 on are skipped, and the message names
        // g8's resource.
        missingId: {
            id = R.id.W7;
            SDTextView firstTextView = (SDTextView) ViewFinder.findView(view, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.X7;
            SDTextView secondTextView = (SDTextView) ViewFinder.findView(view, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.b8;
            // A child found under this id but of another class fails the cast with
            // ClassCastException instead of reaching the missing-view message.
            SDConstraintLayout firstLayout = (SDConstraintLayout) ViewFinder.findView(view, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.d8;
            SDTextView thirdTextView = (SDTextView) ViewFinder.findView(view, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.f8;
            SDTextView fourthTextView = (SDTextView) ViewFinder.findView(view, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.g8;
            SDTextView fifthTextView = (SDTextView) ViewFinder.findView(view, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.h8;
            SDTextView sixthTextView = (SDTextView) ViewFinder.findView(view, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = R.id.i8;
            ImageView imageView = (ImageView) ViewFinder.findView(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.j8;
            SDConstraintLayout secondLayout = (SDConstraintLayout) ViewFinder.findView(view, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.k8;
            SDTextView seventhTextView = (SDTextView) ViewFinder.findView(view, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = R.id.dkp_detail_title_text;
            SDTextView titleText = ViewFinder.findView(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dkp_detail_balance_text;
            SDTextView balanceText = ViewFinder.findView(view, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.dkp_detail_dkp_info_text;
            SDTextView dkpInfoText = ViewFinder.findView(view, id);
            if (dkpInfoText == null) {
                break missingId;
            }

            id = R.id.dkp_detail_dkp_detail_text;
            SDTextView dkpDetailText = ViewFinder.findView(view, id);
            if (dkpDetailText == null) {
                break missingId;
            }

            id = R.id.dkp_detail_receive_hint_text;
            SDTextView receiveHintText = ViewFinder.findView(view, id);
            if (receiveHintText == null) {
                break missingId;
            }

            id = R.id.dkp_detail_receive_button;
            SDTextView receiveButton = ViewFinder.findView(view, id);
            if (receiveButton == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind needs a view of class SDLinearLayout
            // or a subclass. That same object becomes rootView.
            return new ViewMineDkpDetailBinding((SDLinearLayout) view, firstTextView, secondTextView, firstLayout, thirdTextView, fourthTextView, fifthTextView, sixthTextView, imageView, secondLayout, seventhTextView, titleText, balanceText, dkpInfoText, dkpDetailText, receiveHintText, receiveButton);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMineDkpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMineDkpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // params. The root is added only by the explicit addView below, so bind always receives
        // the inflated view and not the parent.
        View root = inflater.inflate(R.layout.Qf, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

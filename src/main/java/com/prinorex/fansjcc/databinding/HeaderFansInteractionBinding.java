/*
 * Binds the header layout R.layout.R6, which has a ConstraintLayout root, an ImageView and six
 * SDTextView children. inflate builds the layout and always ends in bind. bind looks up the seven
 * children in a fixed order and passes them to the private constructor, and throws when any of
 * them is absent.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderFansInteractionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final SDTextView thirdText;

    @NonNull
    public final SDTextView fourthText;

    @NonNull
    public final SDTextView fifthText;

    @NonNull
    public final SDTextView sixthText;

    /**
     * bind passes its arguments by position. The six SDTextView parameters follow one another, so
     * swapping two of them would compile and assign the wrong views.
     */
    private HeaderFansInteractionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
            @NonNull SDTextView fourthText, @NonNull SDTextView fifthText,
            @NonNull SDTextView sixthText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderFansInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFansInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the explicit addView
        // that follows, before bind runs.
        View root = inflater.inflate(R.layout.R6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFansInteractionBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the fall-through it identifies the first
        // child that was not found. For example, with R.id.A0 and R.id.nf present but R.id.dl
        // absent, the exception names R.id.dl.
        int id;
        id = R.id.A0;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.nf;
            SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (firstText != null) {
                id = R.id.dl;
                SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = R.id.qv;
                    SDTextView thirdText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                    if (thirdText != null) {
                        id = R.id.NI;
                        SDTextView fourthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                        if (fourthText != null) {
                            id = R.id.VI;
                            SDTextView fifthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                            if (fifthText != null) {
                                // This lookup is the last in the chain, so every one of the seven
                                // children must resolve before an instance is created.
                                id = R.id.T20;
                                SDTextView sixthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                                if (sixthText != null) {
                                    // Casts the root to ConstraintLayout, so a root of another
                                    // class throws ClassCastException instead of producing a
                                    // binding.
                                    return new HeaderFansInteractionBinding((ConstraintLayout) rootView, iconImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource entry name for the exception text; no partly
        // bound object is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

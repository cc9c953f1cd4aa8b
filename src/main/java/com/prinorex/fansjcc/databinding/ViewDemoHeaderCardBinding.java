/*
 * Groups the views of layout R.layout.Je, a LinearLayout root holding one ImageView and five
 * TextViews, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each child under the root in a fixed order. It either passes all of them to
 * the private constructor or throws an exception naming the first one that was not found. Every
 * field is final and set once, so a binding keeps pointing at the views of the tree it was built
 * from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewDemoHeaderCardBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it as the binding's
     * root view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    private ViewDemoHeaderCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDemoHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a container and is never
        // attached; use the three-argument form when the target container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDemoHeaderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params
        // suited to that parent without adding the root; attaching is then done by hand, so
        // attachToParent true requires a non-null parent, or addView is called on null.
        View root = inflater.inflate(R.layout.Je, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDemoHeaderCardBinding bind(@NonNull View rootView) {
        // Set only on a failed lookup, to the ID that came back null, and used solely for the
        // exception message.
        int id;
        // Lookups run in the order gh, wP, xP, yP, AP, BP and stop at the first null: if gh and wP
        // resolve but xP does not, then yP, AP and BP are never searched and the message names xP.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.gh);
        if (imageView != null) {
            TextView firstText = (TextView) ViewFinder.findChildViewById(rootView, R.id.wP);
            if (firstText != null) {
                TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, R.id.xP);
                if (secondText != null) {
                    TextView thirdText = (TextView) ViewFinder.findChildViewById(rootView, R.id.yP);
                    if (thirdText != null) {
                        TextView fourthText = (TextView) ViewFinder.findChildViewById(rootView, R.id.AP);
                        if (fourthText != null) {
                            TextView fifthText = (TextView) ViewFinder.findChildViewById(rootView, R.id.BP);
                            if (fifthText != null) {
                                // Reached only when all six lookups are non-null; the cast throws
                                // ClassCastException if the root is not a LinearLayout.
                                return new ViewDemoHeaderCardBinding((LinearLayout) rootView, imageView, firstText,
                                        secondText, thirdText, fourthText, fifthText);
                            }
                            id = R.id.BP;
                        } else {
                            id = R.id.AP;
                        }
                    } else {
                        id = R.id.yP;
                    }
                } else {
                    id = R.id.xP;
                }
            } else {
                id = R.id.wP;
            }
        } else {
            id = R.id.gh;
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the resource of the missing view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

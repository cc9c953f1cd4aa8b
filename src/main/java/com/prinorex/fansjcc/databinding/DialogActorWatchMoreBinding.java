/*
 * Binds the views of layout R.layout.Z1, a LinearLayout with a title and five rows, to final
 * fields. Each row binds a label and a divider, and only the first row also binds a value text.
 * inflate creates the view and passes it to bind. bind walks the twelve child ids in a fixed order
 * from the first row to the fifth. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id that could not be found.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActorWatchMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments run title first, then for each row the label (plus the value for the first row)
     * and the divider, matching bind's lookup order. The labels and value share the type TextView
     * and the dividers share View, so a misplaced argument still compiles.
     */
    private DialogActorWatchMoreBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView titleText,
                                        @NonNull TextView firstLabel, @NonNull TextView firstValue,
                                        @NonNull View firstDivider, @NonNull TextView secondLabel,
                                        @NonNull View secondDivider, @NonNull TextView thirdLabel,
                                        @NonNull View thirdDivider, @NonNull TextView fourthLabel,
                                        @NonNull View fourthDivider, @NonNull TextView fifthLabel, @NonNull View fifthDivider) {
        this.rootLayout = rootView;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.fifthDivider = fifthDivider;
        this.fifthLabel = fifthLabel;
        this.fourthDivider = fourthDivider;
        this.fourthLabel = fourthLabel;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActorWatchMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActorWatchMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent only for layout params. When attachToParent is true
        // it is added to parent afterwards, so parent must then be non-null.
        View view = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActorWatchMoreBinding bind(@NonNull View rootView) {
        // Lookups start with the title, and id is updated before each later lookup so the thrown
        // message names the missing view. For example, the message names R.id.Q3 if the first
        // row's label is found but its value is not.
        int id = R.id.X0;
        // A missing view leaves this block and is reported by its id
        missingId: {
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.P3;
            TextView firstLabel = (TextView) ViewFinder.findView(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.Q3;
            TextView firstValue = (TextView) ViewFinder.findView(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.R3;
            // Dividers are fetched as plain View with no cast, so the layout may use any view type
            // for them.
            View firstDivider = ViewFinder.findView(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.Ye;
            TextView secondLabel = (TextView) ViewFinder.findView(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.cf;
            View secondDivider = ViewFinder.findView(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.nz;
            TextView thirdLabel = (TextView) ViewFinder.findView(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.oz;
            View thirdDivider = ViewFinder.findView(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.jB;
            TextView fourthLabel = (TextView) ViewFinder.findView(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.kB;
            View fourthDivider = ViewFinder.findView(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            id = R.id.BE;
            TextView fifthLabel = (TextView) ViewFinder.findView(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.EE;
            View fifthDivider = ViewFinder.findView(rootView, id);
            if (fifthDivider == null) {
                break missingId;
            }

            // By this point all twelve children were found non-null; the root cast still throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new DialogActorWatchMoreBinding((LinearLayout) rootView, titleText, firstLabel, firstValue,
                    firstDivider, secondLabel, secondDivider, thirdLabel, thirdDivider, fourthLabel, fourthDivider,
                    fifthLabel, fifthDivider);
        }

        // This line is reached only through a break, so id holds the id of the failed lookup.
        // getResourceName turns it into the package:type/entry form used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

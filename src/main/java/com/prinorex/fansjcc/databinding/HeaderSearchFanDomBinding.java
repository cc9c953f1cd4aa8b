/*
 * Binds a header with a LinearLayout root, six TextViews and one SDSearch input. bind looks the
 * seven views up in a fixed order, and each lookup sits inside the null check of the one before
 * it. So it stops at the first absent view and builds the instance only when all seven are
 * present. inflate feeds bind from one layout resource.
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

import com.dataeye.design.widget.input.SDSearch;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderSearchFanDomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final SDSearch searchInput;

    private HeaderSearchFanDomBinding(@NonNull LinearLayout root, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull SDSearch searchInput) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderSearchFanDomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSearchFanDomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params to the root. Attaching happens only through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.e7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSearchFanDomBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so on failure it names the view that came back
        // null. For example, if Aa through Ha resolve but eB does not, id is R.id.eB and the
        // message names eB.
        int id;
        id = R.id.Aa;
        TextView firstLabel = (TextView) ViewFinder.findView(rootView, id);
        if (firstLabel != null) {
            id = R.id.Ba;
            TextView secondLabel = (TextView) ViewFinder.findView(rootView, id);
            if (secondLabel != null) {
                id = R.id.Ca;
                TextView thirdLabel = (TextView) ViewFinder.findView(rootView, id);
                if (thirdLabel != null) {
                    id = R.id.Ha;
                    TextView fourthLabel = (TextView) ViewFinder.findView(rootView, id);
                    if (fourthLabel != null) {
                        id = R.id.eB;
                        TextView fifthLabel = (TextView) ViewFinder.findView(rootView, id);
                        if (fifthLabel != null) {
                            // HeaderSearchBinding and HeaderSelectActorBinding also read the
                            // R.id.KD constant as a label. Each binding looks it up from its own
                            // root view.
                            id = R.id.KD;
                            TextView sixthLabel = (TextView) ViewFinder.findView(rootView, id);
                            if (sixthLabel != null) {
                                id = R.id.UD;
                                // The view with ID UD must be an SDSearch or a subclass of it, or
                                // this cast throws ClassCastException.
                                SDSearch searchInput = (SDSearch) ViewFinder.findView(rootView, id);
                                if (searchInput != null) {
                                    // The root must be a LinearLayout. The arguments go in the
                                    // same order as the fields are declared.
                                    return new HeaderSearchFanDomBinding((LinearLayout) rootView, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, searchInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a header with a LinearLayout root, a title TextView, an SDSearch input and four more
 * TextViews. inflate builds the tree from one layout and hands it to bind. bind checks the seven
 * views in sequence: title, search, then the four labels. It builds the instance only when every
 * lookup returns a view, and otherwise throws, naming the first one that is absent.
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

public final class HeaderSelectActorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final SDSearch searchInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    private HeaderSelectActorBinding(@NonNull LinearLayout root, @NonNull TextView titleLabel, @NonNull SDSearch searchInput, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
        this.root = root;
        this.titleLabel = titleLabel;
        this.searchInput = searchInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderSelectActorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSelectActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params. With attachToParent true, the addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.f7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSelectActorBinding bind(@NonNull View rootView) {
        // id keeps the ID of the last lookup. If KD and OD resolve but yO does not, the message
        // names yO, and the later IDs are never looked up.
        int id;
        // The same R.id.KD constant is bound as a label in HeaderSearchBinding and
        // HeaderSearchFanDomBinding, each looked up from its own root.
        id = R.id.KD;
        TextView titleLabel = (TextView) ViewFinder.findView(rootView, id);
        if (titleLabel != null) {
            id = R.id.OD;
            // The view with ID OD must be an SDSearch or a subclass of it, or ClassCastException
            // is thrown.
            SDSearch searchInput = (SDSearch) ViewFinder.findView(rootView, id);
            if (searchInput != null) {
                id = R.id.yO;
                TextView firstLabel = (TextView) ViewFinder.findView(rootView, id);
                if (firstLabel != null) {
                    id = R.id.KO;
                    TextView secondLabel = (TextView) ViewFinder.findView(rootView, id);
                    if (secondLabel != null) {
                        id = R.id.yQ;
                        TextView thirdLabel = (TextView) ViewFinder.findView(rootView, id);
                        if (thirdLabel != null) {
                            id = R.id.oR;
                            TextView fourthLabel = (TextView) ViewFinder.findView(rootView, id);
                            if (fourthLabel != null) {
                                // The root must be a LinearLayout. The label arguments follow the
                                // lookup order yO, KO, yQ, oR.
                                return new HeaderSelectActorBinding((LinearLayout) rootView, titleLabel, searchInput, firstLabel, secondLabel, thirdLabel, fourthLabel);
                            }
                        }
                    }
                }
            }
        }
        // The int ID is turned into its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

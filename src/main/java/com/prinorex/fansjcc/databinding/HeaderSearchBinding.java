/*
 * Binds a search header: a LinearLayout root with a TextView label and an SDSearch input. inflate
 * builds the tree from one layout and passes it to bind. bind looks up both children and throws,
 * naming the first ID it could not find.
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

public final class HeaderSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView searchLabel;

    @NonNull
    public final SDSearch searchInput;

    private HeaderSearchBinding(@NonNull LinearLayout root, @NonNull TextView searchLabel, @NonNull SDSearch searchInput) {
        this.root = root;
        this.searchLabel = searchLabel;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, the addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.d7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSearchBinding bind(@NonNull View rootView) {
        // If KD resolves but WD does not, id still holds WD when the checks fall through, so the
        // message names WD.
        int id;
        id = R.id.KD;
        TextView searchLabel = (TextView) ViewFinder.findView(rootView, id);
        if (searchLabel != null) {
            id = R.id.WD;
            SDSearch searchInput = (SDSearch) ViewFinder.findView(rootView, id);
            if (searchInput != null) {
                // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
                return new HeaderSearchBinding((LinearLayout) rootView, searchLabel, searchInput);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

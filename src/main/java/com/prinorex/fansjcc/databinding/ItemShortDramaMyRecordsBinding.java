/*
 * Binds the time, name and votes text views of an item_short_drama_my_records row under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind finds each TextView by
 * id through ViewFinder.ViewFinder, throws a NullPointerException naming the first id it cannot
 * find, and builds the binding once all three are present.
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

/**
 * Binding of one of my recommendation records: the time, the drama name and the votes given.
 */
public final class ItemShortDramaMyRecordsBinding implements ViewBinding {
    /**
     * Public, so it can be read directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView votesText;

    private ItemShortDramaMyRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView createTimeText, @NonNull TextView nameText, @NonNull TextView votesText) {
        this.rootView = rootView;
        this.createTimeText = createTimeText;
        this.nameText = nameText;
        this.votesText = votesText;
    }

    @NonNull
    public static ItemShortDramaMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortDramaMyRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params only; attachToParent decides whether
        // addView runs, and then parent must not be null.
        View view = inflater.inflate(R.layout.item_short_drama_my_records, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemShortDramaMyRecordsBinding bind(@NonNull View view) {
        // The lookups go createTimeText, nameText, votesText, and each throws immediately on a
        // miss. If nameText and votesText are both absent, only nameText is named.
        int id;
        id = R.id.createTimeText;
        TextView createTimeText = (TextView) ViewFinder.ViewFinder(view, id);
        if (createTimeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.nameText;
        TextView nameText = (TextView) ViewFinder.ViewFinder(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.votesText;
        TextView votesText = (TextView) ViewFinder.ViewFinder(view, id);
        if (votesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // All three children were found. A root that is not a LinearLayout fails this cast.
        return new ItemShortDramaMyRecordsBinding((LinearLayout) view, createTimeText, nameText, votesText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

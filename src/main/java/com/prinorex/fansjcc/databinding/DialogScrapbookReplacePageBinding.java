/*
 * Maps the dialog_scrapbook_replace_page layout onto typed fields. inflate builds the tree, and
 * bind looks up the title, description, list and the two buttons by id in that order, returning a
 * binding only when all five are found. The single RecyclerView it finds is stored twice, as
 * recyclerView and as pageList. Both fields therefore name the same view, and any adapter or
 * layout manager set through one is seen through the other.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.dialog_scrapbook_replace_page: the page-choice dialog of a scrapbook: title, description, page grid, cancel and confirm buttons.
 */
public final class DialogScrapbookReplacePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a separate view: the constructor assigns it the same RecyclerView as recyclerView, so it
     * has no id or lookup of its own.
     */
    @NonNull
    public final RecyclerView pageList;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Takes one RecyclerView parameter and fills both list fields from it, which keeps the two
     * fields identical for the life of the binding.
     */
    private DialogScrapbookReplacePageBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descText, @NonNull RecyclerView recyclerView, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descText = descText;
        this.recyclerView = recyclerView;
        this.pageList = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScrapbookReplacePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScrapbookReplacePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps the returned view as the layout root
        // while the parent builds its layout params. Attaching is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_scrapbook_replace_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScrapbookReplacePageBinding bind(@NonNull View rootView) {
        int id;
        // Every step records id first, so a break leaves id on the first missing view. The thrown
        // message names only that id, even if later views are missing too.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.descText;
            TextView descText = ViewFinder.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }
            // This is the only lookup for the list; the result feeds both recyclerView and
            // pageList.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            TextView cancelButton = ViewFinder.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            TextView confirmButton = ViewFinder.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Throws ClassCastException here if the layout root is not a LinearLayout.
            return new DialogScrapbookReplacePageBinding((LinearLayout) rootView, titleText, descText, recyclerView, cancelButton, confirmButton);
        }
        // For example, a missing confirm button gives <package>:id/confirmButton from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
